/*
 * Hosts the logistics screen: three list fragments (sent, received, ended) sit in a
 * NoScrollViewPager linked to a TabLayout, and the tab listener records the chosen page in
 * pageIndex. Once the activity has been paused, each onResume clears the current tab's fragment
 * list, resets its page counter to 0 and requests page 0 again. The plus image first asks the
 * server for at most one of the user's published items. If one exists it opens
 * AddLogisticsActivity; otherwise a dialog offers ReleaseGoodsActivity.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsManageBean;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;
import com.i1515.ywtx_yiwushi.view.WarningDialog;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class MyLogisticsActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.activity_my_logistics)
    RelativeLayout activityMyLogistics;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_nsc_viewpager)
    NoScrollViewPager viewNscViewpager;

    /**
     * Set to this in onCreate; the network callbacks and the dialog use it.
     */
    private Context mContext;
    /**
     * Tab labels (sent by me, received by me, ended), applied in initTabLayout after the tabs are
     * created from the pager.
     */
    private String[] titles = {"我发出的", "我收到的", "已结束的"};
    private ArrayList<Fragment> datum;

    private SendLogisticsFragment sendLogisticsFragment;
    private ReceivedLogisticsFragment receivedLogisticsFragment;
    private OverLogisticsFragment overLogisticsFragment;
    private final String TAG = "MyLogisticsActivity";
    private GoodsManageBean goodsManageBean;
    /**
     * Index of the tab last chosen through the tab listener, kept as a string for the switch in
     * onResume; starts at "0" for the first tab.
     */
    private String pageIndex = "0";
    /**
     * True until the first onPause, so the onResume that follows onCreate reloads nothing.
     */
    private boolean isfrist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Fills the @BindView fields, which initView uses right after, so the order matters.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onResume reloads the current tab; reloading here too would append page 0 twice.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user opens a detail page from the received tab (pageIndex "1") and comes
        // back. onPause has set isfrist to false, so this clears receivedLogisticsFragment.datum
        // and fetches its page 0 again instead of appending to the old records.
        if (!isfrist) {
            switch (pageIndex) {
                case "0":
                    // Clearing the list and resetting pageIndexNumb together makes later page
                    // requests count again from 0.
                    sendLogisticsFragment.datum.clear();
                    sendLogisticsFragment.pageIndexNumb = 0;
                    sendLogisticsFragment.getLogisticsItems("0");
                    break;
                case "1":
                    receivedLogisticsFragment.datum.clear();
                    receivedLogisticsFragment.pageIndexNumb = 0;
                    receivedLogisticsFragment.getLogisticsItems("0");
                    break;
                case "2":
                    overLogisticsFragment.datum.clear();
                    overLogisticsFragment.pageIndexNumb = 0;
                    overLogisticsFragment.getLogisticsItems("0");
                    break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isfrist = false;
    }

    private void initView() {
        tvRightTitle.setVisibility(View.GONE);
        tvTitle.setText("我的物流");
        imgSelect.setVisibility(View.VISIBLE);
        imgSelect.setImageResource(R.mipmap.plus);
        // The pager gets its adapter before initTabLayout, because setupWithViewPager builds the
        // tabs from the pager's adapter.
        initViewPager();
        initTabLayout();
    }

    /**
     * 初始化标签
     * setupViewPager(viewpager);当布局中有TabLayout时可以利用ViewPager关联TabLayout
     */
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewNscViewpager);
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#C80000"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#C80000"));
        // Each tab is looked up by index and null-checked, so a missing tab only leaves its label
        // unset.
        TabLayout.Tab tab0 = tabLayout.getTabAt(0);
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        TabLayout.Tab tab2 = tabLayout.getTabAt(2);
        if (tab0 != null) {
            tab0.setText(titles[0]);
        }
        if (tab1 != null) {
            tab1.setText(titles[1]);
        }
        if (tab2 != null) {
            tab2.setText(titles[2]);
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager here and storing the index is what lets onResume reload the tab
                // the user is on.
                switch (tab.getPosition()) {
                    case 0:
                        viewNscViewpager.setCurrentItem(0);
                        pageIndex = "0";
                        break;
                    case 1:
                        viewNscViewpager.setCurrentItem(1);
                        pageIndex = "1";
                        break;
                    case 2:
                        viewNscViewpager.setCurrentItem(2);
                        pageIndex = "2";
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initViewPager() {
        // The order of datum fixes the page order and must match titles and the indices used in
        // onResume and the tab listener.
        datum = new ArrayList<>();
        sendLogisticsFragment = new SendLogisticsFragment();
        receivedLogisticsFragment = new ReceivedLogisticsFragment();
        overLogisticsFragment = new OverLogisticsFragment();
        datum.add(sendLogisticsFragment);
        datum.add(receivedLogisticsFragment);
        datum.add(overLogisticsFragment);
        // The same fragment instances stay in fields so onResume can reach their lists directly.
        viewNscViewpager.setAdapter(new LogisticsAdapter(getSupportFragmentManager(), datum));
    }


    @Override
    protected int getLayoutId() {
        // Layout that holds the ids referenced by the @BindView fields.
        return R.layout.activity_my_logistics;
    }

    @OnClick({R.id.ib_back, R.id.img_select})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.img_select:
                // Asks for page 0 only to learn whether the user has any published goods before
                // adding logistics.
                getItemList("0");
                break;
        }
    }

    /**
     * 添加物流前，先判断是否有已发布的商品
     *
     * @param type 页码
     */
    public void getItemList(String type) {
        LogUtil.Logi(TAG, "开始请求");
        // Sends the user id from preferences with pageSize 1, since it only matters whether at
        // least one item exists.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_MANAGE_LIST_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("isBarter", "1")
                .addParams("pageIndex", type)
                .addParams("pageSize", "1")
                .addParams("type", "1")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        // The parsed bean is stored in the field, and onResponse reads that field
                        // rather than its argument o.
                        goodsManageBean = new Gson().fromJson(response.body().string(), GoodsManageBean.class);
                        return goodsManageBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        // Code "0" means success; any other code shows the server's msg as a toast
                        // and opens nothing.
                        if ("0".equals(goodsManageBean.getCode())) {
                            LogUtil.Logi(TAG, "请求成功");
                            // Example: an itemModelList with one item opens AddLogisticsActivity;
                            // an empty list shows the publish-goods warning.
                            if (goodsManageBean.getContent().getItemModelList().size() > 0) {
                                MyLogisticsActivity.this.startActivity(new Intent(mContext, AddLogisticsActivity.class));
                            } else {
                                showWarning();
                            }
                        } else {
                            ToastUtils.Show(mContext, goodsManageBean.getMsg());
                        }
                    }
                });
    }

    private void showWarning() {
        // Declared final so both button listeners can dismiss the same dialog; the message says no
        // goods have been published yet and asks the user to publish first.
        final WarningDialog warningDialog = new WarningDialog(mContext, R.layout.update_dialog, "您还没有发布过商品，\n请您先发布商品。", "取消", "发布商品");
        warningDialog.setCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningDialog.dismiss();
            }
        });
        warningDialog.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button leads to ReleaseGoodsActivity; both buttons dismiss the
                // dialog, so it does not stay over this screen.
                MyLogisticsActivity.this.startActivity(new Intent(mContext, ReleaseGoodsActivity.class));
                warningDialog.dismiss();
            }
        });
        warningDialog.show();
    }

}
