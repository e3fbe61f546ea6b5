/*
 * Hosts a MyEaseChatFragment in the chat layout's container and hands it the launching intent's
 * extras as its arguments. On a fresh start it adds the fragment; after recreation it takes the
 * instance the fragment manager restored.
 */
package com.i1515.ywtx_yiwushi.chatIM;

import android.os.Bundle;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;

/**
 * Description :自定义聊天界面管理类
 */

public class ChatActivity extends BaseActivity {
    private EaseChatFragment chatFragment;
    private MyEaseChatFragment myEaseChatFragment;
    private String mChatId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checking the saved state keeps a second fragment from being stacked on the one the
        // fragment manager re-attaches after recreation.
        if (savedInstanceState == null) {
            myEaseChatFragment = new MyEaseChatFragment();
            myEaseChatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.ec_layout_container,myEaseChatFragment).commit();
        } else {
            myEaseChatFragment = (MyEaseChatFragment) getSupportFragmentManager().findFragmentById(R.id.ec_layout_container);
        }
        initView();
    }

    private void initView() {
    }
}
