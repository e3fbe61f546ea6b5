/*
 * Shows the user's goods as a paged list in a RecyclerView inside a pull-to-refresh layout, and
 * lets each row start an operation on its goods item. onCreateView binds the views, sets up the
 * refresh layout and adapter, and requests page 0. Each response is parsed into goodsManageBean
 * and appended to datas, which the adapter reads directly. Pull-down refresh and load-more go
 * through a Handler that resets or reuses pageIndexNumb before calling getItemList. A successful
 * row operation in goodOperate reloads this list and the host activity's selling list, and request
 * callbacks check the bound views for null because onDestroyView unbinds them.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

public class GoodsAllFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.ll_wudianpu)
    LinearLayout llWudianpu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;

    /**
     * This is the adapter the list is using. onResponse replaces it once, guarded by isSetAdapter,
     * so later notify calls reach the replacement.
     */
    private GoodsAllAdapter adapter;
    /**
     * Set from each non-empty page's isLastPage flag, where "0" means more pages follow.
     * onBGARefreshLayoutBeginLoadingMore refuses to load while it is true.
     */
    private boolean isLastPage;
    /**
     * The rows shown by the adapter, which every click handler also reads by position. They are
     * cleared when a page arrives while pageIndexNumb is 0, and appended to otherwise.
     */
    public ArrayList<GoodsManageBean.ContentBean.ItemModelListBean> datas = new ArrayList<>();
    /**
     * Holds the last parsed list response. parseNetworkResponse writes it and onResponse reads it,
     * instead of using the response argument.
     */
    private GoodsManageBean goodsManageBean;
    /**
     * False until the first non-empty page installs a fresh layout manager and adapter.
     */
    private boolean isSetAdapter;
    /**
     * Holds the last parsed operation result, written in parseNetworkResponse and read in
     * onResponse.
     */
    public IsCommitSucceed isCommitSucceed;
    private Context mContext;
    private String className;
    /**
     * The next page index to request, where 0 also means the next non-empty response replaces
     * datas. For example, page 0 arrives with isLastPage "0", so this becomes 1 and load-more
     * sends "1".
     */
    public int pageIndexNumb = 0;
    /**
     * The unbinder from ButterKnife, released in onDestroyView.
     */
    private Unbinder bind;

    public ArrayList<GoodsManageBean.ContentBean.ItemModelListBean> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference without notifying the adapter.
     */
    public void setDatas(ArrayList<GoodsManageBean.ContentBean.ItemModelListBean> datas) {
        this.datas = datas;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_all, container, false);
        // Binding must come before setBgaRefreshLayout, which uses refreshlayout and recyclerview.
        bind = ButterKnife.bind(this, view);
        LogUtil.Logi("tag","商品管理全部");
        // mContext has to be set before getItemList, which reads the stored userId through it.
        mContext = getActivity();
        className = this.getClass().getSimpleName();
        setBgaRefreshLayout();
        // The first load always asks for page 0. Whether datas is cleared on its response depends
        // on pageIndexNumb, which starts at 0.
        getItemList( "0");
        return view;
    }

    /**
     * Routes refresh and load-more callbacks to this fragment, and shows rows in a one-column grid
     * backed by datas.
     */
    private void setBgaRefreshLayout() {
        refreshlayout.setDelegate(this);
        // RecyclerView是通过LayoutManager来确定如何摆放它的Item项
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),1));
        adapter = new GoodsAllAdapter();
        recyclerview.setAdapter(adapter);
        // 通过代码方式设置正在加载时要显示的自定义视图
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshlayout.setRefreshViewHolder(viewHolder);
    }

    //商品管理列表查询
    public void getItemList(final String pageIndex) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_MANAGE_LIST_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("isBarter", "1")
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("type", "0")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is parsed here, before onResponse, into the shared field.
                        goodsManageBean = new Gson().fromJson(response.body().string(), GoodsManageBean.class);
                        return goodsManageBean;
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The wait layout stays visible until onAfter hides it.
                        llWait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The view may already be unbound when a request finishes. In that case
                        // nothing is touched.
                        if (refreshlayout == null) {
                            return;
                        }
                        // Load-more is ended after every finished request, including page 0 and
                        // failed ones.
                        refreshlayout.endLoadingMore();
                        llWait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(className, "---------exception--------" + e.getMessage());
                        // A failure only shows a toast. pageIndexNumb is unchanged, so the next
                        // load-more asks for the same page again.
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The views are unbound once onDestroyView has run, so the response is
                        // dropped.
                        if (llWudianpu == null) {
                            return;
                        }
                        // A code of "0" means success. Any other code shows the server's message
                        // and leaves datas as it was.
                        if ("0".equals(goodsManageBean.getCode()) ){
                            if (goodsManageBean.getContent().getItemModelList().size() > 0) {
                                // A first-page response replaces the old rows instead of adding to
                                // them.
                                if (pageIndexNumb == 0){
                                    datas.clear();
                                }
                                datas.addAll(goodsManageBean.getContent().getItemModelList());
                                //通知adapter适配器数据更新
                                adapter.notifyDataSetChanged();
                                // On the first non-empty page, a new layout manager and adapter
                                // are installed. The new adapter reads the same datas, so it shows
                                // the rows just added.
                                if (!isSetAdapter){
                                    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),1));
                                    adapter = new GoodsAllAdapter();
                                    recyclerview.setAdapter(adapter);
                                    isSetAdapter = true;
                                }
                                // Only "0" advances the page. Any other value marks the last page
                                // and leaves pageIndexNumb where it is.
                                if ("0".equals(goodsManageBean.getContent().getIsLastPage())) {
                                    isLastPage = false;
                                    pageIndexNumb++;
                                }else {
                                    isLastPage = true;
                                }
                                //如果信息列表总数为0，显示无数据时的布局
                                if (datas.size() == 0) {
                                    llWudianpu.setVisibility(View.VISIBLE);
                                } else {
                                    llWudianpu.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty page clears the rows only when it is page 0, which
                                // shows llWudianpu. An empty later page keeps the rows, and it
                                // changes neither isLastPage nor pageIndexNumb.
                                if (pageIndexNumb == 0){
                                    datas.clear();
                                }
                                //如果信息列表总数为0，显示无数据时的布局
                                if (datas.size() == 0) {
                                    llWudianpu.setVisibility(View.VISIBLE);
                                } else {
                                    llWudianpu.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            ToastUtils.Show(mContext,goodsManageBean.getMsg());
                        }
                    }
                });
    }


    /**
     * Message 0 refreshes from page 0 and message 1 loads the page in pageIndexNumb. Both are sent
     * with no delay from the refresh layout callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The list is emptied and redrawn at once, before the new page arrives. The
                    // refresh indicator is stopped right after the request is sent, not when it
                    // finishes.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    getItemList( "0");
                    refreshlayout.endRefreshing();
                    break;
                case 1:
                    // This is the page that onResponse advanced to after the previous non-empty
                    // page.
                    getItemList( "" + pageIndexNumb);
                    break;
            }
        }
    };
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        boolean network = NetStateUtil.isNetworkAvailable(getActivity());
        if (network) {
            // 切换到UI主线程执行
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            // With no network, the indicator is stopped at once because no request is made.
            refreshLayout.endRefreshing();
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells BGARefreshLayout whether loading more has started. It is false
        // when offline or on the last page, and then no request is sent.
        boolean loadMore = false;
        boolean network = NetStateUtil.isNetworkAvailable(getActivity());
        if (network) {
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
            } else {
                loadMore = true;
                // 切换到UI主线程执行
                handler.sendEmptyMessageDelayed(1, 0);
            }
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
        }
        return loadMore;
    }


    /**
     * Reads the fragment's datas directly, so getItemCount always equals datas.size().
     */
    class GoodsAllAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated against the parent for layout params but not attached, as
            // RecyclerView attaches it itself.
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_goods_all_fragment, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            // An empty URL clears the image view.
            LogUtil.Logi("图片地址", datas.get(position).getDefaultImg());
            if (datas.get(position).getDefaultImg().length() > 0) {
                Glide.with(getActivity())
                        .load(datas.get(position).getDefaultImg())
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.load_failure)
                        .into(myHolder.goodsPic);
            } else {
                // Clearing cancels any Glide load still pending on this reused holder, so an
                // earlier row's image cannot appear here.
                Glide.clear(myHolder.goodsPic);
                myHolder.goodsPic.setImageDrawable(null);
            }
            myHolder.goodsName.setText(datas.get(position).getName());
            // The price is shown after a ￥ sign.
            myHolder.goodsPrice.setText("￥"+datas.get(position).getPrice());
            myHolder.tv_needs_content.setText(datas.get(position).getDemandName());
            String status = datas.get(position).getStatus();
            LogUtil.Logi("TAG","商品状态信息=========="+status);
            // Only "1" and "5" show any of these three views; any other status hides them all.
            switch (status){
                case "1":
                    myHolder.tv_browse.setVisibility(View.GONE);
                    myHolder.sell_out.setVisibility(View.VISIBLE);
                    myHolder.tv_delete.setVisibility(View.GONE);
                    break;
                case "5":
                    myHolder.tv_browse.setVisibility(View.VISIBLE);
                    myHolder.sell_out.setVisibility(View.GONE);
                    myHolder.tv_delete.setVisibility(View.VISIBLE);
                    break;
                default:
                    myHolder.tv_browse.setVisibility(View.GONE);
                    myHolder.sell_out.setVisibility(View.GONE);
                    myHolder.tv_delete.setVisibility(View.GONE);
                    break;
            }
            // Listeners are set again on every bind and capture this position. Each one reads
            // datas at click time.
            myHolder.tv_compare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.Show(mContext,"一键比价被点击了");
                }
            });
            myHolder.tv_see_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(),ReleaseGoodsActivity.class);
                    intent.putExtra("itemId",datas.get(position).getItemId());
                    startActivity(intent);
                }
            });
            //商品操作（下架、申请浏览、删除商品）
            myHolder.sell_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this handler checks that datas is non-empty before reading the row.
                    if (datas.size() > 0) {
                        goodOperate(datas.get(position).getItemId(), "down");
                    }
                }
            });
