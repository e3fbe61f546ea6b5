/*
 * Hosts the five bottom tabs in one container. Clicking a tab calls showTab, which adds that tab's
 * fragment under the tag "tab"+index the first time, shows it afterwards, hides the others, and
 * recolours every tab label. Every resume asks HomeNet for the unread total, which comes back
 * through setUnreadCount, and a version check runs at creation and again after the permission
 * result with request code 1.
 */
package com.i1515.ywtx_yiwushi.launch;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.fragment.GoodsFragmentNew;
import com.i1515.ywtx_yiwushi.fragment.GoodsHomeFragment;
import com.i1515.ywtx_yiwushi.fragment.MessageFragment;
import com.i1515.ywtx_yiwushi.fragment.MineFragment;
import com.i1515.ywtx_yiwushi.fragment.OrderFragment;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.utils.VersionUpdateUtil;

/**
 * 主页：底部五个标签，切换时 add 一次，之后 show/hide
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index i here must match index i of the label ids in onCreate, because showTab uses one index
     * for both the fragment class and the label.
     */
    private static final Class[] TABS = {GoodsHomeFragment.class, GoodsFragmentNew.class,
            MessageFragment.class, OrderFragment.class, MineFragment.class};
    private TextView[] tabs;
    private TextView tv_unread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //OrderFragment 自己留出状态栏高度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tv_unread = (TextView) findViewById(R.id.tv_unread);
        int[] ids = {R.id.tv_tab_home, R.id.tv_tab_goods, R.id.tv_tab_message, R.id.tv_tab_order, R.id.tv_tab_mine};
        tabs = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            tabs[i] = (TextView) findViewById(ids[i]);
            tabs[i].setOnClickListener(this);
        }
        showTab(0);
        VersionUpdateUtil.getNewVersionInfo(this);
    }

    /**
     * 每次回到主页都刷新未读数
     */
    @Override
    protected void onResume() {
        super.onResume();
        HomeNet.getUnreadMsgAppTotal(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * Lookup by tag lets fragments the FragmentManager restored after recreation be reused rather
     * than added twice. For example, showTab(2) on first use adds a MessageFragment tagged "tab2"
     * and hides "tab0" if present. All changes go into one transaction, so the switch appears at
     * once.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.fl_content, Fragment.instantiate(this, TABS[i].getName()), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.software_textcolor_selected : R.color.software_textcolor_unselected2));
        }
        ft.commit();
    }

    /**
     * 消息标签上的未读数
     */
    public void setUnreadCount(int count) {
        // Concatenating with "" turns the int into a string. Passing the int straight to setText
        // would make it look up a resource id instead. A count of 0 or less hides the badge.
        tv_unread.setText("" + count);
        tv_unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //VersionUpdateUtil 申请存储权限后不会自己下载，重新弹出更新对话框让用户再点“更新”
        if (requestCode == 1) {
            // An empty result array, which can come from a cancelled request, is treated the same
            // as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.Show(this, "请在应用管理中打开存储权限！");
            }
            VersionUpdateUtil.getNewVersionInfo(this);
        }
    }
}
