/*
 * Base activity that sets each subclass's layout as soon as onCreate runs.
 */
package com.i1515.ywtx_yiwushi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Called inside the base onCreate, before any subclass code that follows super.onCreate, so
     * the returned id must not depend on state that code sets.
     */
    protected abstract int getLayoutId();
}
