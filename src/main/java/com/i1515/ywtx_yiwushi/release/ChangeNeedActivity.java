/*
 * Declares an activity with no members of its own, so it behaves exactly like a plain
 * AppCompatActivity.
 */
package com.i1515.ywtx_yiwushi.release;

import android.support.v7.app.AppCompatActivity;

public class ChangeNeedActivity extends AppCompatActivity{
}
