/*
 * Screen where the user records shipment details for a goods item: the item, the quantity, a
 * tracking number and a logistics company, which are then posted to the insert-logistic endpoint.
 * onClick opens the goods picker, the scanner and the company picker. Values arriving later as
 * EventLogistics posts are copied by onEventMainThread into the views and into itemId and
 * logisticCode. The activity is registered on the default EventBus from onCreate until onDestroy,
 * so events are received only in that span. Submit checks four inputs in turn and stops at the
 * first empty one; a reply with code "0" closes the screen.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsManageBean;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;
import com.i1515.ywtx_yiwushi.scan.CommonScanActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.WarningDialog;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//添加物流信息页面
public class AddLogisticsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.goods)
    TextView goods;
    @BindView(R.id.tv_goods_select)
    TextView tvGoodsSelect;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_goods_desc)
    LinearLayout llGoodsDesc;
    @BindView(R.id.et_logistics)
    EditText etLogistics;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.activity_add_logistics)
    RelativeLayout activityAddLogistics;
    @BindView(R.id.et_goods_numb)
    EditText etGoodsNumb;


    /**
     * Stays null until an event carries a non-empty goods id; submit is refused while it is empty.
     */
    private String itemId;//商品编号
    /**
     * Like itemId, this is set only from events and must be present before submit.
     */
    private String logisticCode;//物流公司编号
    /**
     * Filled in parseNetworkResponse; onResponse reads this field rather than its response
     * argument, and both refer to the same parsed object.
     */
    private IsCommitSucceed isCommitSucceed;
    private GoodsManageBean goodsManageBean;
    private final String TAG = "AddLogisticsActivity";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding must come before initView, which writes to tvTitle and tvRightTitle; those
        // fields are null until bind runs.
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);

    }

    private void initView() {
        tvTitle.setText("添加物流信息");
        tvRightTitle.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_logistics;
    }

    @OnClick({R.id.ib_back, R.id.tv_goods_select, R.id.img_scan, R.id.tv_select_company, R.id.tv_submit})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_goods_select://选中的商品
                intent = new Intent(mContext, SelectGoodsActivity.class);
                startActivity(intent);

                break;
            case R.id.img_scan://扫描
                intent = new Intent(mContext, CommonScanActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_select_company://选择物流公司
                intent = new Intent(mContext, SelectLogisticsActivity.class);
                startActivity(intent);
                break;
            // Checks run in the order goods, quantity, tracking number, company. The first empty
            // value shows a toast and returns, so with nothing filled in only the goods prompt
            // appears.
            case R.id.tv_submit://提交
                LogUtil.Logi(TAG, "提交信息");
                if (TextUtils.isEmpty(itemId)) {
                    ToastUtils.Show(mContext, "请选择商品");
                    return;
                }
                // Input is trimmed, so a quantity of only spaces counts as empty. The quantity is
                // sent as text and is not parsed as a number here.
                String goodsNumb = etGoodsNumb.getText().toString().trim();
                if (TextUtils.isEmpty(goodsNumb)) {
                    ToastUtils.Show(mContext, "请输入数量");
                    return;
                }

                String logistics = etLogistics.getText().toString().trim();
                if (TextUtils.isEmpty(logistics)) {
                    ToastUtils.Show(mContext, "请输入物流单号");
                    return;
                }
                if (TextUtils.isEmpty(logisticCode)) {
                    ToastUtils.Show(mContext, "请选择物流公司");
                    return;
                }
                insertLogistic(itemId, goodsNumb, logistics, logisticCode);
                break;
        }
    }

    //添加物流信息的接口
    private void insertLogistic(String itemId, String itemCount, String logisticNo, String logisticCode) {
        // Posts the userId from preferences plus the four values as form parameters, with
        // WelcomeActivity.headMap as headers. A reply code of "0" finishes the screen; any other
        // code toasts the server's msg and keeps the input so the user can retry.
        LogUtil.Logi("logisticCode", logisticCode);
        OkHttpUtils.post().url(ClientUtil.INSERT_LOGISTIC_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("itemId", itemId)
                .addParams("itemCount", itemCount)
                .addParams("logisticNo", logisticNo)
                .addParams("logisticCode", logisticCode)
                .headers(WelcomeActivity.headMap)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once here, then parsed with Gson into the field that onResponse
                // reads.
                String string = response.body().string();
                isCommitSucceed = new Gson().fromJson(string, IsCommitSucceed.class);
                return isCommitSucceed;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                ToastUtils.Show(mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                String code = isCommitSucceed.getCode();
                if ("0".equals(code)) {
                    finish();
                } else {
                    ToastUtils.Show(mContext, isCommitSucceed.getMsg());
                }
            }
        });
    }

    //获取商品列表
    public void getItemList(String pageIndex) {
        // Asks for page pageIndex, with page size 1, of the user's items (isBarter and type both
        // "1"). If the returned list holds any item, the goods picker opens; an empty list shows
        // the publish prompt instead, and a non-"0" code toasts msg.
        LogUtil.Logi(TAG, "开始请求");
        OkHttpUtils.post().url(ClientUtil.GET_ITEM_MANAGE_LIST_URL)
                .addParams("userId", PrefUtils.getString(this, "userId"))
                .addParams("isBarter", "1")
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "1")
                .addParams("type", "1")
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                goodsManageBean = new Gson().fromJson(string, GoodsManageBean.class);
                return goodsManageBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                ToastUtils.Show(mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                String code = goodsManageBean.getCode();
                if ("0".equals(code)) {
                    LogUtil.Logi(TAG, "请求成功");
                    List<GoodsManageBean.ContentBean.ItemModelListBean> itemModelList = goodsManageBean.getContent().getItemModelList();
                    if (itemModelList.size() > 0) {
                        Intent intent = new Intent(mContext, SelectGoodsActivity.class);
                        startActivity(intent);

                    } else {
                        showWarning();
                    }
                } else {
                    ToastUtils.Show(mContext, goodsManageBean.getMsg());
                }
            }
        });
    }


    /**
     * Two-button dialog: cancel only dismisses it, while ok opens ReleaseGoodsActivity and then
     * dismisses. The dialog is final so both listeners can refer to it.
     */
    private void showWarning() {
        final WarningDialog warningDialog = new WarningDialog(
                mContext, R.layout.update_dialog, "您还没有发布过商品，\n请您先发布商品。",
                "取消", "发布商品");
        warningDialog.setCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningDialog.dismiss();
            }
        });
        warningDialog.setOkButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ReleaseGoodsActivity.class));
                warningDialog.dismiss();
            }
        });
        warningDialog.show();

    }

    /**
     * Changes only the goods label text. Unlike the event path, it leaves the color, the price and
     * itemId as they are, so submit still depends on an itemId delivered by an event.
     */
    public void setGood(String content) {
        tvGoodsSelect.setText(content);
    }

    /**
     * Runs on the main thread, so it may update views. Each value is applied only when non-empty,
     * so values accumulate across events: an event carrying just a company code and name keeps the
     * goods already chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogistics event) {
        String logistic = event.getLogistic();
        if (!TextUtils.isEmpty(logistic)) {
            etLogistics.setText(logistic);
        }
        String goodName = event.getGoodName();
        if (!TextUtils.isEmpty(goodName)) {
            tvGoodsSelect.setText(goodName);
            tvGoodsSelect.setTextColor(Color.parseColor("#333333"));
        }
        String goodPrice = event.getGoodPrice();
        if (!TextUtils.isEmpty(goodPrice)) {
            // The price is shown with a ￥ prefix, e.g. "12.5" is displayed as "￥12.5".
            tvGoodsPrice.setText("￥" + goodPrice);
            tvGoodsPrice.setTextColor(Color.parseColor("#333333"));

        }
        String goodsId = event.getGoodsId();
        if (!TextUtils.isEmpty(goodsId)) {
            itemId = goodsId;
        }
        String logisticCodes = event.getLogisticCode();//物流公司编号
        if (!TextUtils.isEmpty(logisticCodes)) {
            logisticCode = logisticCodes;

        }
        String logisticName = event.getLogisticName();
        if (!TextUtils.isEmpty(logisticName)) {
            tvSelectCompany.setText(logisticName);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; otherwise the default bus would keep a
        // reference to this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);

    }
}
