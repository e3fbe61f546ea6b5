/*
 * Shows a paged list of price-comparison results for the item name held by the hosting
 * GoodsCompareActivity, with pull-to-refresh and load-more. onCreateView binds the views, sets up
 * the refresh layout and requests page 0. The refresh and load-more callbacks post a message to
 * handler, which calls getCompareList with the current page index and filter fields. The reply
 * callback appends the rows to datas, advances pageIndexNumb while the server reports more pages,
 * and stores the brand and site lists. datas, pageIndexNumb, isLastPage and isLoadingMore are
 * shared by the adapter, the callbacks and the handler.
 */
package com.i1515.ywtx_yiwushi.compare;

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
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsPriceFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private Unbinder unbind;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    @BindView(R.id.ll_wudianpu)
    LinearLayout llWudianpu;
    private Context mContext;
    private GoodsAllAdapter adapter;
    private boolean isSetAdapter;
    /**
     * Index of the next page to request; a refresh resets it to 0, and each non-empty reply that
     * is not the last page raises it by one.
     */
    public int pageIndexNumb = 0;
    /**
     * Set from the last non-empty reply; while true, load-more is refused with a toast.
     */
    private boolean isLastPage;
    /**
     * Set when a load-more is accepted and cleared in onAfter, so a second load-more cannot start
     * a request while one is in flight.
     */
    private boolean isLoadingMore;
    /**
     * Rows read by GoodsAllAdapter; a reply while pageIndexNumb is 0 replaces them, and later
     * pages append.
     */
    public ArrayList<GoodsCompareBean.ContentBean.ItemListBean> datas = new ArrayList<>();
    private final String TAG = "GoodsPriceFragment";
    public IsCommitSucceed isCommitSucceed;
    private String itemName;

    /**
     * Filter values sent with every request; empty strings are sent as they are, and a refresh
     * resets all of them except sortType to empty.
     */
    public String minPrice = "";
    public String maxPrice = "";
    public String siteId = "";
    public String brandId = "";
    public String classId = "";
    public String sortType = "0";
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    /**
     * Replaced by the brand and site lists of each non-empty reply.
     */
    public List<GoodsCompareBean.ContentBean.BrandListBean> brandList;
    public List<GoodsCompareBean.ContentBean.SiteListBean> siteList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_selling, container, false);
        unbind = ButterKnife.bind(this, view);
        mContext = getActivity();
        // The host must be a GoodsCompareActivity or this cast throws; itemName is read once and
        // sent as keyWord with every request.
        itemName = ((GoodsCompareActivity) getActivity()).itemName;

        setBgaRefreshLayout();
        // The first request asks for page "0"; pageIndexNumb is still 0, so a non-empty reply
        // replaces datas.
        getCompareList("0", itemName, sortType, minPrice, maxPrice, siteId, brandId, classId);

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
        refreshlayout.setDelegate(this);
        // A grid with one column lays the rows out as a single vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // isSetAdapter is still false here, so the first non-empty reply installs another new
        // GoodsAllAdapter in place of this one; both read the same datas list.
        adapter = new GoodsAllAdapter();
        recyclerview.setAdapter(adapter);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshlayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Holds the views of one item_good_compare_line row, looked up once when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsPic;
        TextView goodsName;
        TextView goodsDesc;
        TextView goodsPrice;
        TextView goodsEvaluate;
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
            return new MyViewHolder(LayoutInflater.from(getActivity()).
                    inflate(R.layout.item_good_compare_line, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;

            // The image request is skipped when sppic is empty; Glide shows the loading image
            // while fetching and the failure image if the load fails.
            if (datas.get(position).getSppic().length() > 0)
                Glide.with(getActivity())
                        .load(datas.get(position).getSppic())
                        .placeholder(R.mipmap.loading)
                        .error(R.mipmap.load_failure)
                        .into(myHolder.goodsPic);

            myHolder.goodsName.setText(datas.get(position).getSpname());
            myHolder.goodsPrice.setText("￥" + datas.get(position).getSpprice());
            myHolder.goodsDesc.setText("价格来时【" + datas.get(position).getSiteName() + "】");
            myHolder.goodsEvaluate.setText("有" + datas.get(position).getCommentCount() + "人评价");
            // The click handler uses the position captured at this bind and opens GoodsCompareWeb
            // with the row's spurl and spname as the url and goodsName extras.
            myHolder.rl_goods_compare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsCompareWeb.class);
                    intent.putExtra("url", datas.get(position).getSpurl());
                    intent.putExtra("goodsName", datas.get(position).getSpname());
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
     * Sends one page request of fixed size 10, with every filter as a form parameter, and handles
     * the reply in the callback below. pageIndex is a decimal string: "0" for the first load or a
     * refresh, and pageIndexNumb + "" for load-more.
     */
    public void getCompareList(String pageIndex, String keyWord, String sortType, String minPrice, String maxPrice, String siteId, String brandId, String classId) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_COMPARE_URL)
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("keyWord", keyWord)
                .addParams("sortType", sortType)
                .addParams("minPrice", minPrice)
                .addParams("maxPrice", maxPrice)
                .addParams("siteId", siteId)
                .addParams("brandId", brandId)
                .addParams("classId", classId)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Gson gson = new Gson();
                        // Parsing runs inside the HTTP callback and returns the result, which
                        // onResponse receives as its own argument.
                        return gson.fromJson(response.body().string(), GoodsCompareBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the waiting view when the request starts; there is no null check,
                        // so this relies on the views still being bound.
                        llWait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Runs when the request has finished, on success or on error, so
                        // isLoadingMore is released either way. llWait is checked because the view
                        // may have been destroyed and unbound in the meantime.
                        isLoadingMore = false;
                        if (llWait != null) llWait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        // An error only logs and shows a toast; the rows and page index stay
                        // unchanged, so the next load-more asks for the same page again.
                        ToastUtils.Show(mContext, "网络连接错误，请稍后重试！");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // recyclerview is null once onDestroyView has unbound the views, so a
                        // reply arriving after that is dropped.
                        if (recyclerview == null) return;
                        GoodsCompareBean goodsCompareBean = (GoodsCompareBean) response;
                        // Code "0" marks success; any other code only logs the server's message.
                        if ("0".equals(goodsCompareBean.getCode())) {
                            // An empty later page changes nothing: the rows, the page index,
                            // isLastPage and the brand and site lists all keep their previous
                            // values. An empty first page shows the emptied list and the empty view.
                            if (goodsCompareBean.getContent().getItemList().size() > 0) {
                                if (pageIndexNumb == 0) datas.clear();
                                datas.addAll(goodsCompareBean.getContent().getItemList());
                                if (!isSetAdapter) {
                                    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                    adapter = new GoodsAllAdapter();
                                    recyclerview.setAdapter(adapter);
                                    isSetAdapter = true;
                                }
                                // isLastPage "0" means more pages follow. For example, a first
                                // reply with 10 rows and isLastPage "0" leaves 10 rows and
                                // pageIndexNumb 1, so the next load-more asks for page "1". Any
                                // other value stops load-more and keeps the index.
                                if ("0".equals(goodsCompareBean.getContent().getIsLastPage())) {
                                    isLastPage = false;
                                    pageIndexNumb++;
                                } else {
                                    isLastPage = true;
                                }
                                if (datas.size() == 0) {
                                    llWudianpu.setVisibility(View.VISIBLE);
                                } else {
                                    if (llWudianpu != null) {
                                        llWudianpu.setVisibility(View.GONE);
                                    }
                                }

                                adapter.notifyDataSetChanged();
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
        // Nulls the bound views, which the reply callback checks for. A second unbind would throw,
        // so this must run only once per onCreateView.
        unbind.unbind();
    }

    /**
     * Created with the looper of the thread that constructs the fragment; message 0 runs a full
     * refresh and message 1 loads the next page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A refresh empties the list first, resets the page to 0 and drops the price,
                    // site, brand and class filters, but keeps sortType.
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    clearFilterData();
                    getCompareList("0", itemName, sortType, minPrice, maxPrice, siteId, brandId, classId);
                    // The refresh indicator is ended as soon as the request is sent, not when the
                    // reply arrives.
                    refreshlayout.endRefreshing();
                    break;
                case 1:
                    // Asks for page pageIndexNumb, which the last non-empty reply has already
                    // advanced. The load-more indicator closes at once, while isLoadingMore stays
                    // set until onAfter.
                    getCompareList(pageIndexNumb + "", itemName, sortType, minPrice, maxPrice, siteId, brandId, classId);
                    refreshlayout.endLoadingMore();
                    break;
            }
        }
    };

    //刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With a network, message 0 is posted with no delay, so the refresh runs on a later pass
        // of the message loop. Without one, a toast is shown and the indicator is closed at once.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    //加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true lets the layout show its load-more view; false is returned when there is
        // no network, the last page has been reached or a request is already in flight.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
                return false;
            }
            if (isLoadingMore) {
                return false;
            }
            isLoadingMore = true;
            handler.sendEmptyMessageDelayed(1, 0);
            return true;
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            return false;
        }


    }

}
