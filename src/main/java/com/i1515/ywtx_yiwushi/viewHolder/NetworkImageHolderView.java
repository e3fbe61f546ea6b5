/*
 * Serves as a ConvenientBanner page holder: createView builds a stretched ImageView from the
 * constructor's context, and UpdateUI loads the page's image URL into it with Glide, showing a
 * loading image first and a failure image on error.
 */
package com.i1515.ywtx_yiwushi.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.i1515.ywtx_yiwushi.R;

public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;
    private Context context;
    public NetworkImageHolderView(Context context){
        this.context =context;
    }
    @Override
    public View createView(Context context) {
        imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Off the main thread the call does nothing, leaving the previous image in place.
        if(Util.isOnMainThread()) {
            Glide.with(context).load(data).placeholder(R.mipmap.loading).error(R.mipmap.load_failure).into(imageView);
        }
    }
}
