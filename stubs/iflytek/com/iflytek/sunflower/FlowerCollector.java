// Stand-in for iFlytek's FlowerCollector: usage analytics, which go nowhere here.
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {
    public static void onEvent(Context context, String eventId) {
    }
}
