/*
 * Requests an SMS code and submits an application, reporting results through OnDataListener.
 */
package com.i1515.ywtx_yiwushi.login;

public interface IApplyBiz
{
    public void getAuthCode(String phone, OnDataListener listener);

    public void apply(String phone, String authCode, OnDataListener listener);

}
