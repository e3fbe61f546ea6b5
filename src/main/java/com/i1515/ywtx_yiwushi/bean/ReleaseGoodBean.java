/*
 * A response type that adds nothing to IsCommitSucceed, kept as its own class for the goods
 * release result.
 */
package com.i1515.ywtx_yiwushi.bean;

public class ReleaseGoodBean extends IsCommitSucceed {
}
