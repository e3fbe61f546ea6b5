/*
 * A response type that adds nothing to IsCommitSucceed and serves only as a distinct class for the
 * registration result.
 */
package com.i1515.ywtx_yiwushi.bean;

public class RegisterBean extends IsCommitSucceed {
}
