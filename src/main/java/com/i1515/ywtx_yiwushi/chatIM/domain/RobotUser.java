package com.i1515.ywtx_yiwushi.chatIM.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
	
	/**
	 * Don't use upper case charactors.
	 * <br>要小写
	 */
	public RobotUser(String username) {
		// Usernames are stored lowercased; a null username throws here.
		super(username.toLowerCase());
	}
}
