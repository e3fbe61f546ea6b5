// Stand-in for EaseUI's EaseConstant: the chat screen's argument names (not final: the app extends it).
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
}
