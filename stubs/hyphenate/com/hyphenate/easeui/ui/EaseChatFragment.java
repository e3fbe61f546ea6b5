// Stand-in for EaseUI's EaseChatFragment: no chat service here, so it only shows whom the chat is with.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.EaseConstant;

public class EaseChatFragment extends Fragment {
    protected String toChatUsername;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toChatUsername = getArguments() == null ? null : getArguments().getString(EaseConstant.EXTRA_USER_ID);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(toChatUsername);
        return view;
    }
}
