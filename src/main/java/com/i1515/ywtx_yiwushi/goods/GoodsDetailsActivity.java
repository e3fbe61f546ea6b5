/*
 * Shows one product's details. onCreate reads the itemId and itemName extras, binds the views and
 * sends up to three POST requests: one for the detail, one for comparison prices and one for
 * whether the current user has collected the item. Each request parses JSON into a field in
 * parseNetworkResponse and reads that field again in onResponse, where a code of "0" routes the
 * content into refreshView, refreshCompareView or setCollectState. Clicks on the contact and
 * collect views act only when MyApplication.isVisiter is true and otherwise open LoginActivity.
 * Calling the seller goes through a confirm dialog and, if CALL_PHONE is not granted, a permission
 * request whose result reopens the dialog with the remembered number.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsBean;
import com.i1515.ywtx_yiwushi.bean.GoodsCompareBean;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.IsSucceed;
import com.i1515.ywtx_yiwushi.bean.MessageEvent;
import com.i1515.ywtx_yiwushi.compare.GoodsCompareActivity;
import com.i1515.ywtx_yiwushi.compare.GoodsCompareWeb;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.login.LoginActivity;
import com.i1515.ywtx_yiwushi.media.VideoViewBuffer;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.DensityUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.viewHolder.NetworkImageHolderView;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailsActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_xuqiu_title)
    TextView tvXuqiuTitle;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ib_zhankai)
    ImageButton ibZhankai;
    @BindView(R.id.ll_xuqiu)
    LinearLayout llXuqiu;
    @BindView(R.id.ll_parity_ratio)
    LinearLayout llParityRatio;
    @BindView(R.id.activity_goods_details)
    RelativeLayout activityGoodsDetails;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.ll_goods_compare)
    LinearLayout llGoodsCompare;
    @BindView(R.id.tv_look_title)
    TextView tvLookTitle;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.ll_look_compare)
    LinearLayout llLookCompare;
    @BindView(R.id.tv_start_amount)
    TextView tvStartAmount;
    @BindView(R.id.tv_start_amount_text)
    TextView tvStartAmountText;
    @BindView(R.id.tv_stock_amount)
    TextView tvStockAmount;
    @BindView(R.id.tv_stock_amount_text)
    TextView tvStockAmountText;
    @BindView(R.id.tv_expiration_date)
    TextView tvExpirationDate;
    @BindView(R.id.tv_expiration_text)
    TextView tvExpirationText;
    @BindView(R.id.tv_production_date)
    TextView tvProductionDate;
    @BindView(R.id.tv_production_text)
    TextView tvProductionText;
    @BindView(R.id.v_kong)
    View vKong;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_no_goods)
    TextView tvNoGoods;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_bottom1)
    LinearLayout llBottom1;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_browseNum)
    TextView tvBrowseNum;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;

    private Context mContext;
    private String itemId;
    private String simpleName;
    /**
     * Banner image URLs, filled by refreshView from either the image list or the video cover
     * images, never both in one call.
     */
    private List<String> itemImages = new ArrayList<>();
    /**
     * Video URLs added in the same loop as their covers, so index i here matches banner page i;
     * this list stays empty when the item has images.
     */
    private List<String> itemVideos = new ArrayList<>();
    private GoodsBean goodsBean;
    private GoodsCompareBean goodsCompareBean;
    /**
     * Total comparison count as sent by the compare response, shown in tvGoodsCount.
     */
    private String totalCount;
    private String itemName;
    private IsSucceed isSucceed;
    /**
     * Collect state as last reported by the server; it decides whether a tap on tvCollect sends
     * type "1" or "0".
     */
    private boolean isCollect;
    private IsCommitSucceed isCommitSucceed;
    /**
     * Number waiting for a CALL_PHONE grant; doNext reopens the dialog with it.
     */
    private String mobile;
    /**
     * Tag texts for the flow layout, filled from demandName in refreshView.
     */
    private List<String> datas = new ArrayList<>();
    private final String TAG = GoodsDetailsActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // itemId drives the detail and collect requests. itemName may be absent, in which case no
        // comparison request is sent and the compare row keeps its initView state.
        itemId = getIntent().getStringExtra("itemId");
        itemName = getIntent().getStringExtra("itemName");
        mContext = this;
        simpleName = getClass().getSimpleName();
        // Binding must come before initView, which touches tvRightTitle and llLookCompare.
        ButterKnife.bind(this);
        initView();
        //根据itemId请求服务器获取商品详情
        getItemDetail(itemId);
        if (!TextUtils.isEmpty(itemName)) {
            //获取商品比价数据
            getCompareList(itemName);
        }
        LogUtil.Logi("tag", itemName);
        // The collect lookup sends the stored userId, so it runs only when isVisiter is true, the
        // same flag that gates the contact and collect clicks.
        if (MyApplication.isVisiter)
            //根据itemId判断是否收藏了这个商品
            getItemIsCollect(itemId);
    }

    /**
     * Re-queries the collect state each time the activity returns from being stopped, for example
     * after LoginActivity was opened by a click here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (MyApplication.isVisiter)
            //根据itemId判断是否收藏了这个商品
            getItemIsCollect(itemId);
    }

    /**
     * All four bound click views arrive here, and the view id picks the action.
     */
    @OnClick({R.id.tv_linkman, R.id.ib_back, R.id.ll_look_compare, R.id.tv_collect})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_linkman:
                if (MyApplication.isVisiter) {
                    // The detail response may not have arrived yet or may have failed; without
                    // content there is no number to show, so the tap is ignored.
                    if (goodsBean == null || goodsBean.getContent() == null) {
                        break;
                    }
                    // When the stored userId equals the item's parentId, the dialog shows
                    // getOwnMobile; otherwise it shows getParentMobile.
                    if (PrefUtils.getString(mContext, "userId").equals(goodsBean.getContent().getParentId())) {
                        popupDialogSign(goodsBean.getContent().getOwnMobile());
                    } else {
                        popupDialogSign(goodsBean.getContent().getParentMobile());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_look_compare:
                // A sticky post keeps the detail bean available to a subscriber that registers
                // after this call; goodsBean may still be null at this point.
                EventBus.getDefault().postSticky(new MessageEvent(goodsBean));
                Intent intent1 = new Intent(mContext, GoodsCompareActivity.class);
                intent1.putExtra("itemName", itemName);
                startActivity(intent1);
                break;
            case R.id.tv_collect:
                if (MyApplication.isVisiter) {
                    // Type "1" is sent when the item is currently collected and "0" when it is
                    // not. The response handler treats "0" as now collected, so each successful
                    // tap toggles the state.
                    if (isCollect) {
                        setItemCollect(itemId, "1");
                    } else {
                        setItemCollect(itemId, "0");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
     * minimum size; without setBounds the top icon would keep empty bounds.
     */
    private void setCollectState(boolean isCollect) {
        Drawable topDrawable;
        if (isCollect) {
            topDrawable = getResources().getDrawable(R.mipmap.collect_select);
        } else {
            topDrawable = getResources().getDrawable(R.mipmap.collect);
        }
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                topDrawable.getMinimumHeight());
        tvCollect.setCompoundDrawables(null, topDrawable, null, null);
    }

    /**
     * Requests page 0 with pageSize 3, searching by itemName with sortType 3; the returned list
     * fills the comparison rows.
     */
    private void getCompareList(String itemName) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_COMPARE_URL)
                .addParams("pageIndex", "0")
                .addParams("pageSize", "3")
                .addParams("keyWord", itemName)
                .addParams("sortType", "3")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Stored in the field because onResponse reads goodsCompareBean rather
                        // than its response argument.
                        goodsCompareBean = new Gson().fromJson(response.body().string(), GoodsCompareBean.class);
                        return goodsCompareBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is treated like an empty result:
                        // refreshCompareView(null) hides the comparison block.
                        LogUtil.Logi("GoodsDetailsActivity", "---------exception--------" + e.getMessage());
                        //请求出错时按无比价数据刷新UI
                        refreshCompareView(null);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Only code "0" updates the view; any other code just logs the message,
                        // leaving the compare row as initView set it.
                        if ("0".equals(goodsCompareBean.getCode())) {
                            // totalCount must be set before refreshCompareView runs, because that
                            // method formats it into tvGoodsCount.
                            totalCount =  goodsCompareBean.getContent().getTotalCount();
                            refreshCompareView(goodsCompareBean.getContent().getItemList());
                        } else {
                            LogUtil.Logi("GoodsDetailsActivity", goodsCompareBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 查看该商品是否已被该用户收藏
     *
     */
    private void getItemIsCollect(String itemId) {
        // Sends the itemId with the userId from preferences; the response content is an int, and 1
        // is read as collected.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_IS_COLLECT_URL)
                .addParams("itemId", itemId)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        isSucceed = new Gson().fromJson(response.body().string(), IsSucceed.class);
                        return isSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("GoodsDetailsActivity", e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if ("0".equals(isSucceed.getCode())) {
                            // Any content other than 1 counts as not collected. The flag and the
                            // icon are updated together so that the next tap sends the matching
                            // type.
                            isCollect = isSucceed.getContent() == 1;
                            setCollectState(isSucceed.getContent() == 1);
                        } else {
                            ToastUtils.Show(mContext, isSucceed.getMsg());
                        }
                    }
                });
    }

    /**
     * 收藏或取消收藏该商品
     *
     */
    private void setItemCollect(String itemId, final String type) {
        // type is final so the callback can read it. The new state is derived from the type that
        // was sent, not from the response content.
        OkHttpUtils
                .post()
                .url(ClientUtil.SET_ITEM_COLLECT_URL)
                .addParams("itemId", itemId)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("type", type)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        isCommitSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                        LogUtil.Logi("GoodsDetailsActivity", "---------exception--------" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if ("0".equals(isCommitSucceed.getCode())) {
                            //如果type为0表示收藏商品，收藏成功，刷新UI为已收藏，否则刷新为未收藏
                            setCollectState("0".equals(type));
                            // Example: with isCollect true the tap sent "1", so isCollect becomes
                            // false here and the plain collect icon is shown.
                            isCollect = "0".equals(type);
                        } else {
                            ToastUtils.Show(mContext, isCommitSucceed.getMsg());
                        }
                    }
                });
    }

    /**
     * 刷新商品比价部分的view
     *
     */
    private void refreshCompareView(List<GoodsCompareBean.ContentBean.ItemListBean> itemList) {
        // Null comes from a failed request and an empty list from the response itself. Both cases
        // collapse the block and turn llLookCompare into a fixed, non-clickable 44dp row with a
        // 10dp top margin.
        if (itemList == null || itemList.size() == 0) {
            //隐藏比价的父容器
            llParityRatio.setVisibility(View.GONE);
            llLookCompare.setClickable(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 44));
            params.setMargins(0, DensityUtil.dip2px(mContext, 10), 0, 0);
            llLookCompare.setLayoutParams(params);
            tvLookTitle.setText("比价系统");
            tvGoodsCount.setText("暂无比价");
            tvGoodsCount.setTextColor(Color.parseColor("#999999"));
        } else {
            llParityRatio.setVisibility(View.VISIBLE);
            // One row is appended to llGoodsCompare per item, and the compare row becomes
            // clickable.
            addItemView(llGoodsCompare, itemList);
            llLookCompare.setClickable(true);
            tvLookTitle.setText("查看全部比价");
            // Shows the total from the server (totalCount), not the number of rows added.
            tvGoodsCount.setText(totalCount + "个商品");
            tvGoodsCount.setTextColor(Color.parseColor("#FF520D"));
        }

    }

    /**
     * addItemView动态加载商品比价条目
     *
     */
    private void addItemView(LinearLayout llGoodsCompare, List<GoodsCompareBean.ContentBean.ItemListBean> itemList) {
        // Appends without removing existing children. The null check guards only the container;
        // itemList is non-null here because refreshCompareView passes only a non-empty list.
        if (llGoodsCompare != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                View itemCompareView = getCompareView(itemList.get(i));
                llGoodsCompare.addView(itemCompareView);
            }
        }
    }

    /**
     * getCompareView根据bean对象获得商品比价条目的view
     *
     */
    private View getCompareView(final GoodsCompareBean.ContentBean.ItemListBean itemListBean) {
        // Inflated with a null parent, so the row's root layout params from the XML are not
        // applied when it is added to llGoodsCompare.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_compare, null);
        ImageView good_img = (ImageView) view.findViewById(R.id.iv_good_img);
        TextView good_name = (TextView) view.findViewById(R.id.tv_name);
        TextView good_price = (TextView) view.findViewById(R.id.tv_price);
        TextView good_evaluate = (TextView) view.findViewById(R.id.tv_evaluate);
        TextView good_source = (TextView) view.findViewById(R.id.tv_source);
        RelativeLayout goods_item = (RelativeLayout) view.findViewById(R.id.rl_goods_compare);

        // Glide shows the loading image until the download finishes and the failure image if it
        // fails; MyApplication.context ties the request to the application rather than to this
        // activity.
        Glide.with(MyApplication.context).load(itemListBean.getSppic()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure).into(good_img);
        good_name.setText(itemListBean.getSpname());
        good_price.setText("￥" + itemListBean.getSpprice());
        good_evaluate.setText("有" + itemListBean.getCommentCount() + "人评价");
        good_source.setText("价格来自【" + itemListBean.getSiteName() + "】");
        // Tapping a row posts the detail bean stickily, like the compare button does, and opens
        // GoodsCompareWeb with the row's url and name.
        goods_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new MessageEvent(goodsBean));
                Intent intent = new Intent(mContext, GoodsCompareWeb.class);
                intent.putExtra("url", itemListBean.getSpurl());
                intent.putExtra("goodsName", itemListBean.getSpname());
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Shows a non-cancelable dialog with the number, so only its two buttons close it.
     */
    private void popupDialogSign(final String phoneNumbel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view1 = View.inflate(this, R.layout.dialog_call_phone, null);
        builder.setView(view1);
        builder.setCancelable(false);
        final Dialog dialog1 = builder.create();
        dialog1.show();

        Button btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
        Button btn_ensure = (Button) view1.findViewById(R.id.btn_ensure);
        TextView tv_phonenumber = (TextView) view1.findViewById(R.id.tv_mobile);
        tv_phonenumber.setText(phoneNumbel);

        btn_ensure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumbel));
                // FLAG_ACTIVITY_NEW_TASK starts the call screen in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Without CALL_PHONE no call is placed. The number is kept in mobile and request
                // code 1 is used, which doNext checks before reopening the dialog.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //记住号码，授权后重新弹出拨号框
                    mobile = phoneNumbel;
                    ActivityCompat.requestPermissions((Activity) mContext,
                            new String[]{Manifest.permission.CALL_PHONE},
                            1);

                } else {
                    startActivity(intent);
                }

                // The dialog closes in both branches; after a grant the user confirms again in a
                // fresh dialog.
                dialog1.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only request code 1 is handled. Example: the user grants CALL_PHONE, so grantResults[0] is
     * PERMISSION_GRANTED, and mobile is non-empty, so the same number appears again for
     * confirmation. A denial or an empty result array shows a long toast instead.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                if (!TextUtils.isEmpty(mobile)) {
                    popupDialogSign(mobile);
                }
            } else {
                // Permission Denied
                ToastUtils.ShowLong(mContext,"请在应用管理中打开“拨打电话”的权限！");
            }
        }
    }
    /**
     * 根据商品id获取商品详情
     */
    private void getItemDetail(String itemId) {
        // Unlike the other requests, this one also sends WelcomeActivity.headMap as headers.
        OkHttpUtils.post().url(ClientUtil.GET_ITEM_DETAIL_URL).addParams("itemId", itemId)
                .headers(WelcomeActivity.headMap)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                goodsBean = new Gson().fromJson(jsonStr, GoodsBean.class);
                return goodsBean;
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // onBefore and onAfter bracket the request, showing llWait while it runs and
                // hiding it once it ends.
                llWait.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                llWait.setVisibility(View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                ToastUtils.Show(mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                // A code other than "0" shows the server's message and leaves the detail views
                // unfilled.
                if ("0".equals(goodsBean.getCode())) {
                    refreshView(goodsBean.getContent());
                } else {
                    ToastUtils.Show(mContext, goodsBean.getMsg());
                }

            }
        });
    }

    /**
     * 展示数据
     */
    private void refreshView(GoodsBean.ContentBean content) {
        //商品状态：1可联系商家，6商品过期不存在，0、2、3、4、5显示下架
        switch (content.getStatus()) {
            // Statuses 0 and 2 to 5 grey out and disable the contact view and show the sold-out
            // label. Status 1 enables the contact view. Status 6 replaces the scroll view and
            // bottom bar with the not-found text. Any other status string changes nothing here.
            case "0":
            case "2":
            case "3":
            case "4":
            case "5":
                tvLinkman.setClickable(false);
                tvLinkman.setBackgroundColor(Color.parseColor("#CCCCCC"));
                tvSoldOut.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvLinkman.setClickable(true);
                tvLinkman.setBackgroundColor(Color.parseColor("#FF4B00"));
                break;
            case "6":
                tvTitle.setText("商品过期不存在");
                sv.setVisibility(View.GONE);
                llBottom1.setVisibility(View.GONE);
                tvNoGoods.setVisibility(View.VISIBLE);
                break;
        }
        List<GoodsBean.ContentBean.ImgListBean> imgList = content.getImgList();
        List<GoodsBean.ContentBean.VideoListBean> videoList = content.getVideoList();
        // Images take priority over videos. With two images and one video, only the two images
        // reach the banner and itemVideos stays empty, so banner taps do nothing. With no images,
        // each video adds its cover to itemImages and its URL to itemVideos at the same index.
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                itemImages.add(imgList.get(i).getUrl());
                LogUtil.Logi(simpleName, "图片集合之一==========" + imgList.get(i).getUrl());
            }
        } else if (videoList != null && videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {
                itemImages.add(videoList.get(i).getImgUrl());
                itemVideos.add(videoList.get(i).getUrl());
                LogUtil.Logi(simpleName, "视频图片集合之一==========" + videoList.get(i).getImgUrl());
                LogUtil.Logi(simpleName, "视频集合之一+++++++++++++++" + videoList.get(i).getUrl());
            }
        }
        // Must follow the loops, since setPages receives itemImages as filled above.
        initBanner();
        tvName.setText(content.getName());
        String price = content.getPrice();
        LogUtil.Logi(simpleName, "price==========" + price);
        // An empty price leaves whatever text tvPrice1 already holds.
        if (!TextUtils.isEmpty(price)) {
            tvPrice1.setText(price);
        }

        //增加需求点
        String demandName = content.getDemandName();
        if (!TextUtils.isEmpty(demandName)) {
            // Example: "a,b" gives tags a and b, and "a" gives one tag. ",b" splits with "" first,
            // so the whole string ",b" becomes a single tag.
            String[] strings = demandName.split(",");
            if (strings.length > 0 && !"".equals(strings[0])) {
                Collections.addAll(datas, strings);
            } else {
                datas.add(demandName);
            }
        } else {
            datas.add("暂无需求");
        }
        initFlowLayout();

        LogUtil.Logi(simpleName, "产品描述" + content.getMobileDesc());
        tvGoodsDesc.setText(content.getMobileDesc());
        tvStartAmountText.setText(content.getMinExchangeCount() + "  " + content.getUnitName());
        tvStockAmountText.setText(content.getStock() + "  " + content.getUnitName());
        tvExpirationText.setText(content.getShelfTime());
        tvProductionText.setText(content.getProductTime());
        tvArea.setText("地区： " + content.getCityName());
        // The browse count text is replaced only when the server sends a non-empty value.
        if (!TextUtils.isEmpty(content.getBrowseNum())) {
            tvBrowseNum.setText("浏览(" + content.getBrowseNum() + ")");
        }
    }

    /**
     * Hides the right title and keeps the compare row unclickable until comparison data arrives.
     */
    private void initView() {
        tvRightTitle.setVisibility(View.GONE);
        llLookCompare.setClickable(false);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        //设置数据源
        banner.setCanLoop(true);
        // Each page uses a NetworkImageHolderView over the URLs in itemImages; looping and manual
        // paging are on, with a centred two-drawable indicator.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NetworkImageHolderView(mContext);
            }
        }, itemImages);
        banner.setPointViewVisible(true);
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_goodsdetail_while, R.drawable.ic_page_indicator_goodsdetail})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);
        //点击图片
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes itemVideos directly, relying on refreshView having added covers
                // and videos in step. When the item had images, itemVideos is empty and taps are
                // ignored.
                if (itemVideos.size() > 0) {
                    Intent intent = new Intent(mContext, VideoViewBuffer.class);
                    intent.putExtra("videoUrl", itemVideos.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化流式布局
     */
    private void initFlowLayout() {
        // Each tag is a TextView inflated from item_demand and given the text at that position in
        // datas.
        flowlayout.setAdapter(new TagAdapter(datas) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {

                TextView textView = (TextView) View.inflate(mContext, R.layout.item_demand, null);
                textView.setText(datas.get(position));
                return textView;
            }
        });
    }
}
