// Stand-in for tungdx mediapicker's MediaPickerActivity: returns the movies folder's files as MediaItems.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

public class MediaPickerActivity extends Activity {
    public static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
    public static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        activity.startActivityForResult(new Intent(activity, MediaPickerActivity.class)
                .putExtra(EXTRA_MEDIA_OPTIONS, options), requestCode);
    }

    @SuppressWarnings("unchecked")
    public static List<MediaItem> getMediaItemSelected(Intent data) {
        return (List<MediaItem>) data.getSerializableExtra(EXTRA_MEDIA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_MEDIA_OPTIONS);
        // No picking screen is shown: files of the public Movies folder, in path order and not
        // filtered by type, come back at once, all of them with multiVideo and only the first
        // otherwise.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        ArrayList<MediaItem> items = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && (options.multiVideo || items.isEmpty())) {
                    items.add(new MediaItem(file.getAbsolutePath()));
                }
            }
        }
        setResult(items.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra(EXTRA_MEDIA_SELECTED, items));
        finish();
    }
}
