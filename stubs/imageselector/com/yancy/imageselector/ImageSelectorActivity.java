// Stand-in for yancy imageselector's picker screen: returns the pictures folder's files (up to the max) as select_result.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No picking screen is shown: the first files of the public Pictures folder, in path
        // order, come back at once in place of the user's choice.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && paths.size() < getIntent().getIntExtra("max_size", 9)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        finish();
    }
}
