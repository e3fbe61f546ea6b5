// Stand-in for iFlytek's SpeechUtility: marks the speech SDK as initialised.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
