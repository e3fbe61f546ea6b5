/*
 * Binds a list of exchange orders to RecyclerView rows. Each row shows a masked order number and
 * two sides of the order: the incoming side (getChangeIn) in the plain views and the outgoing side
 * (getChangeOut) in the *_change views. replaceAll swaps in a new list and refreshes every row,
 * and getItemCount treats a null list as empty. onBindViewHolder passes the element at the row
 * position to the holder's setData, which fills the text, the styled totals and the first-product
 * images via Glide, and sets a click handler that opens OrderDetailActivity.
 */
package com.i1515.ywtx_yiwushi.order;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.order.bean.OrderBean;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    public static final String TAG = "OrderListAdapter";

    /**
     * Null until replaceAll is called; the list is held by reference, so outside changes show up
     * only after a notify call.
     */
    public List<OrderBean.Content.OrderListBean> orderBean = null;

    private TextView pay_order;
    private String status = "";
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public void setStatus(String status){
        this.status = status;
    }

    /**
     * 替换请求成功的数据
     * @param datas
     */
    public void replaceAll(List<OrderBean.Content.OrderListBean> datas) {
        this.orderBean = datas;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from
                (parent.getContext()).inflate(R.layout.item_list_good, null));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(final  OrderViewHolder holder, int position) {
        holder.position = position;
        // orderBean is non-null here, because getItemCount returns 0 while it is null and so no
        // rows are bound.
        holder.setData(orderBean.get(position));
    }

    /**
     * 设置item数量
     */
    @Override
    public int getItemCount() {

        return orderBean == null ? 0:orderBean.size();
    }

    /**
     * 直接继承ViewHolder
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Updated on every bind so the holder knows which row it currently shows.
         */
        int position = -1;
        TextView tv_order_num, tv_order_state, tv_name_good, tv_order_price, tv_order_total,tv_order_total_change,tv_name_good_change,tv_order_price_change,textView2,textView3;
        ImageView iv_pic_good,iv_pic_good_change;
        LinearLayout rl_root;

        public OrderViewHolder(View itemView) {
            super(itemView);
            tv_order_num = (TextView) itemView.findViewById(R.id.tv_order_num);//订单号
            tv_order_state = (TextView) itemView.findViewById(R.id.tv_order_state);//订单状态

            iv_pic_good = (ImageView) itemView.findViewById(R.id.iv_pic_good);//商品图片
            tv_name_good = (TextView) itemView.findViewById(R.id.tv_name_good);//名称
            tv_order_price = (TextView) itemView.findViewById(R.id.tv_price_good);//价格
            tv_order_total = (TextView) itemView.findViewById(R.id.tv_order_total);//商品总额
            tv_order_total_change = (TextView) itemView.findViewById(R.id.tv_order_total_change);//商品总额

            iv_pic_good_change = (ImageView) itemView.findViewById(R.id.iv_pic_good_change);//商品图片
            tv_name_good_change = (TextView) itemView.findViewById(R.id.tv_name_good_change);//名称
            tv_order_price_change = (TextView) itemView.findViewById(R.id.tv_price_good_change);//价格

            textView2 = (TextView) itemView.findViewById(R.id.textView2);//用户姓名
            textView3 = (TextView) itemView.findViewById(R.id.textView3);//用户姓名


            rl_root = (LinearLayout) itemView.findViewById(R.id.rl_root);
        }
        void setData(final OrderBean.Content.OrderListBean data) {
            // Masks long numbers. Over 12 chars keeps the first 8 and the last 4, so the 16-char
            // "1234567890123456" becomes "12345678****3456". 9 to 12 chars shows the whole number
            // plus "****", and 8 or fewer shows it unchanged. A null or empty number sets no text.
            if (data.getOrderNo() != null && !"".equals(data.getOrderNo())) {
                if(data.getOrderNo().length() > 8){
                    if(data.getOrderNo().length() > 12){
                        tv_order_num.setText("订单号：" + data.getOrderNo().substring(0, 8) + "****" + data.getOrderNo().substring(data.getOrderNo().length() - 4, data.getOrderNo().length()));
                    } else {
                        tv_order_num.setText("订单号：" + data.getOrderNo() + "****");
                    }
                } else {
                    tv_order_num.setText("订单号：" + data.getOrderNo());
                }
            }


            // Splits the styling at "¥". For count 3 and amount 50 the text is "共3件商品 总价值：¥50" and
            // "¥" sits at index 10, so "¥50" is drawn 1.2 times larger and the whole string is
            // bold. The index grows with the number of digits in the count.
            String totle = "共" +data.getChangeIn().getCount()+"件商品 总价值：¥"+data.getChangeIn().getAmount();
            int index = totle.indexOf("¥");
            SpannableString spannableString = new SpannableString(totle);
            spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), index, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
            tv_order_total.setText(spannableString);


            // Same styling as the incoming total, built from the outgoing side.
            String totleout = "共" +data.getChangeOut().getCount()+"件商品 总价值：¥"+data.getChangeOut().getAmount();
            int indexout = totleout.indexOf("¥");
            SpannableString spannableStringOut = new SpannableString(totleout);
            spannableStringOut.setSpan(new RelativeSizeSpan(1.0f), 0, indexout, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringOut.setSpan(new RelativeSizeSpan(1.2f), indexout, spannableStringOut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringOut.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringOut.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
            tv_order_total_change.setText(spannableStringOut);


            //入
            textView2.setText(data.getChangeIn().getUserRealName());
            // Only the first product of each side is shown, so getChangeIn and getChangeOut must
            // both be non-null with at least one product, or binding throws.
            tv_name_good.setText(data.getChangeIn().getProducts().get(0).getProductName());
            tv_order_price.setText("¥" + data.getChangeIn().getProducts().get(0).getPrice() + " x " +
                    data.getChangeIn().getProducts().get(0).getChangeNum());
            // Glide shows R.mipmap.loading while the image loads and R.mipmap.load_failure if
            // loading fails.
            Glide.with(itemView.getContext())
                    .load(data.getChangeIn().getProducts().get(0).getPic())
                    .placeholder(R.mipmap.loading)
                    .error(R.mipmap.load_failure)
                    .into(iv_pic_good);

            //出
            textView3.setText(data.getChangeOut().getUserRealName());
            tv_name_good_change.setText(data.getChangeOut().getProducts().get(0).getProductName());
            tv_order_price_change.setText("¥" + data.getChangeOut().getProducts().get(0).getPrice() + " x " +
                    data.getChangeOut().getProducts().get(0).getChangeNum());
            Glide.with(itemView.getContext())
                    .load(data.getChangeOut().getProducts().get(0).getPic())
                    .placeholder(R.mipmap.loading)
                    .error(R.mipmap.load_failure)
                    .into(iv_pic_good_change);


            // A new listener is set on each bind so a click uses this row's current data; the
            // detail screen receives the order number and the incoming side's user id.
            rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //具体详情界面
                    Intent intent = new Intent(itemView.getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderNo", data.getOrderNo());
                    intent.putExtra("userId", data.getChangeIn().getUserId());
                    itemView.getContext().startActivity(intent);
                }
            });

        }
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

}
