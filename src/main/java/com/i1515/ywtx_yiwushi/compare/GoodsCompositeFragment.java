/*
 * Shows a paged, pull-to-refresh list of compared goods for the keyword that the hosting
 * GoodsCompareActivity supplies. onCreateView binds the views, installs the adapter and the
 * refresh delegate, then requests page 0. getCompareList posts the keyword, the page index and
 * five filter strings, and its callback appends the parsed items to datas, which the inner adapter
 * reads directly. Pull-down and pull-up gestures post messages to handler. It either resets the
 * list, page counter and filters and fetches page 0 again, or fetches page pageIndexNumb. Only the
 * response callback advances pageIndexNumb and isLastPage, so the next load-more depends on the
 * last non-empty successful page.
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsCompareBean;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsCompositeFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Backing list for the adapter, whose getItemCount and onBindViewHolder read it by position,
     * so every change must be followed by a notify call; after setDatas the adapter reads the new
     * list.
     */
    public ArrayList<GoodsCompareBean.ContentBean.ItemListBean> datas = new ArrayList<>();
    @BindView(R.id.ll_wudianpu)
    LinearLayout llWudianpu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshLayout;
    private String itemName;
    /**
     * Index of the next page to request: it starts at 0, returns to 0 on pull-down refresh, and
     * grows by one only when a non-empty response says more pages follow.
     */
    public int pageIndexNumb = 0;
    @BindView(R.id.ll_wait)
    LinearLayout ll_wait;
    /**
     * Set from the last non-empty response; while it is true, load-more sends no request.
     */
    private boolean isLastPage;
    private GoodsAllAdapter adapter;
    /**
     * Filter choices from the most recent non-empty response; they are replaced on each such
     * response and left untouched otherwise.
     */
    public List<GoodsCompareBean.ContentBean.BrandListBean> brandList;
    public List<GoodsCompareBean.ContentBean.SiteListBean> siteList;
    public List<GoodsCompareBean.ContentBean.ClassListBean> classList;
    private Context mContext;
    public ArrayList<GoodsCompareBean.ContentBean.ItemListBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<GoodsCompareBean.ContentBean.ItemListBean> datas) {
        this.datas = datas;
    }

    private final String TAG = "GoodsCompositeFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_all, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Casting the host means this fragment works only inside GoodsCompareActivity; any other
        // host throws ClassCastException here.
        itemName = ((GoodsCompareActivity) getActivity()).itemName;
        setBgaRefreshLayout();
        // The filter fields still hold their initial empty strings at this point, so the first
        // page is requested without filters.
        getCompareList("0", itemName,minPrice,maxPrice,siteId,brandId,classId);
        return view;
    }

    /**
     * Set to true once setBgaRefreshLayout installs the adapter, so the response callback does not
     * create a second one.
     */
    private boolean isSetAdapter;

    private void setBgaRefreshLayout() {
        refreshLayout.setDelegate(this);
        // A one-column grid lays the items out as a plain vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new GoodsAllAdapter();
        recyclerview.setAdapter(adapter);
        isSetAdapter = true;
        BGANormalRefreshViewHolder viewHolder = new
                BGANormalRefreshViewHolder(getActivity(), true);
        // 设置下拉刷新和上拉加载更多的风格

        refreshLayout.setRefreshViewHolder(viewHolder);
    }
    /**
     * Current filter values. They are passed into getCompareList, whose parameters of the same
     * names shadow these fields inside that method.
     */
    public String minPrice = "",maxPrice = "",siteId="",brandId="",classId="";
    /**
     * Each request asks for 10 items with sortType 3, and currentNum is the page index as a
     * string. The callback decides between replacing and appending by reading pageIndexNumb, not
     * currentNum.
     */
    public void getCompareList(String currentNum, String keyWord,String minPrice,String maxPrice,String siteId,String brandId,String classId) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_COMPARE_URL)
                .addParams("pageIndex", currentNum)
                .addParams("pageSize", "10")
                .addParams("keyWord", keyWord)
                .addParams("sortType", "3")
                .addParams("minPrice",minPrice)
                .addParams("maxPrice",maxPrice)
                .addParams("siteId",siteId)
                .addParams("brandId",brandId)
                .addParams("classId",classId)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The parsed bean is returned, and onResponse reads its own argument.
                        return new Gson().fromJson(response.body().string(), GoodsCompareBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // ll_wait is the waiting view: it is shown before the request and hidden
                        // again in onAfter.
                        ll_wait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        ll_wait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络连接错误，请稍后重试！");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        GoodsCompareBean goodsCompareBean = (GoodsCompareBean) response;
                        // A code other than "0" is only logged, and the list and page state stay
                        // as they were.
                        if ("0".equals(goodsCompareBean.getCode())) {
                            // An empty later page changes nothing: the list, page index, last-page
                            // flag and filter lists keep their previous values. An empty first
                            // page shows the emptied list and the empty view.
                            if (goodsCompareBean.getContent().getItemList().size() > 0) {
                                // Page 0 replaces the list instead of appending to it, so a
                                // refresh does not duplicate items.
                                if (pageIndexNumb == 0){
                                    datas.clear();
                                }
                                datas.addAll(goodsCompareBean.getContent().getItemList());
                                if (!isSetAdapter) {
                                    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                    adapter = new GoodsAllAdapter();
                                    recyclerview.setAdapter(adapter);
                                    isSetAdapter = true;
                                }
                                // Example: a first response of 10 items with isLastPage "0" leaves
                                // datas at 10 and pageIndexNumb at 1, so the next load-more asks
                                // for pageIndex "1". Any other value marks the end and leaves the
                                // counter where it is.
                                if ("0".equals(goodsCompareBean.getContent().getIsLastPage())) {
                                    isLastPage =false;
                                    pageIndexNumb++;
                                } else {
                                    isLastPage = true;
                                }
                                if (datas.size() == 0) {
                                    llWudianpu.setVisibility(View.VISIBLE);
                                } else {
                                    if (llWudianpu != null) llWudianpu.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                                brandList = goodsCompareBean.getContent().getBrandList();
                                siteList = goodsCompareBean.getContent().getSiteList();
                                classList = goodsCompareBean.getContent().getClassList();
                                LogUtil.Logi(TAG,"商品分类的长度"+classList.size());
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
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the refresh animation is stopped at once, because no request will
        // follow to end it.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            // Message 0 runs on the handler's thread after this delegate returns, and there it
            // resets the state and reloads page 0.
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();

        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells the refresh layout whether a load-more started; false is returned
        // both on the last page and when there is no network.
        boolean isLoading = false;
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
                isLoading = false;
            } else {
                // Message 1 requests page pageIndexNumb with the current filters.
                handler.sendEmptyMessageDelayed(1, 0);
                isLoading = true;
            }
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
        }
        return isLoading;

    }
        /**
         * Empties all five filters, so a pull-down refresh always reloads without them.
         */
        private void clearFilterData(){
            minPrice="";
            maxPrice="";
            siteId="";
            brandId="";
            classId="";
        }
    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the fragment,
     * so both messages run on that thread one at a time.
     */
    private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clearing and notifying before the request empties the screen at once, and
                    // resetting pageIndexNumb makes the response clear and refill from page 0.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageIndexNumb=0;
                    clearFilterData();
                    getCompareList("0", itemName,minPrice,maxPrice,siteId,brandId,classId);
                    // endRefreshing runs as soon as the request is queued, not when its response
                    // arrives; endLoadingMore below is called the same way.
                    refreshLayout.endRefreshing();
                    break;
                case 1:
                    getCompareList(pageIndexNumb + "", itemName,minPrice,maxPrice,siteId,brandId,classId);
                    refreshLayout.endLoadingMore();
                    break;
            }
        }
    };
    /**
     * Caches the item row's views once per holder, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView goodsName,goodsDesc,goodsPrice,goodsEvaluate;
        ImageView goodsPic;
        RelativeLayout rl_goods_compare;

        public MyViewHolder(View itemView) {
            super(itemView);
            goodsPic = (ImageView) itemView.findViewById(R.id.iv_good_img);
            goodsName = (TextView) itemView.findViewById(R.id.tv_name);
            goodsDesc = (TextView) itemView.findViewById(R.id.tv_source);
            goodsPrice = (TextView) itemView.findViewById(R.id.tv_price);
            goodsEvaluate = (TextView) itemView.findViewById(R.id.tv_evaluate);
            rl_goods_compare = (RelativeLayout) itemView.findViewById(R.id.rl_goods_compare);
        }
    }


    class GoodsAllAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_good_compare_line, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // A picture is loaded only for a non-empty URL; an empty one leaves the image view as
            // it was.
            if (datas.get(position).getSppic().length() > 0){
                Glide.with(getActivity())
                        .load(datas.get(position).getSppic())
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.load_failure)
                        .into(myHolder.goodsPic);
            }
            myHolder.goodsName.setText(datas.get(position).getSpname());
            myHolder.goodsPrice.setText("￥"+datas.get(position).getSpprice());
            myHolder.goodsDesc.setText("价格来时【"+datas.get(position).getSiteName()+"】");
            myHolder.goodsEvaluate.setText("有"+datas.get(position).getCommentCount()+"人评价");
            // The listener captures the bind-time position and reads datas when clicked, then
            // opens GoodsCompareWeb with that item's URL and name.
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
            // Reads datas directly, so after notifyDataSetChanged the count follows any clear or
            // addAll.
            return datas.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
