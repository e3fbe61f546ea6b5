/*
 * Lists logistics companies in alphabetical order, with a letter side bar for jumping through the
 * list. onCreate binds the views, sets the title and hooks the side bar, then requests the company
 * list over HTTP. The response is parsed into logisticsBean in parseNetworkResponse and used in
 * onResponse. onResponse flattens the grouped lists into data, sorts them with PinyinComparator
 * and installs a new SortAdapter. sortadapter stays null until the first successful response has
 * been handled.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.LogisticsBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.SideBar;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  选择物流方式。
 */

public class SelectLogisticsActivity extends BaseActivity {
    private final String TAG = "SelectLogisticsActivity";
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
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.activity_select_logistics)
    RelativeLayout activitySelectLogistics;
    private LogisticsBean logisticsBean;
    /**
     * Holds the flat, sorted list of companies; it is reused across responses and cleared before
     * each refill.
     */
    private List<LogisticsBean.Msg> data = new ArrayList<>();
    private SortAdapter sortadapter;
    private Context context;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and initCustomView, since both use fields that this call sets.
        ButterKnife.bind(this);
        context = this;
        initView();
        initCustomView();
    }

    private void initCustomView() {
        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                //该字母首次出现的位置
                int position = sortadapter.getPositionForSelection(s.charAt(0));
                // -1 means no entry starts with the touched letter, so the list stays where it is.
                if (position != -1) {
                    listview.setSelection(position);
                }
            }
        });
        // The request is sent only after the side-bar listener is in place.
        getLogisticsItems();
    }


    private void initView() {
        tvTitle.setText("选择物流公司");
        tvRightTitle.setVisibility(View.GONE);
    }

    @OnClick(R.id.ib_back)
    void oncClick(View view) {
        // Only ib_back is bound to this handler, so that is the only case needed.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }


    /**
     * 请求物流公司列表
     */
    private void getLogisticsItems() {
        LogUtil.Logi(TAG, "请求数据成功-1");
        // Request headers come from WelcomeActivity's static headMap, shared with other requests.
        OkHttpUtils.post().url(ClientUtil.GET_LOGISTICS_ITEM_URL).headers(WelcomeActivity.headMap).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Parsing runs in parseNetworkResponse, on OkHttpUtils' worker thread; onResponse
                // then reads this field rather than its own argument.
                logisticsBean = new Gson().fromJson(response.body().string(), LogisticsBean.class);
                return logisticsBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.Show(context, "网络连接失败，请稍后重试");
                LogUtil.Logi(TAG, "网络连接失败信息" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                LogUtil.Logi(TAG, "请求数据成功0");
                // Only code "0" counts as success; any other code leaves the list unchanged and
                // shows nothing.
                if ("0".equals(logisticsBean.getCode())) {//请求数据成功
                    LogUtil.Logi(TAG, "请求数据成功1");
                    List<Map<String, List<LogisticsBean.Msg>>> mapList = logisticsBean.getContent();
                    // Clearing happens inside this check, so an empty or missing content list
                    // keeps the old entries on screen.
                    if (mapList != null && mapList.size() > 0) {
                        data.clear();
                        // Each element maps group keys to company lists, so [{A:[x,y]},{B:[z]}]
                        // flattens to [x,y,z]. Key order within one map follows that map's
                        // iteration order.
                        for (int i = 0; i < mapList.size(); i++) {
                            Map<String, List<LogisticsBean.Msg>> map = mapList.get(i);
                            for (String key : map.keySet()) {
                                data.addAll(map.get(key));
                            }
                        }
                        LogUtil.Logi(TAG, data.size() + "data的数据信息" + data.toString());
                        // 根据a-z进行排序源数据（使用集合工具类进行排序（实现comparator接口重写compare方法），传入list集合和自定义比较策略）
                        Collections.sort(data, new PinyinComparator());
                        // A new adapter is built for each successful response instead of
                        // refreshing the existing one.
                        sortadapter = new SortAdapter(context, data);
                        listview.setAdapter(sortadapter);
                        // The side bar is made visible only when at least one company was
                        // received.
                        if (data.size() > 0) {
                            sidebar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }
}
