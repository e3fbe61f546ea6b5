// Stand-in for Hyphenate's EMCallBack: how a chat call went.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
