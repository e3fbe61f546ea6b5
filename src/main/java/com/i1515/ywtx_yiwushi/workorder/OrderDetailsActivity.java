/*
 * Shows a single work order, fetched by the order number passed in the launching intent, and lets
 * the handling user change its state. onCreate binds the views, sets up the title and feedback
 * counter, then posts a detail request. On a successful reply, refreshView picks labels, icons and
 * action panels from the order's status and type and fills in both goods. Button clicks post a
 * status change or deletion through setOrdersDetail, which on success stores a message, sends a
 * push to the order's user and closes the screen.
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.OrderDetailBean;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.MessageUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.AutofitTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity is its own TextWatcher so that typing in the feedback box can update the
 * remaining-character counter.
 */
public class OrderDetailsActivity extends BaseActivity implements TextWatcher {

    public static final String TAG = "OrderDetailsActivity";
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
    @BindView(R.id.tv_title_status)
    TextView tvTitleStatus;
    @BindView(R.id.tv_order_numb)
    TextView tvOrderNumb;
    @BindView(R.id.tv_order_creat_time)
    TextView tvOrderCreatTime;
    @BindView(R.id.tv_order_context)
    TextView tvOrderContext;
    @BindView(R.id.tv_order_start_time)
    TextView tvOrderStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.tv_order_end_time)
    TextView tvOrderEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.icon_vip)
    ImageView iconVip;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.img_opposite_icon)
    ImageView imgOppositeIcon;
    @BindView(R.id.tv_opposite_name)
    TextView tvOppositeName;
    @BindView(R.id.tv_opposite_price)
    AutofitTextView tvOppositePrice;
    @BindView(R.id.img_mine_icon)
    ImageView imgMineIcon;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_price)
    AutofitTextView tvMinePrice;
    @BindView(R.id.et_decs)
    EditText etDecs;
    @BindView(R.id.ll_order_desc)
    LinearLayout llOrderDesc;
    @BindView(R.id.tv_btn_success)
    TextView tvBtnSuccess;
    @BindView(R.id.tv_btn_failure)
    TextView tvBtnFailure;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.tv_btn_doing)
    TextView tvBtnDoing;
    @BindView(R.id.ll_waiting_process)
    LinearLayout llWaitingProcess;
    @BindView(R.id.tv_btn_delete)
    TextView tvBtnDelete;
    @BindView(R.id.ll_process_failure)
    LinearLayout llProcessFailure;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.activity_order_details)
    RelativeLayout activityOrderDetails;
    @BindView(R.id.tv_desc_number)
    TextView tvDescNumber;
    /**
     * Saved in onCreate and used as the context for network callbacks, toasts, Glide and intents.
     */
    private Context mContext;
    //工单详情返回的工单号
    private String orderNo1;
    //从工单数据解析来的工单信息
    private OrderDetailBean orderDetailBean;
    //处理工单成否成功的信息
    private IsCommitSucceed isCommitSucceed;
    //对方物品ID
    private String oppositeGoodId;
    //我的物品ID
    private String mineGoodId;
    /**
     * Filled from the detail reply and used as the recipient of the stored message and the push
     * after a status change. It differs from the logged-in user id sent in the detail request.
     */
    private String userId;
    private String itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mContext = this;
        // Binding has to happen before initView, which writes to tvTitle, tvRightTitle and etDecs,
        // fields that stay null until bound.
        ButterKnife.bind(this);
        // The order number comes only from the launching intent; it is not stored here, and the
        // copy used for later actions is taken from the server reply.
        String orderNo = getIntent().getStringExtra("orderNo");
        initView();

        // The request is sent after initView, so the watcher is already attached when refreshView
        // may fill the feedback box.
        getOrdersDetail(orderNo);

    }

    private void initView() {
        tvTitle.setText("工单详情");
        tvRightTitle.setVisibility(View.GONE);
        etDecs.addTextChangedListener(OrderDetailsActivity.this);
    }

    /**
     * Posts the order number and the stored user id, with the shared request headers, and turns
     * the reply into an OrderDetailBean. The loading panel is shown for the whole request.
     */
    private void getOrdersDetail(String orderNo) {
        OkHttpUtils.post().url(ClientUtil.GET_ORDERS_DETAIL_URL)
                .addParams("orderNo", orderNo)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .headers(WelcomeActivity.headMap)
                .build().execute(new Callback() {



            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The parsed bean is kept in a field, and onResponse reads the field rather than
                // its own response argument.
                orderDetailBean = GsonUtil.fromJson(response.body().string(), OrderDetailBean.class);
                return orderDetailBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                ToastUtils.Show(mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The waiting panel covers the screen from just before the request until onAfter
                // hides it again.
                llWait.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                llWait.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object response, int id) {
                // A reply that comes after the screen was closed is dropped.
                if (isFinishing()) {
                    return;
                }
                // Code "0" is treated as success. Any other code shows the server's message and
                // leaves the screen unfilled.
                if ("0".equals(orderDetailBean.getCode())) {
                    // orderNo1 stays empty until this point, so the action buttons in onClick do
                    // nothing before the detail has loaded.
                    orderNo1 = orderDetailBean.getContent().getOrderNo();
                    userId = orderDetailBean.getContent().getUserId();
                    itemId = orderDetailBean.getContent().getItemId();
                    refreshView(orderDetailBean.getContent());
                } else {
                    ToastUtils.Show(mContext, orderDetailBean.getMsg());
                }

            }
        });
    }

    /**
     * Status "0" to "3" chooses the header text, its icon and which panels and times are shown.
     * Type "0" marks orders the current user handles and decides whether action buttons appear.
     * Any other status matches no case, so only the shared fields below are filled.
     */
    private void refreshView(OrderDetailBean.ContentBean content) {

        String status = content.getStatus();
        Drawable draw;
        switch (status) {

            case "0":
                tvTitleStatus.setText("等待处理");
                draw = getResources().getDrawable(R.mipmap.waiting_processing);
                // setCompoundDrawables draws the drawable at its own bounds, so they are set to
                // its minimum size first; without bounds the icon would not show.
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                tvTitleStatus.setCompoundDrawables(draw, null, null, null);

                // A waiting order has neither a start nor an end time, so both rows are hidden.
                llStartTime.setVisibility(View.GONE);
                llEndTime.setVisibility(View.GONE);
                //只需要处理自己的工单
                if ("0".equals(content.getType())) {
                    llWaitingProcess.setVisibility(View.VISIBLE);
                } else {
                    llWaitingProcess.setVisibility(View.GONE);
                }
                // The feedback box is hidden for every waiting order, whatever its type.
                llOrderDesc.setVisibility(View.GONE);


                break;
            case "1":
                tvTitleStatus.setText("处理中...");
                draw = getResources().getDrawable(R.mipmap.processing);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                tvTitleStatus.setCompoundDrawables(draw, null, null, null);

                // An order in progress has a start time but no end time. For type "0" the feedback
                // box is left visible so the handler can type feedback before finishing.
                llEndTime.setVisibility(View.GONE);
                //只需要处理自己的工单
                if ("0".equals(content.getType())) {
                    llProcessing.setVisibility(View.VISIBLE);
                } else {
                    llProcessing.setVisibility(View.GONE);
                    llOrderDesc.setVisibility(View.GONE);
                }
                break;
            case "2":
                tvTitleStatus.setText("处理成功");
                draw = getResources().getDrawable(R.mipmap.processed);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                tvTitleStatus.setCompoundDrawables(draw, null, null, null);

                // Finished orders show an end time taken from the order's end timestamp.
                tvOrderEndTime.setText(DateFormatUtil.transForDates_02(content.getEndTime()));

                // Saved feedback is shown read-only: the box is disabled and the counter hidden.
                // With no feedback the whole section is hidden.
                if (!TextUtils.isEmpty(content.getFeedInfo())) {
                    llOrderDesc.setVisibility(View.VISIBLE);
                    etDecs.setText(content.getFeedInfo());
                    etDecs.setEnabled(false);
                    tvDescNumber.setVisibility(View.GONE);
                } else {
                    llOrderDesc.setVisibility(View.GONE);
                }

                break;
            case "3":

                tvTitleStatus.setText("处理失败");
                draw = getResources().getDrawable(R.mipmap.processing_error);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                tvTitleStatus.setCompoundDrawables(draw, null, null, null);
                // A failed order also shows its end time, the same way as a successful one.
                tvOrderEndTime.setText(DateFormatUtil.transForDates_02(content.getEndTime()));
                // The handler of a failed order may delete it.
                llProcessFailure.setVisibility("0".equals(content.getType()) ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(content.getFeedInfo())) {
                    etDecs.setText(content.getFeedInfo());
                    etDecs.setEnabled(false);
                    tvDescNumber.setVisibility(View.GONE);
                } else {
                    llOrderDesc.setVisibility(View.GONE);
                }

                break;
        }

        // These shared fields are filled for every status, including ones the switch does not
        // match.
        tvOrderNumb.setText(content.getOrderNo());
        tvOrderContext.setText(content.getContent());
        tvOrderCreatTime.setText(DateFormatUtil.transForDates_02(content.getCreateTime()));
        // The start-time row shows the order's update time.
        tvOrderStartTime.setText(DateFormatUtil.transForDates_02(content.getUpdateTime()));

        // The member icon and name and the other party's goods all come from getItem(), and the
        // user's own goods come from getOwnItem().
        Glide.with(mContext).load(content.getItem().getImgurl()).into(iconVip);
        tvVipName.setText(content.getItem().getName());

        Glide.with(mContext).load(content.getItem().getImgurl()).into(imgOppositeIcon);
        tvOppositeName.setText(content.getItem().getName());
        tvOppositePrice.setText(content.getItem().getPrice());
        // The goods ids are kept so that tapping either picture can open that item's detail
        // screen.
        oppositeGoodId = content.getItem().getItemId();

        Glide.with(mContext).load(content.getOwnItem().getImgurl()).into(imgMineIcon);
        tvMineName.setText(content.getOwnItem().getName());
        tvMinePrice.setText(content.getOwnItem().getPrice());
        mineGoodId = content.getOwnItem().getItemId();


    }


    @OnClick({R.id.ib_back, R.id.tv_btn_success, R.id.tv_btn_failure, R.id.tv_btn_doing, R.id.tv_btn_delete, R.id.img_opposite_icon, R.id.img_mine_icon})
    void onClick(View view) {
        // The three state buttons send status "1" (start), "2" (success) or "3" (failure) with
        // isDelete "0". Delete sends an empty status with isDelete "1". The goods pictures open
        // GoodsDetailsActivity, and back closes the screen.
        switch (view.getId()) {

            case R.id.img_opposite_icon:
                // An empty id means the detail has not loaded or held no id, so the tap is
                // ignored.
                if (!TextUtils.isEmpty(oppositeGoodId)) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("itemId", oppositeGoodId);
                    startActivity(intent);
                }
                break;
            case R.id.img_mine_icon:
                if (!TextUtils.isEmpty(mineGoodId)) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("itemId", mineGoodId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_btn_success:
                if (!TextUtils.isEmpty(orderNo1)) {
                    // Feedback is sent trimmed, so "  done " is sent as "done", the same length
                    // the counter counts.
                    setOrdersDetail(orderNo1, "2", "0", etDecs.getText().toString().trim());
                }
                break;
            case R.id.tv_btn_failure:
                if (!TextUtils.isEmpty(orderNo1)) {
                    setOrdersDetail(orderNo1, "3", "0", etDecs.getText().toString().trim());
                }
                break;
            case R.id.tv_btn_doing:
                if (!TextUtils.isEmpty(orderNo1)) {
                    // Starting an order sends no feedback text.
                    setOrdersDetail(orderNo1, "1", "0", "");
                }
                break;
            case R.id.tv_btn_delete:
                if (!TextUtils.isEmpty(orderNo1)) {
                    // Delete sends an empty status, which is why its reply falls through to the
                    // default case below.
                    setOrdersDetail(orderNo1, "", "1", "");
                }
                break;
            case R.id.ib_back:
                finish();
                break;
        }

    }

    /**
     * Posts a state change for the order, with the shared headers, and parses the reply into
     * IsCommitSucceed. status is final because the callback reads it to choose which notice to
     * send.
     */
    private void setOrdersDetail(String orderNo, final String status, String isDelete, String feedInfo) {
        OkHttpUtils.post().url(ClientUtil.SET_ORDERS_DETAIL_URL)
                .addParams("orderNo", orderNo)
                .addParams("status", status)
                .addParams("isDelete", isDelete)
                .addParams("feedInfo", feedInfo)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                             @Override
                             public Object parseNetworkResponse(Response response, int id) throws Exception {
                                 // As with the detail request, the parsed result goes into a field
                                 // that onResponse reads.
                                 isCommitSucceed = GsonUtil.fromJson(response.body().string(), IsCommitSucceed.class);
                                 return isCommitSucceed;
                             }

                             @Override
                             public void onError(Call call, Exception e, int id) {

                                 LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                                 ToastUtils.Show(mContext, "网络错误，请稍后重试");

                             }

                             @Override
                             public void onResponse(Object response, int id) {


                                 if ("0".equals(isCommitSucceed.getCode())) {
                                     // Each status change stores a message for the order's user
                                     // and sends a push with the same text. A deletion only shows
                                     // a toast.
                                     switch (status) {
                                         case "1":
                                             //插入 消息表和发送推送
                                             MessageUtil.insertNews(userId, orderNo1, "您的易物师已开始处理您的工单，请及时查看。", "2", mContext);
                                             MessageUtil.sendJPush(userId, "您的易物师已开始处理您的工单，请及时查看。", mContext, "1");
                                             ToastUtils.Show(mContext, "工单开始处理");

                                             break;
                                         case "2":
                                             //插入 消息表和发送推送
                                             MessageUtil.insertNews(userId, orderNo1, "恭喜您，您的工单已处理成功。", "2", mContext);
                                             MessageUtil.sendJPush(userId, "恭喜您，您的工单已处理成功。", mContext, "1");
                                             ToastUtils.Show(mContext, "工单处理成功");
                                             break;
                                         case "3":
                                             //插入 消息表和发送推送
                                             MessageUtil.insertNews(userId, orderNo1, "抱歉，您的工单已失败，请查看其它产品的换购需求。", "2", mContext);
                                             MessageUtil.sendJPush(userId, "抱歉，您的工单已失败，请查看其它产品的换购需求。", mContext, "1");
                                             ToastUtils.Show(mContext, "工单处理失败");
                                             break;
                                         default:
                                             ToastUtils.Show(mContext, "工单已删除");
                                             break;
                                     }

                                     // After any successful change the screen closes instead of
                                     // reloading the order. On failure it stays open and shows the
                                     // server's message.
                                     finish();
                                 } else {
                                     ToastUtils.Show(mContext, isCommitSucceed.getMsg());
                                 }
                             }
                         }

                );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows 100 minus the trimmed length of the box. For example, 30 characters with two
        // trailing spaces count as 28 and display "72字".
        tvDescNumber.setText((100 - etDecs.getText().toString().trim().length()) + "字");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
