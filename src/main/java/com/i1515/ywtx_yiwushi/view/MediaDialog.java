/*
 * A full-width animated dialog that offers shooting, picking a picture or picking a video to a
 * ReleaseGoodsActivity. Its context must be that activity, because onCreate, initView and onClick
 * cast it to read or set the activity's click type and to start recording or selection. onCreate
 * styles the window and sets the content. initView then binds views and hides one option by click
 * type, and initListener routes the views to onClick.
 */
package com.i1515.ywtx_yiwushi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;

public class MediaDialog extends Dialog implements View.OnClickListener {

    private   ImageView img_back;
    private   TextView tv_shoot;
    private   TextView tv_picture;
    private   TextView tv_video;
 View localView;
 Context context;
    private RelativeLayout clearallpan;

    private RelativeLayout rl_root;
    private int picNumb;

    public MediaDialog(Context context,int picNumb) {
        super(context);
        this.context=context;
        this.picNumb=picNumb;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        localView = ((ReleaseGoodsActivity) context).getLayoutInflater().inflate(R.layout.animclearpan, null);
        Animation pushDownInAnim = AnimationUtils.loadAnimation(context,
                R.anim.slide_bottom_to_top);
        localView.setAnimation(pushDownInAnim);
        setContentView(localView);

        // This comes after setContentView so the dialog spans the screen width and is only as tall
        // as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initView();
        initListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

    private void initListener() {
        img_back.setOnClickListener(this);
        tv_shoot.setOnClickListener(this);
        tv_picture.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        clearallpan .setOnClickListener(this);
        rl_root.setOnClickListener(this);
    }

    private void initView() {
        // A value of 0 hides the video option and 1 hides the picture option; any other value
        // shows both. The value is read once, when the dialog is created.
        int clickType = ((ReleaseGoodsActivity) context).getClickType();

        img_back = (ImageView) findViewById(R.id.img_back);
        tv_shoot = (TextView) findViewById(R.id.tv_shoot);
        tv_picture = (TextView) findViewById(R.id.tv_picture);
        tv_video=(TextView)findViewById(R.id.tv_video);

        if(clickType==0){
            tv_video.setVisibility(View.GONE);
        }else if(clickType==1){
            tv_picture.setVisibility(View.GONE);
        }

        clearallpan=(RelativeLayout)findViewById(R.id.clearallpan);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);

    }

    @Override
    public void onClick(View v) {
        // clearallpan and rl_root are routed here too but match no case, so clicking them does
        // nothing.
        switch (v.getId()){
            case R.id.img_back:
                MediaDialog.this.dismiss();
                break;
            // Shooting sets the activity's click type to 1 before startrecord; the next dialog
            // created therefore hides the picture option.
            case R.id.tv_shoot:
                ((ReleaseGoodsActivity) context).setClickType(1);
                ((ReleaseGoodsActivity) context).startrecord();
                MediaDialog.this.dismiss();
                break;
            case R.id.tv_picture:
                ((ReleaseGoodsActivity) context).selectPic();
                MediaDialog.this.dismiss();
                break;
            case R.id.tv_video:
                ((ReleaseGoodsActivity) context).selectVideo();
                MediaDialog.this.dismiss();
                break;
        }
    }
}
