/*
 * Shows the detail screen for one shipment. onCreate binds the views, sets up the header and posts
 * the logistics number from the launching intent, plus the stored user id, to the detail endpoint.
 * The response is parsed into a LogisticsDetailBean. On code "0", onResponse copies the phone,
 * company name, number and three send values into fields, then passes the tracking list and
 * shipment record to refreshView, which fills the labels and adds one row per tracking entry.
 * Those fields serve later clicks: the push icon opens a MyDialog, and the company name places a
 * phone call once CALL_PHONE is granted.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.LogisticsDetailBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.DensityUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.MyDialog;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fields filled by the request callback are read by the click handlers, so before a successful
 * response they are null.
 */
public class LogisticsDetailsActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_odd_numb)
    TextView tvOddNumb;
    @BindView(R.id.number_value)
    TextView numberValue;
    @BindView(R.id.tv_exchange_price)
    TextView tvExchangePrice;
    @BindView(R.id.tv_exchange_price_value)
    TextView tvExchangePriceValue;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    @BindView(R.id.tv_desc_number_value)
    TextView tvDescNumberValue;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_name_value)
    TextView goodsNameValue;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_note_2)
    TextView tvNote2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Written by parseNetworkResponse and read by onResponse; it holds the most recent parsed
     * reply.
     */
    private LogisticsDetailBean logisticsDetailBean;
    private Context mContext;
    /**
     * Filled only from the response; the intent's value in onCreate is a separate local that is
     * used just for the request.
     */
    private String logicNum;
    /**
     * Null until a successful response; while it is null or empty, tapping the company name does
     * nothing.
     */
    private String tel;
    private final String TAG = "LogisticsDetailsActivity";
    private String expTextName;
    /**
     * These three send values and logicNum are passed unchanged to MyDialog when the push icon is
     * tapped.
     */
    private String sendCus;
    private String sendBar;
    private String sendOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the request because the callbacks use it for preferences and toasts.
        mContext = this;
        // Binding must come before initView and the request, since both write to bound views.
        ButterKnife.bind(this);
        // A missing extra gives null here, and that null is what the request sends as logicNum.
        String logicNum = getIntent().getStringExtra("logicNum");
        initView();
        getLogisticsDetailedInfo(logicNum);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.Logi(TAG, "获取焦点了");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_deatils;
    }

    //网络获取物流信息
    public void getLogisticsDetailedInfo(String logicNum) {
        // Form POST with logicNum and the userId saved in preferences, plus the shared header map
        // from WelcomeActivity.
        OkHttpUtils.post().url(ClientUtil.GET_LOGISTICS_DETAILED_INFORMATION_URL)
                .addParams("logicNum", logicNum)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body can be read only once, and the parsed bean is both stored in
                        // the field and returned; a parse exception is delivered to onError rather
                        // than onResponse.
                        String result = response.body().string();
                        logisticsDetailBean = new Gson().fromJson(result, LogisticsDetailBean.class);
                        return logisticsDetailBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a log entry and a toast appear; fields and views keep
                        // their earlier values.
                        LogUtil.Logi(TAG, "错误信息" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // onBefore and onAfter bracket the request, and onAfter runs after both
                        // success and error, so the progress bar is hidden either way.
                        pbLoading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        pbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Comparing from the literal means a missing code reads as failure and the
                        // server's msg is toasted.
                        if ("0".equals(logisticsDetailBean.getCode())) {

                            tel = logisticsDetailBean.getContent().getLogistics().getLogisticsTel();
                            expTextName = logisticsDetailBean.getContent().getLogistics().getLogisticsName();
                            LogisticsDetailsActivity.this.logicNum = logisticsDetailBean.getContent().getLogistics().getLogicNum();
                            sendCus = logisticsDetailBean.getContent().getLogistics().getSendCus();
                            sendBar = logisticsDetailBean.getContent().getLogistics().getSendBar();
                            sendOk = logisticsDetailBean.getContent().getLogistics().getSendOk();

                            // When result is null the list stays the empty ArrayList, so
                            // refreshView shows the no-data text instead of rows.
                            LogisticsDetailBean.ContentBean.LogisticsInfoBean.ResultBean result = logisticsDetailBean.getContent().getLogisticsInfo().getResult();
                            List<LogisticsDetailBean.ContentBean.LogisticsInfoBean.ResultBean.ListBean> dataBeanList = new ArrayList<>();
                            if (result != null) {
                                dataBeanList = result.getList();
                            }
                            LogisticsDetailBean.ContentBean.LogisticsBean logisticsBean = logisticsDetailBean.getContent().getLogistics();
                            refreshView(dataBeanList, logisticsBean);
                        } else {
                            ToastUtils.Show(mContext, logisticsDetailBean.getMsg());
                        }

                    }
                });
    }

    //刷新页面信息
    private void refreshView(List<LogisticsDetailBean.ContentBean.LogisticsInfoBean.ResultBean.ListBean> dataBeanList, LogisticsDetailBean.ContentBean.LogisticsBean logisticsBean) {
        // With no shipment record the labels keep their earlier text, but the tracking rows are
        // still rebuilt.
        if (logisticsBean != null) {
            tvOddNumb.setText("物流单号：" + logisticsBean.getMailNo());
            numberValue.setText(logisticsBean.getLogicNum());
            goodsNameValue.setText(logisticsBean.getItemName());
            tvExchangePriceValue.setText("￥" + logisticsBean.getItemPrice());
            tvDescNumberValue.setText(logisticsBean.getItemCount());
            tvNote.setText(logisticsBean.getRemark1());
            tvNote2.setText(logisticsBean.getRemark2());
        }
        // A reload (after a push) replaces the rows shown before.
        llDetail.removeAllViews();
        // A null or empty list shows the no-data text; otherwise one row is added per entry, in
        // list order.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            addItemView(llDetail, dataBeanList);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        // An empty company name leaves whatever text the view already had.
        if (!TextUtils.isEmpty(expTextName)) {
            tvCompanyName.setText(expTextName);
        }
    }

    //顺序添加View
    private void addItemView(LinearLayout llDetail, List<LogisticsDetailBean.ContentBean.LogisticsInfoBean.ResultBean.ListBean> dataBeanList) {
        // Index 0 is the list's first element and gets the highlighted style.
        if (llDetail != null && dataBeanList.size() > 0) {
            // The index is passed along so getItemView can style the row at index 0 differently
            // from the rest.
            for (int i = 0; i < dataBeanList.size(); i++) {
                llDetail.addView(getItemView(dataBeanList.get(i), i));
            }
        }
    }

    //取到子View
    private View getItemView(LogisticsDetailBean.ContentBean.LogisticsInfoBean.ResultBean.ListBean dataBean, int i) {
        // Each entry gets its own freshly inflated row; no row view is reused.
        View itemView = View.inflate(mContext, R.layout.item_logistics_add, null);
        LinearLayout ll_info = (LinearLayout) itemView.findViewById(R.id.ll_info);
        View view_line = itemView.findViewById(R.id.view_line);
        ImageView img_point = (ImageView) itemView.findViewById(R.id.img_point);
        TextView tv_logistics_info = (TextView) itemView.findViewById(R.id.tv_logistics_info);
        TextView tv_logistics_time = (TextView) itemView.findViewById(R.id.tv_logistics_time);
        // Only the first row is restyled: its dot is shifted 11.5 dp from the left, swapped for
        // the larger image, and both texts turn green; every later row keeps the layout's look.
        if (i == 0) {
            RelativeLayout.LayoutParams img_pointLayoutParams = (RelativeLayout.LayoutParams) img_point.getLayoutParams();
            img_pointLayoutParams.setMargins(DensityUtil.dip2px(mContext, 11.5f),0,0,0);
            img_point.setLayoutParams(img_pointLayoutParams);
            img_point.setImageResource(R.mipmap.big_points);
            tv_logistics_info.setTextColor(Color.parseColor("#09BB07"));
            tv_logistics_time.setTextColor(Color.parseColor("#09BB07"));
        }
        tv_logistics_info.setText(dataBean.getStatus());
        tv_logistics_time.setText(dataBean.getTime());
        // The row is measured at the detail list's width with no height limit, so the text wraps
        // as on screen. The connecting line is then made 20 px taller, e.g. a measured 86 gives
        // 106.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(llDetail.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height comes from the text block, so the line grows with the wrapped status text.
        int measuredHeight = ll_info.getMeasuredHeight();
        int newHight = measuredHeight + 20;
        LogUtil.Logi(TAG, "控件的测量高度" + newHight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_line.getLayoutParams();
        layoutParams.height = newHight;
        view_line.setLayoutParams(layoutParams);
        return itemView;
    }

    /**
     * Sets the fixed header: the title, a hidden right-hand title, and the push icon that opens
     * the dialog in onClick.
     */
    private void initView() {
        tvTitle.setText("物流详情");
        tvRightTitle.setVisibility(View.GONE);
        imgSelect.setVisibility(View.VISIBLE);
        imgSelect.setImageResource(R.mipmap.push);
    }

    @OnClick({R.id.ib_back,R.id.img_select,R.id.tv_company_name})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.ib_back:
                finish();
                break;
            case R.id.img_select:
                // Before a successful load all four values passed here are null.
                MyDialog dialog = new MyDialog(this, sendCus,sendBar,sendOk,logicNum);
                dialog.show();
                break;
            case R.id.tv_company_name:
                if (TextUtils.isEmpty(tel)) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                // NEW_TASK lets the dialer start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //权限申请
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    startActivity(intent);
                }
                break;
        }
    }

    //回调重写，对权限的申请反应
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {//看是谁申请了权限，拨打电话的请求码为1
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//此时因为只有一个权限，所以拿到的结果只有一个，现在是同意
                // The intent from onClick was a local, so it is rebuilt here from the current tel.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Permission is checked once more right before startActivity, so the call starts
                // only while CALL_PHONE is actually held.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
            } else {
                // An empty result array, as when the request is dismissed, also leads here and
                // shows the long toast.
                Toast.makeText(this, "请在应用管理中打开“拨打电话”的权限！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
