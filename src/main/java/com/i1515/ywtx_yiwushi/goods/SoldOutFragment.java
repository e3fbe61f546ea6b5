/*
 * Shows the user's sold items in a one-column list with pull-to-refresh and load-more, fetching
 * them ten at a time from the item-manage list endpoint. onCreateView binds the views, wires the
 * refresh layout and requests page "0". Pull-down and pull-up post messages to the handler, which
 * calls getItemList with "0" or with the current pageIndexNumb. Replies fill datas, which the
 * adapter renders, and replies for a page that is no longer current are dropped. Row buttons call
 * goodOperate, which on success reloads this list and the selling fragment held by
 * GoodsManageActivity.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsManageBean;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SoldOutFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.ll_wudianpu)
    LinearLayout llWudianpu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    private Unbinder bind;
    private Context mContext;
    private String className;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    /**
     * Index of the next page to fetch. It is reset to 0 on pull-down and after a successful
     * operation, and onResponse raises it only when the server reports more pages.
     */
    public int pageIndexNumb = 0;
    /**
     * Set from the server's isLastPage flag; while true, load-more is refused before any request
     * is made.
     */
    private boolean isLastPage;
    /**
     * Backing list for GoodsAllAdapter; the row click listeners also read it by position.
     */
    public ArrayList<GoodsManageBean.ContentBean.ItemModelListBean> datas = new ArrayList<>();
    private GoodsAllAdapter adapter;
    /**
     * Becomes true after the first non-empty reply, so the adapter swap in onResponse happens only
     * once per fragment instance.
     */
    private boolean isSetAdapter;
    /**
     * Holds the last reply parsed by goodOperate; its onResponse reads this field rather than its
     * own argument.
     */
    public IsCommitSucceed isCommitSucceed;
    /**
     * The refresh delegates post what 0 (reset and reload the first page) or what 1 (fetch the
     * next page) with zero delay, so the work runs after the delegate call has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: //下拉刷新
                    // Emptying the list and resetting the counter before requesting "0" means the
                    // reply passes the page check in onResponse and fills an empty list.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    getItemList("0");
                    // getItemList only starts an asynchronous request, so the refresh header
                    // closes before the new data arrives.
                    refreshlayout.endRefreshing();
                    break;
                // endLoadingMore runs in onAfter, once the reply is in. Returning true from
                // onBGARefreshLayoutBeginLoadingMore depends on that call.
                case 1://上拉加载更多
                    // Uses the counter that onResponse advanced. For example, after page 0 came
                    // back with isLastPage "0", pageIndexNumb is 1, so "1" is requested.
                    getItemList(pageIndexNumb + "");
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_soldout, container, false);
        // Binding has to come before setBgaRefreshLayout, which uses refreshlayout and
        // recyclerview.
        bind = ButterKnife.bind(this, view);
        // getItemList reads the userId preference through mContext, so it must be set before the
        // first request.
        mContext = getActivity();
        className = getClass().getSimpleName();
        setBgaRefreshLayout();
        getItemList("0");
        return view;
    }

    private void setBgaRefreshLayout() {
        // Makes this fragment the delegate, so pull-down and pull-up reach
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
        refreshlayout.setDelegate(this);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new GoodsAllAdapter();
        recyclerview.setAdapter(adapter);
        //下拉刷新
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshlayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Requests one page of sold items. pageIndex is sent as given, with a fixed page size of 10
     * and fixed filter parameters, and the callbacks update the wait view, datas and the paging
     * state.
     */
    public void getItemList(final String pageIndex) {
        //已售出
        OkHttpUtils.post().url(ClientUtil.GET_ITEM_MANAGE_LIST_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("isBarter", "1")
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("type", "5")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // onResponse reads the parsed bean from its own argument.
                        return new Gson().fromJson(response.body().string(), GoodsManageBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The wait view stays visible until onAfter hides it.
                        llWait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // refreshlayout is null once onDestroyView has unbound the views. A reply
                        // that arrives after that returns here instead of touching views that no
                        // longer exist.
                        if (refreshlayout == null) {
                            return;
                        }
                        // Called after every request, including first-page loads, and not only
                        // after load-more ones.
                        refreshlayout.endLoadingMore();
                        llWait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(className, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        GoodsManageBean goodsManageBean = (GoodsManageBean) response;
                        // Drops replies once the views are unbound, and drops replies for a page
                        // other than "0" or the current counter. For example, if page "2" is in
                        // flight when a pull-down resets pageIndexNumb to 0, the late "2" reply is
                        // ignored so it cannot append to the fresh list.
                        if (llWudianpu == null || (!"0".equals(pageIndex) && !pageIndex.equals(String.valueOf(pageIndexNumb)))) {
                            return;
                        }
                        // Only code "0" counts as success; any other code shows the server's
                        // message.
                        if ("0".equals(goodsManageBean.getCode())) {
                            if (goodsManageBean.getContent().getItemModelList().size() > 0) {
                                // A counter of 0 means this is the first page, so old rows are
                                // replaced instead of appended to. For example, on the first load
                                // 10 items are added and the counter then moves to 1.
                                if(pageIndexNumb==0){
                                    datas.clear();
                                }
                                datas.addAll(goodsManageBean.getContent().getItemModelList());
                                adapter.notifyDataSetChanged();

                                // The new adapter reads the same datas list, so the rows added
                                // above are still shown after the swap.
                                if (!isSetAdapter) {
                                    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                    adapter = new GoodsAllAdapter();
                                    recyclerview.setAdapter(adapter);
                                    isSetAdapter = true;
                                }
                                // "0" means more pages remain, so the counter moves on to the next
                                // page; otherwise it stays and load-more is blocked from then on.
                                if ("0".equals(goodsManageBean.getContent().getIsLastPage())) {
                                    isLastPage = false;
                                    pageIndexNumb++;
                                } else {
                                    isLastPage = true;
                                }
                                if (datas.size() == 0) { //无商品时
                                    llWudianpu.setVisibility(View.VISIBLE);
                                } else {
                                    llWudianpu.setVisibility(View.GONE);
                                }
                            }else{
                                // An empty first page clears any old rows, so the empty view below
                                // becomes visible.
                                if (pageIndexNumb == 0) {
                                    datas.clear();
                                }
                                if (datas.size() == 0) { //无商品时
                                    llWudianpu.setVisibility(View.VISIBLE);
                                } else {
                                    llWudianpu.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.Show(mContext, goodsManageBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null checks in the request callbacks rely on.
        bind.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network, the refresh header is closed at once and no request is made.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(0, 0L);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            // Returning false keeps the layout out of its loading-more state, so no endLoadingMore
            // call is needed for this path.
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
                return false;
            }
            handler.sendEmptyMessageDelayed(1, 0L);
            return true;
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
        }
        return false;
    }

    /**
     * Looks up every row view once per holder, so binding a row only sets text, visibility and
     * listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsPic;
        TextView goodsName;
        TextView goodsPrice;
        TextView tv_compare;
        TextView tv_see_details;
        TextView sell_out;
        TextView tv_browse;
        TextView tv_delete;
        TextView tv_needs_content;
        TextView tv_user_name;
        TextView tv_item_creation_time;
        RelativeLayout rl_goods_desc;
        public MyViewHolder(View itemView) {
            super(itemView);
            goodsPic = (ImageView) itemView.findViewById(R.id.img_item_goods_icon);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_compare = (TextView) itemView.findViewById(R.id.tv_compare);
            tv_see_details = (TextView) itemView.findViewById(R.id.tv_see_details);
            sell_out = (TextView) itemView.findViewById(R.id.sell_out);
            tv_browse = (TextView) itemView.findViewById(R.id.tv_browse);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_needs_content = (TextView) itemView.findViewById(R.id.tv_needs_content);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_item_creation_time = (TextView) itemView.findViewById(R.id.tv_item_creation_time);
            rl_goods_desc = (RelativeLayout) itemView.findViewById(R.id.rl_goods_desc);
        }
    }

    /**
     * Reads datas directly, so the item count and each row follow any change to the list once it
     * is notified.
     */
    class GoodsAllAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_goods_all_fragment, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // Glide is called only for a non-empty image string, with loading and failure
            // drawables while the image loads or if it fails.
            if (datas.get(position).getDefaultImg().length() > 0) {
                Glide.with(getActivity()).load(datas.get(position).getDefaultImg()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure).into(myHolder.goodsPic);
            }
            myHolder.goodsName.setText(datas.get(position).getName());
            myHolder.goodsPrice.setText("￥" + datas.get(position).getPrice());
            myHolder.tv_needs_content.setText(datas.get(position).getDemandName());
            String status = datas.get(position).getStatus();
            LogUtil.Logi("TAG", "商品状态信息==========" + status);
            // Status "1" shows only sell_out, and "5" shows browse and delete. Any other status
            // leaves the three views as the layout or an earlier bind of this recycled holder left
            // them.
            switch (status) {
                case "1":
                    myHolder.tv_browse.setVisibility(View.GONE);
                    myHolder.sell_out.setVisibility(View.VISIBLE);
                    myHolder.tv_delete.setVisibility(View.GONE);
                    break;
                case "5": //已售出
                    myHolder.tv_browse.setVisibility(View.VISIBLE);
                    myHolder.sell_out.setVisibility(View.GONE);
                    myHolder.tv_delete.setVisibility(View.VISIBLE);
                    break;
            }
            // Listeners are set again on every bind and capture the position from that bind.
            myHolder.tv_compare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.Show(mContext, "一键比价被点击了");
                }
            });
            myHolder.tv_see_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the release screen with this item's id.
                    Intent intent = new Intent(getActivity(), ReleaseGoodsActivity.class);
                    intent.putExtra("itemId",datas.get(position).getItemId());
                    startActivity(intent);
                }
            });
            myHolder.sell_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the "down" operation for the item at the captured position.
                    if (datas.size() > 0) {
                        goodOperate(datas.get(position).getItemId(), "down");
                    }
                }
            });
            myHolder.tv_browse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the "apply" operation for this item.
                    goodOperate(datas.get(position).getItemId(),"apply");
                }
            });
            myHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-cancelable confirmation dialog, so only its two buttons can close it.
                    // The buttons are looked up after show(), once the dialog has installed the
                    // inflated layout.
                    final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    LinearLayout layout = (LinearLayout) ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.shanchu, null);
                    dialog.setView(layout);
                    dialog.show();
                    dialog.setCancelable(false);
                    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The "delete" request is sent only after the user confirms.
                            dialog.dismiss();
                            //删除状态
                            goodOperate(datas.get(position).getItemId(), "delete");
                        }
                    });
                }
            });
            myHolder.rl_goods_desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the item's detail screen with its id and name.
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("itemId", datas.get(position).getItemId());
                    intent.putExtra("itemName", datas.get(position).getName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    /**
     * Posts one operation string for the given item ids, with the shared headers from
     * WelcomeActivity. On success it refreshes this list and resets paging in the sibling
     * fragments.
     */
    public void goodOperate(String itemIds, String operation) {
        OkHttpUtils.post().url(ClientUtil.SET_ITEM_MANAGE_URL)
                .addParams("userId", PrefUtils.getString(mContext,"userId"))
                .addParams("itemIds",itemIds)
                .addParams("operation",operation)
                .headers(WelcomeActivity.headMap)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Stored in the field because onResponse reads the result from there.
                isCommitSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                return isCommitSucceed;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi("TAG","网络异常信息"+e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                // On success, this list goes back to page 0 and reloads. The selling fragment's
                // counter and list are reset and it reloads as well, while the all-goods fragment
                // only gets its counter reset.
                if("0".equals(isCommitSucceed.getCode())){
                    ToastUtils.Show(mContext,"操作成功");
                    // A null activity means the fragment is detached, and a null llWait means its
                    // views are unbound. In either case nothing is reloaded, because the code
                    // below needs both.
                    if (getActivity() == null || llWait == null) {
                        return;
                    }
                    pageIndexNumb = 0;
                    getItemList("0");
                    ((GoodsManageActivity) getActivity()).goodsAllFragment.pageIndexNumb=0;
                    ((GoodsManageActivity) getActivity()).sellingGoodsFragment.pageIndexNumb=0;
                    ((GoodsManageActivity) getActivity()).sellingGoodsFragment.datas.clear();
                    ((GoodsManageActivity) getActivity()).sellingGoodsFragment.getItemList("0");
                }else{
                    // A failed operation is only logged, so the user sees no message for it.
                    LogUtil.Logi("TAG",isCommitSucceed.getMsg());
                }
            }
        });
    }
}
