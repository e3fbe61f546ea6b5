/*
 * Collects string keys and item names for the chat code, on top of those inherited from
 * EaseConstant.
 */
package com.i1515.ywtx_yiwushi.chatIM;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant
{    // 群组
    public static final String GROUP_USERNAME = "item_groups";
    // 聊天室
    public static final String CHAT_ROOM = "item_chatroom";
    // 聊天机器人
    public static final String CHAT_ROBOT = "item_robots";

    /**
     * Unlike the other keys, ACCOUNTNAME and IMG are not final, so any code can reassign them and
     * every later reader then sees the new value.
     */
    public static String ACCOUNTNAME = "accountName";
    public static String IMG = "img";

    // group changed
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    // 发送消息时扩展中附加常量
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    // 另一帐号在其它设备登录
    public static final String ACCOUNT_CONFLICT = "conflict";
    // 帐号被移除
    public static final String ACCOUNT_REMOVED = "account_removed";
    // 帐号被封
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    //新的朋友
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
}
