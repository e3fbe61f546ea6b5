/*
 * Full-screen player activity that reads the videoUrl extra, hands it to a VideoView with a
 * standard MediaController and starts playback at once. A loading spinner stays visible until the
 * player reports it is prepared, and is then hidden.
 */
package com.i1515.ywtx_yiwushi.media;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.i1515.ywtx_yiwushi.R;

/**
 * 播放视频，videoUrl 为本地路径或网络地址；缓冲时显示进度圈
 */
public class VideoViewBuffer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view_buffer);
        VideoView vv_video = (VideoView) findViewById(R.id.vv_video);
        // Declared final so the anonymous prepared listener can capture it and hide it once
        // playback is ready.
        final ProgressBar pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
        vv_video.setMediaController(new MediaController(this));
        vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pb_loading.setVisibility(View.GONE);
            }
        });
        vv_video.setVideoPath(getIntent().getStringExtra("videoUrl"));
        vv_video.start();
    }
}
