// Stand-in for iFlytek's SpeechRecognizer: no speech service here, so every session ends with an error.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    /** Null until SpeechUtility.createUtility has run, as with the real SDK. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        listener.onInit(ErrorCode.SUCCESS);
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        listener.onEndOfSpeech();
        listener.onError(new SpeechError(ErrorCode.ERROR_NO_SERVICE, "语音服务不可用"));
        return ErrorCode.ERROR_NO_SERVICE;
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
