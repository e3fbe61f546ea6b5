// Stand-in for Hyphenate's EMClient: no chat server here; any user signs in and the signed-in user is remembered.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
    public static final String ACTION_INCOMING_CALL = "com.hyphenate.chat.INCOMING_CALL";
    private static final EMClient instance = new EMClient();
    private SharedPreferences prefs;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
    }

    public void createAccount(String username, String password) throws HyphenateException {
    }

    /**
     * The password is ignored and onSuccess runs at once on the calling thread; the real SDK
     * checks the account on the server and may call onError.
     */
    public void login(String username, String password, EMCallBack callback) {
        prefs.edit().putString("user", username).apply();
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        prefs.edit().remove("user").apply();
    }

    public boolean isLoggedInBefore() {
        return prefs.contains("user");
    }
}
