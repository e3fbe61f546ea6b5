// Stand-in for yancy imageselector's ImageLoader: how the app displays a picture from a path.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
