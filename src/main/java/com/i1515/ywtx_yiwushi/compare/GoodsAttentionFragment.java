/*
 * Shows a single-column, paged list of compared goods for the host activity's itemName, posting
 * the page index, a size of 10 and the filter strings to the compare URL. onCreateView binds the
 * views and sets up the refresh layout and adapter before the first request for page "0".
 * Pull-down refresh posts handler message 0, which clears the list, paging and filters and asks
 * for page "0" again. Load-more posts message 1, which asks for page pageIndexNumb. datas is
 * shared by the adapter and the response callback. requestGeneration and the page check keep late
 * responses from mixing into the current list.
 */
package com.i1515.ywtx_yiwushi.compare;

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
import com.i1515.ywtx_yiwushi.bean.GoodsCompareBean;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsAttentionFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.ll_wudianpu)
    LinearLayout llWudianpu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    /**
     * Index of the next page to request. It rises by one only when a non-empty, non-last page is
     * accepted, and message 0 resets it to 0.
     */
    public int pageIndexNumb = 0;
    public IsCommitSucceed isCommitSucceed;
    /**
     * Backing list read by GoodsAllAdapter. It is replaced or appended to by onResponse and
     * emptied by message 0.
     */
    public ArrayList<GoodsCompareBean.ContentBean.ItemListBean> datas = new ArrayList<>();
    private Context mContext;
    private GoodsAllAdapter adapter;
    private Unbinder bind;
    /**
     * Set from the server's isLastPage flag on each accepted non-empty page. While it is true,
     * load-more is refused.
     */
    private boolean isLastPage;
    /**
     * Starts false, so the first non-empty response installs a fresh adapter and layout manager
     * once. After that, only notifyDataSetChanged is used.
     */
    private boolean isSetAdapter;
    /**
     * Counter that invalidates responses to earlier requests. Each page "0" request increments it,
     * and each callback compares its captured copy against it.
     */
    private int requestGeneration;
    private final String TAG = "GoodsAttentionFragment";
    public List<GoodsCompareBean.ContentBean.SiteListBean> siteList;
    public List<GoodsCompareBean.ContentBean.BrandListBean> brandList;
    private String itemName;
    /**
     * The filter values are sent as-is with each request. Empty strings mean no filter, and
     * clearFilterData restores that state.
     */
    public String minPrice = "";
    public String maxPrice = "";
    public String siteId = "";
    public String brandId = "";
    public String classId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_soldout, container, false);
        // Binding must come first, because setBgaRefreshLayout and the request callbacks use the
        // bound views.
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        // The host activity must be a GoodsCompareActivity; any other host makes this cast throw
        // ClassCastException.
        itemName = ((GoodsCompareActivity) getActivity()).itemName;
        setBgaRefreshLayout();
        getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);//从第一页开始请求
        return view;
    }

    private void clearFilterData() {
        minPrice = "";
        maxPrice = "";
        siteId = "";
        brandId = "";
        classId = "";
    }

    private void setBgaRefreshLayout() {
        // Routes pull-down and load-more gestures to the two delegate methods below.
        refreshlayout.setDelegate(this);
        // A span count of 1 makes the grid a single-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new GoodsAllAdapter();
        recyclerview.setAdapter(adapter);
        // The true argument enables the load-more footer, which onBGARefreshLayoutBeginLoadingMore
        // relies on.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshlayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
    }

    /**
     * pageNumb is a decimal string. "0" starts a new listing, and any other value must equal
     * pageIndexNumb for its response to be kept.
     */
    public void getCompareList(final String pageNumb,String itemName,String minPrice,String maxPrice,String siteId,String brandId,String classId) {
        // Example: after loading page "2", a refresh sends "0" and the generation goes from 3 to
        // 4, so a page "2" reply still tagged 3 is dropped.
        if ("0".equals(pageNumb)) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        OkHttpUtils.post().url(ClientUtil.GET_ITEM_COMPARE_URL).addParams("pageIndex", pageNumb)
                .addParams("pageSize","10").addParams("keyWord",itemName).addParams("sortType","2").
                addParams("minPrice",minPrice).addParams("maxPrice",maxPrice).addParams("siteId",siteId).
                addParams("brandId",brandId).addParams("classId",classId).build().
                execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The parsed bean is returned, and onResponse reads it from its response
                        // argument.
                        return new Gson().fromJson(response.body().string(), GoodsCompareBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The callbacks can run after onDestroyView has unbound the views, so a
                        // null view is skipped.
                        if (llWait != null) {
                            llWait.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (llWait != null) {
                            llWait.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors only log and toast. pageIndexNumb is unchanged, so the next
                        // load-more asks for the same page again.
                        LogUtil.Logi(TAG,"---------exception--------"+e.getMessage());
                        ToastUtils.Show(mContext, "网络连接错误，请稍后重试！");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        GoodsCompareBean goodsCompareBean = (GoodsCompareBean) response;
                        // Responses from before the latest first-page request, for a page that is
                        // no longer the next one, or after the views were released are ignored.
                        if (recyclerview == null || generation != requestGeneration
                                || (!"0".equals(pageNumb) && !pageNumb.equals("" + pageIndexNumb))) {
                            return;
                        }
                        // Only code "0" is handled as data. Any other code just logs the server
                        // message.
                        if ("0".equals(goodsCompareBean.getCode())) {
                            // An empty later page leaves datas, paging state, brandList and
                            // siteList unchanged. An empty first page shows the emptied list and
                            // the empty view.
                            if (goodsCompareBean.getContent().getItemList().size() > 0) {
                                // When the index is still 0, this is the first page, so it
                                // replaces the list instead of appending.
                                if(pageIndexNumb == 0){
                                    datas.clear();
                                }
                                datas.addAll(goodsCompareBean.getContent().getItemList());

                                if (!isSetAdapter) {
                                    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                    adapter = new GoodsAllAdapter();
                                    recyclerview.setAdapter(adapter);
                                    isSetAdapter = true;
                                }
                                // Example: an accepted page 0 that is not last moves pageIndexNumb
                                // to 1, so the next load-more requests "1".
                                if ("0".equals(goodsCompareBean.getContent().getIsLastPage())) {//等于0是没有到尾页
                                    isLastPage = false;
                                    pageIndexNumb++;
                                } else {                     //否则已到尾页
                                    isLastPage = true;
                                }
                                if (datas.size() == 0) {
                                    llWudianpu.setVisibility(View.VISIBLE);
                                } else {
                                    if (llWudianpu != null) {
                                        llWudianpu.setVisibility(View.GONE);
                                    }
                                }
                                // Must follow the addAll above so the adapter redraws the new
                                // rows.
                                adapter.notifyDataSetChanged();
                                // Brand and site lists are overwritten by those from the latest
                                // accepted page.
                                brandList = goodsCompareBean.getContent().getBrandList();
                                siteList = goodsCompareBean.getContent().getSiteList();
                            } else if (pageIndexNumb == 0) {
                                datas.clear();
                                llWudianpu.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            LogUtil.Logi(TAG, goodsCompareBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields, so the request callbacks must check for null before
        // touching them.
        bind.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The work is posted to the handler with zero delay, so it runs after this delegate
        // callback returns.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            // Without a network, the refresh indicator is closed at once and no request is made.
            refreshLayout.endRefreshing();
        }
    }

    //上拉加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the layout whether a load is under way. It is false when on the
        // last page or offline, so no footer spinner stays open.
        boolean isLoadMore = false;
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
                isLoadMore = true;
            }
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
        }
        return isLoadMore;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsPic;
        TextView goodsName;
        TextView goodsDesc;
        TextView goodsPrice;
        TextView goodsEvaluate;
        RelativeLayout rl_goods_compare;

        public MyViewHolder(View itemView) {
            super(itemView);
            goodsPic = itemView.findViewById(R.id.iv_good_img);
            goodsName = itemView.findViewById(R.id.tv_name);
            goodsDesc = itemView.findViewById(R.id.tv_source);
            goodsPrice = itemView.findViewById(R.id.tv_price);
            goodsEvaluate = itemView.findViewById(R.id.tv_evaluate);
            rl_goods_compare = itemView.findViewById(R.id.rl_goods_compare);
        }
    }

    /**
     * Renders one row per entry of datas. Tapping a row opens GoodsCompareWeb with the item's URL
     * and name.
     */
    class GoodsAllAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_good_compare_line, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // An image load is started only for a non-empty picture URL. While loading, the
            // placeholder shows, and on failure the error image shows.
            if (datas.get(position).getSppic().length() > 0) {
                Glide.with(getActivity()).load(datas.get(position).getSppic())
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.load_failure)
                        .into(myHolder.goodsPic);
            }
            myHolder.goodsName.setText(datas.get(position).getSpname());
            myHolder.goodsPrice.setText(getString(R.string.rmb)+datas.get(position).getSpprice());
            myHolder.goodsDesc.setText("价格来时【"+datas.get(position).getSiteName() + "】");
            myHolder.goodsEvaluate.setText("有"+datas.get(position).getCommentCount()+"人评价");
            // The extras "url" and "goodsName" are the keys GoodsCompareWeb reads in onCreate.
            myHolder.rl_goods_compare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsCompareWeb.class);
                    intent.putExtra("url", datas.get(position).getSpurl());
                    intent.putExtra("goodsName",datas.get(position).getSpname());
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
     * Created on the main thread, so both messages run there and can touch views and datas.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Refresh clears rows, page index and filters, then requests the first page.
                // endRefreshing is called right after sending, not when the response arrives.
                case 0:
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    clearFilterData();
                    getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);
                    refreshlayout.endRefreshing();
                    break;
                case 1:
                    // Requests the current pageIndexNumb, which onResponse advances once that page
                    // is accepted.
                    getCompareList(""+pageIndexNumb,itemName,minPrice,maxPrice,siteId,brandId,classId);
                    refreshlayout.endLoadingMore();
                    break;
                default:
                    break;
            }
        }
    };
}
