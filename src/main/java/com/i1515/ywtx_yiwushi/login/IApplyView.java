/*
 * Screen contract for applying: supplies the phone and code, shows or hides loading, and receives
 * success or failure results.
 */
package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;

public interface IApplyView {

    String getPhoneNumber();

    String getAuthCodes();

    void showLoading();

    void hideLoading();

    void getAuthCodeSuccess(IsCommitSucceed isCommitSucceed);

    void showFailedError();

    void applySuccess(IsCommitSucceed isCommitSucceed);

}
