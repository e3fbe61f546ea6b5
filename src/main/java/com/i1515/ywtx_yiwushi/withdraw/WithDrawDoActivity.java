/*
 * Shows the withdrawal application screen by inflating its layout in onCreate, and adds no
 * listeners or state of its own.
 */
package com.i1515.ywtx_yiwushi.withdraw;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.i1515.ywtx_yiwushi.R;

/**
 * 申请提现页面
 */

public class WithDrawDoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_do);

    }

}