//            申请浏览
            myHolder.tv_browse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goodOperate(datas.get(position).getItemId(), "apply");
                }
            });
            //删除商品
            myHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation before deleting.
                    final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    LayoutInflater inflater = (LayoutInflater)getActivity(). getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.shanchu, null);
                    dialog.setView(layout1);
                    dialog.show();
                    // Since it cannot be cancelled, only the two buttons close the dialog.
                    dialog.setCancelable(false);
                    // The buttons are found only after show(), because the dialog installs its
                    // content view when it is first shown.
                    Button  btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
                    btn_cancel.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Deletion runs only after confirming, and the dialog is dismissed
                            // first.
                            goodOperate(datas.get(position).getItemId(), "delete");
                        }
                    });
                }
            });
            myHolder.rl_goods_desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The details screen gets both the item's id and its name.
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

    //商品管理操作
    public void goodOperate(String itemIds, String operation) {
        OkHttpUtils
                .post()
                .url(ClientUtil.SET_ITEM_MANAGE_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("itemIds", itemIds)
                .addParams("operation", operation)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        isCommitSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged. No toast is shown and neither list reloads.
                        LogUtil.Logi("TAG", "网络异常信息" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if ("0".equals(isCommitSucceed.getCode())) {
                            ToastUtils.Show(mContext, "操作成功");
                            // After any successful action, while attached, this list reloads from page 0, and so
                            // does the selling list, which is cleared first; this cast needs the
                            // host to be GoodsManageActivity.
                            if (getActivity() == null) {
                                return;
                            }
                            pageIndexNumb = 0;
                            getItemList("0");
                            ((GoodsManageActivity) getActivity()).sellingGoodsFragment.pageIndexNumb = 0;
                            ((GoodsManageActivity) getActivity()).sellingGoodsFragment.datas.clear();
                            ((GoodsManageActivity) getActivity()).sellingGoodsFragment.getItemList("0");
                        } else {
                            // A non-zero code is only logged, and neither list reloads.
                            LogUtil.Logi("TAG", isCommitSucceed.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. Later request callbacks see those nulls, which is
        // why they return early.
        bind.unbind();
    }

    /**
     * Looks up each row's views once, when the holder is created, so that binding only sets their
     * content.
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

}
