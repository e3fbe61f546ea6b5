package com.i1515.ywtx_yiwushi.login;

import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;

/**
 * 获取数据的接口
 */

public interface OnDataListener {

    /**
     * 网络请求的成功后的回调
     * @param isCommitSucceed 请求结果
     */
    void success(IsCommitSucceed isCommitSucceed);

    /**
     * 网络请求失败
     */
    void failed();
}
