// Stand-in for yancy imageselector's ImageSelector: opens the picker for request 1002.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String SELECT_RESULT = "select_result";

    public static void open(Activity activity, ImageConfig config) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra("max_size", config.maxSize), IMAGE_REQUEST_CODE);
    }
}
