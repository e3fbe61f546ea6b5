/*
 * Shows the detail of an exchange order between the user and another party. It covers the status
 * text, both receiver addresses, the two product lists with their totals, the order number, the
 * creation time and the latest logistics entry. onCreate binds the views and sets the title. Each
 * onResume reads orderNo and userId from the Intent and, when both are present, requests the order
 * detail from OrderNet. The public success(ContentBean) then fills the views from the returned
 * content. orderNo and logicNum are shared with the logistics click handler; logicNum is set only
 * by showLogistic.
 */
package com.i1515.ywtx_yiwushi.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.i1515.ywtx_yiwushi.bean.OrderDetailNewBean;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.logistics.LogisticsDetailsActivity;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;
import com.i1515.ywtx_yiwushi.utils.DouClickUtils;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.AmountView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单详情页
 */

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This tag is used for the status log line in showOrderState.
     */
    public static final String TAG = "OrderDetailActivity";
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
    @BindView(R.id.img_state_icon)
    ImageView imgStateIcon;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_cause)
    TextView tvStateCause;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_logistic_time)
    TextView tvLogisticTime;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_receiver_address_info)
    TextView tvReceiverAddressInfo;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ll_changeIn)
    LinearLayout llChangeIn;
    @BindView(R.id.tv_exchange_in_total)
    TextView tvExchangeInTotal;
    @BindView(R.id.tv_price_subs)
    TextView tvPriceSubs;
    @BindView(R.id.ll_changeOut)
    LinearLayout llChangeOut;
    @BindView(R.id.tv_exchange_out_total)
    TextView tvExchangeOutTotal;
    @BindView(R.id.tv_price_throw)
    TextView tvPriceThrow;
    @BindView(R.id.tv_receiver_my)
    TextView tvReceiverMy;
    @BindView(R.id.tv_receiver_name_my)
    TextView tvReceiverNameMy;
    @BindView(R.id.tv_receiver_phone_my)
    TextView tvReceiverPhoneMy;
    @BindView(R.id.tv_receiver_address_my)
    TextView tvReceiverAddressMy;
    @BindView(R.id.tv_receiver_address_info_my)
    TextView tvReceiverAddressInfoMy;
    @BindView(R.id.tv_no_address_my)
    TextView tvNoAddressMy;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_order_numb)
    TextView tvOrderNumb;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.rl_address_my)
    RelativeLayout rlAddressMy;
    @BindView(R.id.tv_in_name)
    TextView tvInName;
    @BindView(R.id.tv_out_name)
    TextView tvOutName;

    /**
     * The order number is re-read from the Intent on every onResume. The logistics click also
     * checks it before opening the logistics screen.
     */
    private String orderNo;
    private String userId;
    /**
     * This shipment number is set only when showLogistic finds a non-empty logistics message, and
     * it stays null before that.
     */
    private String logicNum;
    /**
     * The activity itself is stored here, and used to inflate product rows and build intents.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is assigned before any view work so later helpers can use it.
        context=this;
        // Binding must come before initView, because initView writes to the bound tvTitle and
        // tvRightTitle.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The extras are read here rather than in onCreate, so the detail is requested again every
        // time the screen returns to the foreground. For example, it refreshes after coming back
        // from the logistics screen.
        orderNo = getIntent().getStringExtra("orderNo");
        userId = getIntent().getStringExtra("userId");
        // Both extras are required; if either is null or empty no request is made and the views
        // keep their layout defaults.
        if ( !TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(userId)){
            OrderNet.getInstance().getDetailOrder(this,orderNo,userId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    private void initView() {
        // The right-hand title is hidden, so only the centered title shows.
        tvTitle.setText("订单详情");
        tvRightTitle.setVisibility(View.GONE);
    }

    @OnClick({R.id.rl_logistics, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logistics:
                // 查看物流
                if (DouClickUtils.isFastClick()) {
                    // Logistics opens only when an order number was received. It gets the shipment
                    // number of the latest logistics entry, the extra that screen reads.
                    if ( !TextUtils.isEmpty(orderNo)){
                        // The logistics screen gets logicNum as last stored by showLogistic; it is
                        // null if no logistics entry has been shown yet.
                        Intent intent = new Intent(OrderDetailActivity.this, LogisticsDetailsActivity.class);
                        intent.putExtra("logicNum",logicNum);
                        startActivity(intent);
                    }

                }
                break;
            case R.id.ib_back:
                // Back simply closes this screen.
                finish();
                break;
        }
    }

    /**
     * The order of steps matters. The status is shown first, which can also fill the logistics row
     * and set logicNum. The addresses, the two product sections, the order number and the creation
     * time follow.
     */
    public void success(OrderDetailNewBean.ContentBean content) {
        showOrderState(content.getStatus(),content.getOppositeStatus(),content.getActionType(),content);
        // 显示对方的收货地址
        showOppositeAddressNew(content.getOppReceiverAddress());
        // 我的收货地址
        showAddressNew(content.getReceiverAddress());

        // 我的商品信息
        List<OrderDetailNewBean.ProductsBean> productsIn = content.getChangeIn().getProducts();
        // This requires getChangeIn() and its product list to be non-null. An empty list leaves
        // this section's name, rows and totals as they were.
        if (productsIn.size()>0){
            tvInName.setText(content.getChangeIn().getUserRealName());
            // Old rows are removed first so that repeated success calls, one per onResume, do not
            // stack duplicate product rows.
            llChangeIn.removeAllViews();
            // Tag 0 marks the user's own products and 1 the other party's. The first TextView gets
            // the count text and the second the price text.
            addItemView(llChangeIn, productsIn, tvExchangeInTotal,tvPriceSubs,0);
        }
        // 对方商品信息
        List<OrderDetailNewBean.ProductsBean> productsOut = content.getChangOut().getProducts();
        // This requires getChangOut() and its product list to be non-null, the same precondition
        // as the own-products section.
        if (productsOut.size()>0){
            tvOutName.setText(content.getChangOut().getUserRealName());
            llChangeOut.removeAllViews();
            addItemView(llChangeOut, productsOut,tvExchangeOutTotal,tvPriceThrow,1);
        }
        tvOrderNumb.setText("订单编号：" + content.getOrderNo());
        String requestTime = content.getRequestTime();
        // requestTime is treated as a numeric long passed to DateFormatUtil. An empty string shows
        // the label with no date, and non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        if (!"".equals(requestTime)) {
            tvOrderCreateTime.setText("创建时间：" + DateFormatUtil.transForDates_02(Long.parseLong(requestTime)));
        } else {
            tvOrderCreateTime.setText("创建时间：");
        }

    }
    /**
     * Fills the user's own address from a single string of the form name;phone;detail. Each empty
     * part is shown as 暂无.
     */
    private void showAddressNew(String receiverAddress) {
        if (!TextUtils.isEmpty(receiverAddress)){
            // 保留末尾的空字段，保证取到三段
            String [] split = receiverAddress.split(";", -1);
            // For example, "Li;;" splits to ["Li", "", ""], giving name Li with phone and detail
            // shown as 暂无. The string must contain at least two semicolons, or split[2] is out of
            // bounds.
            tvReceiverNameMy.setText(TextUtils.isEmpty(split[0])?"暂无":split[0]);
            tvReceiverPhoneMy.setText(TextUtils.isEmpty(split[1])?"暂无":split[1]);
            tvReceiverAddressInfoMy.setText(TextUtils.isEmpty(split[2])?"暂无":split[2]);
        }else{
            tvReceiverNameMy.setText("暂无");
            tvReceiverPhoneMy.setText("暂无");
            tvReceiverAddressInfoMy.setText("暂无");
            // With no address, only the address label is hidden; the name, phone and detail rows
            // stay visible showing 暂无.
            tvReceiverAddressMy.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the other party's address from the same name;phone;detail string format used for the
     * user's own address.
     */
    private void showOppositeAddressNew(String oppReceiverAddress) {
        if (!TextUtils.isEmpty(oppReceiverAddress)){
            // 保留末尾的空字段，保证取到三段
            String[] split = oppReceiverAddress.split(";", -1);
            // The same three-part rule applies here: "Wang;138;" shows Wang and 138, with the
            // detail as 暂无.
            tvReceiverName.setText(TextUtils.isEmpty(split[0])?"暂无":split[0]);
            tvReceiverPhone.setText(TextUtils.isEmpty(split[1])?"暂无":split[1]);
            tvReceiverAddressInfo.setText(TextUtils.isEmpty(split[2])?"暂无":split[2]);
        }else{
            // With no address, the no-address hint is shown and the phone and label rows are
            // hidden. The name and detail text keep whatever they held before.
            tvNoAddress.setVisibility(View.VISIBLE);
            tvReceiverPhone.setVisibility(View.GONE);
            tvReceiver.setVisibility(View.GONE);
            tvReceiverAddress.setVisibility(View.GONE);
        }
    }

    /**
     * An empty logistics message hides the whole logistics row. Otherwise the shipment number is
     * saved for the click handler and the message and time are shown.
     */
    private void showLogistic(OrderDetailNewBean.ContentBean.FirstNewLogisBean firstNewLogis) {
        if (TextUtils.isEmpty(firstNewLogis.getLogisticsMsg())) {
            rlLogistics.setVisibility(View.GONE);
        } else {
            logicNum = firstNewLogis.getLogicNum();
            tvLogistics.setText(firstNewLogis.getLogisticsMsg());
            tvLogisticTime.setText(firstNewLogis.getLogisticsTime());
            rlLogistics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is the object-based form of the user's address. When the detail is non-empty, the shown
     * address joins province, city, area and detail with no separators; for example P+C+A+D gives
     * PCAD.
     */
    private void showAddress(OrderDetailNewBean.ContentBean.AddressBean address) {
        if (address != null) {
            tvReceiverNameMy.setText(TextUtils.isEmpty(address.getContactName())?"暂无":address.getContactName());
            // The mobile number is set as given, with no 暂无 fallback, unlike the name and the
            // detail.
            tvReceiverPhoneMy.setText(address.getMobile());
            tvReceiverAddressInfoMy.setText(TextUtils.isEmpty(address.getAddress())?"暂无":address.getProvince()+address.getCity()+address.getArea()+address.getAddress());
        } else {
            // A null address shows the no-address hint, fills the name and detail with 暂无, and
            // hides the phone and both label rows.
            tvNoAddressMy.setVisibility(View.VISIBLE);
            tvReceiverNameMy.setText("暂无");
            tvReceiverPhoneMy.setVisibility(View.GONE);
            tvReceiverAddressInfoMy.setText("暂无");
            tvReceiverMy.setVisibility(View.GONE);
            tvReceiverAddressMy.setVisibility(View.GONE);
        }
    }

    /**
     * This mirrors showAddress for the other party, writing to the non-"My" views.
     */
    private void showOppositeAddress(OrderDetailNewBean.ContentBean.OppositeAddressBean oppositeAddress) {
        if (oppositeAddress != null) {
            tvReceiverName.setText(TextUtils.isEmpty(oppositeAddress.getContactName())?"暂无":oppositeAddress.getContactName());
            tvReceiverPhone.setText(oppositeAddress.getMobile());
            tvReceiverAddressInfo.setText(TextUtils.isEmpty(oppositeAddress.getAddress())?"暂无": oppositeAddress.getProvince()+oppositeAddress.getCity()+oppositeAddress.getArea()+oppositeAddress.getAddress());
        } else {
            // A null address gets the same fallback as the user's own side: the hint shows, 暂无
            // fills the name and detail, and the phone and labels are hidden.
            tvNoAddress.setVisibility(View.VISIBLE);
            tvReceiverName.setText("暂无");
            tvReceiverPhone.setVisibility(View.GONE);
            tvReceiverAddressInfo.setText("暂无");
            tvReceiver.setVisibility(View.GONE);
            tvReceiverAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one inflated row per product to llChange. A null or empty list adds nothing and leaves
     * the totals untouched.
     */
    private void addItemView(LinearLayout llChange, List<OrderDetailNewBean.ProductsBean> products ,TextView exchangeInTotal, TextView tvExchangeInTotal,int tag) {
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                View itemView = getItemView(products, i,exchangeInTotal,tvExchangeInTotal ,tag);
                llChange.addView(itemView);
                // dealPrice sums the whole list on every pass, so after the last row the two total
                // views reflect all products.
                dealPrice(products,exchangeInTotal,tvExchangeInTotal,tag);
            }
        }
    }

    /**
     * Sums quantity times unit price over all products. For example, the entries (changeNum "2",
     * price "10.5") and (changeNum "", price "3") give a count of 2 and a total of 21.0. These are
     * shown as 共2件商品 总价值： and ¥21.00.
     */
    private void dealPrice(List<OrderDetailNewBean.ProductsBean> products, TextView exchangeInTotal, TextView tvExchangeInTotal, int tag) {
        int totalCount =0;
        double totalPrice =0.0;
        for (int i = 0; i < products.size(); i++) {
            // An empty changeNum counts as zero. Any other non-integer changeNum, or a non-numeric
            // price, makes the parse throw NumberFormatException.
            if (!"".equals(products.get(i).getChangeNum())){
                totalCount = totalCount + Integer.parseInt(products.get(i).getChangeNum());
                double  num = Integer.parseInt(products.get(i).getChangeNum());
                totalPrice = totalPrice + Double.parseDouble(products.get(i).getPrice())*num;
            }else{
                // This branch adds nothing, so the totals are unchanged for that product.
                totalCount= totalCount+0;
                totalPrice= totalPrice+0.0;
            }
        }
        exchangeInTotal.setText("共" +totalCount + "件商品 总价值：");
        // The pattern #0.00 always prints two decimals and at least one integer digit, for example
        // 0.5 becomes 0.50. DecimalFormat rounds half-even by default.
        tvExchangeInTotal.setText("¥" + new DecimalFormat("#0.00").format(totalPrice));
    }

    /**
     * Builds one product row from item_confirm_order. The row is inflated without a parent, so the
     * caller adds it to the list layout.
     */
    private View getItemView(final List<OrderDetailNewBean.ProductsBean> products, final int i, final TextView exchangeInTotal , final TextView tvExchangeInTotal, final int tag) {
        View itemView = LinearLayout.inflate(context, R.layout.item_confirm_order,null);
        RelativeLayout rl_goods_item=(RelativeLayout)itemView.findViewById(R.id.rl_goods_item);
        LinearLayout ll_set_numb=(LinearLayout)itemView.findViewById(R.id.ll_set_numb);
        ImageView img_icon=(ImageView)itemView.findViewById(R.id.img_icon);
        TextView tv_goods_name=(TextView)itemView.findViewById(R.id.tv_goods_name);
        TextView tv_goods_price=(TextView)itemView.findViewById(R.id.tv_goods_price);
        ImageView img_delete=(ImageView)itemView.findViewById(R.id.img_delete);
        AmountView av_add_sub=(AmountView)itemView.findViewById(R.id.av_add_sub);

        // Delete and quantity controls are hidden, so each row only shows the picture, name and
        // price.
        img_delete.setVisibility(View.GONE);
        ll_set_numb.setVisibility(View.GONE);

        MyApplication.getInstance();
        // Glide is bound to the application context held in MyApplication.context, not to this
        // activity. The placeholder shows while loading and the failure image shows if loading
        // fails.
        Glide.with(MyApplication.context).load(products.get(i).getPic()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure).into(img_icon);
        tv_goods_name.setText(products.get(i).getProductName());
        // The price text shows the unit price and the quantity as given; for example price 10.5
        // and changeNum 2 give ¥10.5x2.
        tv_goods_price.setText("¥"+products.get(i).getPrice()+"x"+products.get(i).getChangeNum());
        // changeNum, stock and minExchangeCount must all be integer strings here; an empty value
        // makes parseInt throw NumberFormatException.
        av_add_sub.setGoods_amount(Integer.parseInt("" + products.get(i).getChangeNum()));
        av_add_sub.setGoods_storage(Integer.parseInt(products.get(i).getStock()));
        av_add_sub.setGoods_start(Integer.parseInt(products.get(i).getMinExchangeCount()));
        //刷新总数量以及价格
        av_add_sub.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The new amount is written back into the shared product list, so the following
                // dealPrice sum includes it.
                products.get(i).setChangeNum(""+amount);
                // The recompute updates the same two total views that addItemView filled for this
                // list.
                dealPrice(products, exchangeInTotal,tvExchangeInTotal,tag);
            }
        });

        // Tapping a row opens the goods detail screen, passing the product number as the itemId
        // extra.
        rl_goods_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, GoodsDetailsActivity.class);
                in.putExtra("itemId",products.get(i).getProductNo());
                startActivity(in);
            }
        });

        // The delete control was hidden above, so this toast can appear only if the icon is made
        // visible again.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.Show(context,"删除商品");
            }
        });
        return itemView;
    }

    /**
     * 设置订单状态及相应按钮
     *
     * @param status
     * @param oppositeStatus
     */
    private void showOrderState(String status, String oppositeStatus, String contentStatus, OrderDetailNewBean.ContentBean content) {
        // Nothing is shown unless both statuses are non-empty. A status pair with no matching
        // branch below also leaves the state views as they were.
        if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(oppositeStatus)){
            LogUtil.Logi(TAG,"status="+status+"oppositeStatus="+oppositeStatus);
            // Each branch matches one pair of status (this user's side) and oppositeStatus. The &
            // operator evaluates both equals calls, and the result is the same as with &&.
            // contentStatus, the action type, picks between the "0" wording and the other wording.
            if ("1".equals(status) & "1".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待对方回复","剩余"+content.getResponseCountDown()+"未回复，订单自动关闭","取消订单","提醒回复","");
                }else{
                    setDataViews("等待您回复","剩余"+content.getResponseCountDown()+"未回复，订单自动关闭","拒绝","回复订单","");
                }
            } else if ("2".equals(status) & "2".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    // A payment status of "0" or "3" is treated as still unpaid and shows the pay
                    // countdown. Any other value shows the payment-processing text.
                    if ("0".equals(content.getPaymentStatus()) || "3".equals(content.getPaymentStatus())){
                        setDataViews("等待您支付","剩余"+content.getPayCountDown()+"未支付，订单自动关闭","","支付","");
                    }else{
                        setDataViews("订单支付处理中","订单已支付，等待处理中","","","");
                    }
                }else{
                    if ("0".equals(content.getPaymentStatus()) || "3".equals(content.getPaymentStatus())){
                        setDataViews("等待您支付","剩余"+content.getPayCountDown()+"未支付，订单自动关闭","","支付","");
                    }else{
                        setDataViews("订单支付处理中","订单已支付，等待处理中","","","");
                    }
                }
            } else if ("2".equals(status) & "3".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    if ("0".equals(content.getPaymentStatus()) || "3".equals(content.getPaymentStatus())){
                        setDataViews("等待您支付","剩余"+content.getPayCountDown()+"未支付，订单自动关闭","","支付","");
                    } else{
                        setDataViews("订单支付处理中","订单已支付，等待处理中","","","");
                    }
                }else{
                    if ("0".equals(content.getPaymentStatus()) || "3".equals(content.getPaymentStatus())){
                        setDataViews("等待您支付","剩余"+content.getPayCountDown()+"未支付，订单自动关闭","","支付","");
                    }else{
                        setDataViews("订单支付处理中","订单已支付，等待处理中","","","");
                    }
                }
            } else if ("3".equals(status) & "2".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待对方支付","剩余"+content.getPayCountDown()+"未支付，订单自动关闭","","提醒支付","");
                }else{
                    setDataViews("等待对方支付","剩余"+content.getPayCountDown()+"未支付，订单自动关闭","","提醒支付","");
                }
            } else if ("3".equals(status) & "3".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待您发货","剩余"+content.getDeliverCountDown()+"未发货，订单自动关闭","","发货","");
                }else{
                    setDataViews("等待您发货","剩余"+content.getDeliverCountDown()+"未发货，订单自动关闭","","发货","");
                }
            } else if ("3".equals(status) & "4".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待您发货","剩余"+content.getDeliverCountDown()+"未发货，订单自动关闭","查看物流","发货","");
                }else{
                    setDataViews("等待您发货","剩余"+content.getDeliverCountDown()+"未发货，订单自动关闭","查看物流","发货","");
                }
            } else if ("4".equals(status) & "3".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待对方发货","剩余"+content.getDeliverCountDown()+"未发货，订单自动关闭","查看物流","提醒发货","");
                }else{
                    setDataViews("等待对方发货","剩余"+content.getDeliverCountDown()+"未发货，订单自动关闭","查看物流","提醒发货","");
                }
            } else if ("4".equals(status) & "4".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待您收货","剩余"+content.getReceiveCountDown()+"未收货，订单自动确认收货","查看物流","确认收货","申诉");
                }else{
                    setDataViews("等待您收货","剩余"+content.getReceiveCountDown()+"未收货，订单自动确认收货","查看物流","确认收货","申诉");
                }
            } else if ("4".equals(status) & "6".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待您收货","剩余"+content.getReceiveCountDown()+"未收货，订单自动确认收货","申诉","确认收货","");
                    // In this pair, the logistics row is filled only when the action type is "0".
                    showLogistic(content.getFirstNewLogis());
                }else{
                    setDataViews("等待您收货","剩余"+content.getReceiveCountDown()+"未收货，订单自动确认收货","申诉","确认收货","");
                }
            } else if ("6".equals(status) & "4".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_wait);
                if ("0".equals(contentStatus)){
                    setDataViews("等待对方收货","剩余"+content.getReceiveCountDown()+"未收货，订单自动确认收货","查看物流","提醒收货","");
                }else{
                    setDataViews("等待对方收货","剩余"+content.getReceiveCountDown()+"未收货，订单自动确认收货","查看物流","提醒收货","");
                    // In this pair, the logistics row is filled only when the action type is not
                    // "0".
                    showLogistic(content.getFirstNewLogis());
                }
            } else if ("6".equals(status) & "6".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_success);
                if ("0".equals(contentStatus)){
                    setDataViews("订单已完成","双方都已收货","删除","查看物流","");
                }else{
                    setDataViews("订单已完成","双方都已收货","删除","查看物流","");
                }
                // A completed order fills the logistics row whichever action type applies.
                showLogistic(content.getFirstNewLogis());
            } else if ("7".equals(status) & "7".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_overtime);
                if ("0".equals(contentStatus)){
                    setDataViews("订单已关闭","订单已取消关闭","删除","","");
                }else{
                    setDataViews("订单已关闭","订单已取消关闭","删除","","");
                }
                content.getIsCloser();
            } else if ("8".equals(status) & "8".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_overtime);
                if ("0".equals(contentStatus)){
                    setDataViews("订单已关闭","订单支付超时关闭","删除","","");
                }else{
                    setDataViews("订单已关闭","订单支付超时关闭","删除","","");
                }
            } else if ("10".equals(status) & "10".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_overtime);
                if ("0".equals(contentStatus)){
                    setDataViews("订单已关闭","订单支付超时关闭","删除","","");
                }else{
                    setDataViews("订单已关闭","订单支付超时关闭","删除","","");
                }
            } else if ("9".equals(status) & "9".equals(oppositeStatus)) {
                // The appeal state uses its own icon and sets no action texts.
                imgStateIcon.setImageResource(R.mipmap.indent_fail);
                if ("0".equals(contentStatus)){
                    setDataViews("订单申诉中","订单正在申诉","","","");
                }else{
                    setDataViews("订单申诉中","订单正在申诉","","","");
                }
            } else if ("11".equals(status) & "11".equals(oppositeStatus)) {
                imgStateIcon.setImageResource(R.mipmap.indent_overtime);
                if ("0".equals(contentStatus)){
                    setDataViews("订单已关闭","订单发货超时关闭","删除","","");
                }else{
                    setDataViews("订单已关闭","订单发货超时关闭","删除","","");
                }
            }
        }

    }

    /**
     * Writes the state headline to tvState and the explanatory line to tvStateCause.
     */
    private void setDataViews(String state, String cause, String cancel, String confirm, String complain) {
        tvState.setText(state);
        tvStateCause.setText(cause);
    }

    /**
     * Ids 1 and 2 both close the screen; any other id is ignored.
     */
    public void success(int id) {
        switch (id) {
            case 1:
                finish();
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
