/*
 * Adapter that lets the image selector library display images through Glide. It shows a loading
 * image until the picture arrives and a failure image on error, and center-crops into the view.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.yancy.imageselector.ImageLoader;

/**
 * 图片选择器使用Glide加载图片
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.load_failure)
                .centerCrop()
                .into(imageView);
    }
}
