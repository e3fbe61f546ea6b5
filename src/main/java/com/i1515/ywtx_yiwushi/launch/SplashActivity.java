/*
 * A three-page introduction pager. Each page is a TextView built in code from parallel arrays of
 * texts and background colours. The enter button is shown only while the last page is selected,
 * and tapping it opens HomeActivity and finishes this screen.
 */
package com.i1515.ywtx_yiwushi.launch;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;

/**
 * 第一次安装后的引导页，最后一页进入主页
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * texts and colors are read by one position, so both arrays must keep the same length.
     * getCount uses texts.length only.
     */
    private String[] texts = {"海量商品\n轻松易物", "发布商品\n快速换购", "工单物流\n一手掌握"};
    private String[] colors = {"#FF520D", "#FF8A3D", "#F2A541"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewPager vp_splash = (ViewPager) findViewById(R.id.vp_splash);
        final TextView tv_enter = (TextView) findViewById(R.id.tv_enter);
        vp_splash.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return texts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built in code with no layout file. The returned view itself is the
                // page key, which is why isViewFromObject compares by identity.
                TextView page = new TextView(SplashActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(26);
                page.setTextColor(Color.WHITE);
                page.setBackgroundColor(Color.parseColor(colors[position]));
                page.setText(texts[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_splash.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Visible only for index texts.length - 1, which is 2 with three pages. Page 0
                // does not fire this on first display, so the button's starting visibility comes
                // from the layout.
                tv_enter.setVisibility(position == texts.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                // Finishing here keeps the introduction off the back stack, so Back from
                // HomeActivity does not return to it.
                finish();
            }
        });
    }
}
