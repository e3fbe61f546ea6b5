/*
 * Connects an IApplyView to ApplyBiz. Each method reads the inputs it needs from the view at call
 * time, starts the request, and routes the result back to the matching view callback, or to
 * showFailedError on failure.
 */
package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;

public class ApplyPresenter {

    private  IApplyView iApplyView;
    private ApplyBiz applyBiz;

    public ApplyPresenter(IApplyView iApplyView){
        this.iApplyView = iApplyView;
        // Each presenter owns its own ApplyBiz and keeps the view for its whole lifetime.
        applyBiz = new ApplyBiz();
    }

    /**
     * 获取验证码
     */
    public void getAuthCode(){
        applyBiz.getAuthCode(iApplyView.getPhoneNumber(), new OnDataListener() {
            @Override
            public void success(IsCommitSucceed isCommitSucceed) {
                iApplyView.getAuthCodeSuccess(isCommitSucceed);
            }

            @Override
            public void failed() {
                iApplyView.showFailedError();
            }
        });
    }

    /**
     * 申请易物师
     */
    public void applyBarter(){
        // The view's trimmed number and code are read when this runs, so they reflect what the
        // fields hold at submit time.
        applyBiz.apply(iApplyView.getPhoneNumber(), iApplyView.getAuthCodes(), new OnDataListener() {
            @Override
            public void success(IsCommitSucceed isCommitSucceed) {
                iApplyView.applySuccess(isCommitSucceed);
            }

            @Override
            public void failed() {
                iApplyView.showFailedError();
            }
        });
    }


}
