// Stand-in for tungdx mediapicker's MediaItem: one picked media file.
package vn.tungdx.mediapicker;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class MediaItem implements Serializable {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public Uri getUriOrigin() {
        return Uri.fromFile(new File(path));
    }
}
