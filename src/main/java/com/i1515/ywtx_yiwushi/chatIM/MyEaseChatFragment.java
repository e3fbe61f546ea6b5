package com.i1515.ywtx_yiwushi.chatIM;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * Description : 自定义聊天界面
 */

public class MyEaseChatFragment extends EaseChatFragment {
}
