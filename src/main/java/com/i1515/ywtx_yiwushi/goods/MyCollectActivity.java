/*
 * Shows the signed-in user's collected goods in a paged, single-column list with pull-to-refresh
 * and load-more, plus an edit mode for choosing items to remove from the collection.
 * getItemsCollect fetches one page and fills datum, the shared list the adapter reads; the refresh
 * delegate callbacks post messages to handler, which asks for page 0 or for pageIndexNumb. tag
 * flips between EDIT and FINISH; in FINISH rows become checkable and their ids collect in
 * deleteIds, which the cancel-collect button joins and passes to DeleteDialogUtil.
 * deleteItemCollect posts ids to the server and, on success, reloads from page 0.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsSucceed;
import com.i1515.ywtx_yiwushi.bean.ItemsCollectBean;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.DeleteDialogUtil;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MyCollectActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    MyCollectAdapter adapter;
    @BindView(R.id.activity_my_collect)
    RelativeLayout activityMyCollect;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    BGANormalRefreshViewHolder viewHolder;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel_collect)
    TextView tvCancelCollect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    private final String TAG = "MyCollectActivity";
    private Context context;
    /**
     * Set from the server's isLastPage flag after each successful page; load-more refuses to start
     * while it is true.
     */
    private boolean isLastPage;
    /**
     * False until the first successful page arrives; at that point the layout manager and adapter
     * are replaced once.
     */
    private boolean isSetAdapter;
    /**
     * Written in parseNetworkResponse and read back in onResponse instead of that method's
     * argument.
     */
    private IsSucceed isSucceed;
    private int EDIT = 0;
    private int FINISH = 1;
    /**
     * Starts in EDIT, so rows open goods details; FINISH shows checkboxes and the cancel-collect
     * button.
     */
    private int tag = EDIT;
    /**
     * Backing list for the adapter: cleared on a page-0 load, refresh or successful delete,
     * otherwise appended to page by page.
     */
    List<ItemsCollectBean.ContentBean.ItemCollectListBean> datum = new ArrayList<>();
    /**
     * Ids (getId, not getItemId) of rows checked in FINISH mode; cleared whenever page 0 is
     * reloaded successfully.
     */
    List<String>deleteIds=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;


        // Binding must precede initView and setBgaRefreshLayout, which dereference the bound
        // fields.
        ButterKnife.bind(this);

        initView();
        setBgaRefreshLayout();
        // The first page is always requested as "0"; pageIndexNumb is advanced by the response,
        // not here.
        getItemsCollect("0");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    private void initView() {
        tvTitle.setText("我的收藏");
        tvRightTitle.setText("编辑");
    }

    private void setBgaRefreshLayout() {
        refreshLayout.setDelegate(this);
        // A grid with span count 1 lays rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        adapter = new MyCollectAdapter();
        recyclerView.setAdapter(adapter);
        // The second argument enables the load-more footer, which is what makes
        // onBGARefreshLayoutBeginLoadingMore fire.
        viewHolder = new BGANormalRefreshViewHolder(context, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Posts userId from preferences, the page index as a string and a fixed page size of 10; every
     * UI change happens in the callbacks below.
     */
    private void getItemsCollect(final String pageIndex) {
        OkHttpUtils.post()
                .url(ClientUtil.GET_ITEM_COLLECT_URL)
                .addParams("userId", PrefUtils.getString(context, "userId"))
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs off the main thread. The parsed bean is returned, and onResponse
                        // reads it from its response argument.
                        return new Gson().fromJson(response.body().string(), ItemsCollectBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The wait overlay covers the request; onAfter hides it again.
                        llWait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // OkHttpUtils calls onAfter after both onResponse and onError, so the
                        // load-more footer and overlay close whether the request succeeded or
                        // failed.
                        refreshLayout.endLoadingMore();
                        llWait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(context, "网络错误，请稍后重试");

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The cast holds because parseNetworkResponse above returns an
                        // ItemsCollectBean.
                        ItemsCollectBean itemsCollectBean = (ItemsCollectBean) response;
                        // Code "0" marks success; any other code shows the server's message and
                        // leaves the list untouched.
                        if ("0".equals(itemsCollectBean.getCode())) {
                            List<ItemsCollectBean.ContentBean.ItemCollectListBean> itemCollectList = itemsCollectBean.getContent().getItemCollectList();

                            //判断如果是第0页，那么清空数据源
                            if ("0".equals(pageIndex)) {
                                // Clearing both lists together keeps deleteIds from holding ids of
                                // rows that are no longer shown.
                                datum.clear();
                                deleteIds.clear();
                            }
                            // New rows start unselected so their checkboxes show unchecked in
                            // FINISH mode.
                            for (int i = 0; i < itemCollectList.size(); i++) {
                                itemCollectList.get(i).setSelector(false);
                            }
                            datum.addAll(itemCollectList);
                            adapter.notifyDataSetChanged();
                            // The replacement adapter reads the same datum list, so it shows the
                            // rows just added without another notify.
                            if (!isSetAdapter) {
                                recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

                                adapter = new MyCollectAdapter();
                                recyclerView.setAdapter(adapter);
                                isSetAdapter = true;
                            }
                            // "0" means more pages follow. Example: the first load asks for "0",
                            // the server says "0", pageIndexNumb goes 0 to 1, and the next
                            // load-more asks for "1".
                            if ("0".equals(itemsCollectBean.getContent().getIsLastPage())) {
                                isLastPage = false;
                                pageIndexNumb++;
                            } else {
                                isLastPage = true;
                            }
                            // An empty list shows the no-data text and hides the edit button,
                            // since there is nothing to select.
                            if (datum.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                                tvRightTitle.setVisibility(View.GONE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                                tvRightTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.Show(context, itemsCollectBean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.ib_back, R.id.tv_right_title,R.id.tv_cancel_collect})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_cancel_collect:
                LogUtil.Logi(TAG,"要删除集合的长度==="+deleteIds.size());
                // Joins ids with commas, leaving the last one without a trailing comma. Example:
                // ["4","9","12"] becomes "4,9,12".
                String deleteItemIds="";
                if (deleteIds.size()>0){
                    for (int i = 0; i < deleteIds.size(); i++) {
                        if (i!=deleteIds.size()-1){
                            deleteItemIds=deleteItemIds+deleteIds.get(i)+",";
                        }else {
                            deleteItemIds=deleteItemIds+deleteIds.get(i);
                        }

                    }
                    if (!TextUtils.isEmpty(deleteItemIds)){
                        // The prompt shows how many ids are joined; the joined string goes to the
                        // dialog along with the prompt.
                        DeleteDialogUtil.showDialog(context,"确定要删除"+deleteIds.size()+"个收藏吗？",deleteItemIds);
                    }
                    LogUtil.Logi(TAG,"删除商品id的字符串拼接值======="+deleteItemIds);
                }else {
                    ToastUtils.Show(context,"请选择要取消收藏的商品");
                }

                break;
            case R.id.tv_right_title:
                // Switching mode rebinds every row through notifyDataSetChanged, so checkboxes and
                // row click behaviour change with it.
                if (tag == EDIT) {
                    tvRightTitle.setText("完成");
                    tag = FINISH;
                    adapter.notifyDataSetChanged();
                    tvCancelCollect.setVisibility(View.VISIBLE);

                } else if (tag == FINISH) {
                    tvRightTitle.setText("编辑");
                    tag = EDIT;
                    adapter.notifyDataSetChanged();
                    tvCancelCollect.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 删除收藏
     */
    public void deleteItemCollect(String deleteIds){
        // Sends the comma-joined ids built in onClick as a single "ids" parameter.
        OkHttpUtils.post()
                .url(ClientUtil.DELETE_ITEM_COLLECT_URL)
                .addParams("ids",deleteIds)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Stored in the field so onResponse can read it.
                        isSucceed = new Gson().fromJson(response.body().string(), IsSucceed.class);
                        return isSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.Show(context,"网络错误，请稍后重试");
                        LogUtil.Logi(TAG,e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // On success the screen returns to EDIT mode and reloads from page 0; that
                        // reload's page-0 branch also clears deleteIds.
                        if ("0".equals(isSucceed.getCode())){
                            tvRightTitle.setText("编辑");
                            tag = EDIT;
                            datum.clear();
                            adapter.notifyDataSetChanged();
                            // Reset so that later load-more requests count from page 0 again.
                            pageIndexNumb = 0;
                            getItemsCollect("0");
                            tvCancelCollect.setVisibility(View.GONE);

                        }else {
                            ToastUtils.Show(context,isSucceed.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(context)) {
            // Posting with zero delay runs the reload after this delegate call has returned.
            handler.sendEmptyMessageDelayed(0, 0);

        } else {
            ToastUtils.Show(context, "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        if (NetStateUtil.isNetworkAvailable(context)) {
            if (isLastPage) {
                ToastUtils.Show(context, "没有更多数据了");
                // Returning false tells BGARefreshLayout not to show the load-more footer;
                // returning true leaves it showing until onAfter calls endLoadingMore.
                return false;
            } else {

                handler.sendEmptyMessageDelayed(1, 0);
                return true;
            }
        } else {
            ToastUtils.Show(context, "无法访问网络");
            return false;
        }
    }

    /**
     * Message 0 reloads from page 0, and message 1 asks for page pageIndexNumb. The refresh
     * indicator is closed as soon as the request is sent, load-more when it answers (onAfter); the
     * wait overlay covers the request.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://刷新
                    // The list is emptied before the request, so it stays blank while the wait
                    // overlay is up.
                    datum.clear();
                    adapter.notifyDataSetChanged();
                    pageIndexNumb=0;
                    getItemsCollect(pageIndexNumb+"");
                    refreshLayout.endRefreshing();
                    break;
                case 1://加载更多
                    getItemsCollect(pageIndexNumb+"");

                    break;
            }
        }
    };
    /**
     * Index of the next page that load-more requests: set to 0 by refresh and by a successful
     * delete, and incremented each time the server reports more pages.
     */
    public int pageIndexNumb=0;

    /**
     * Reads datum for its rows and tag for the row mode, so both must be updated before
     * notifyDataSetChanged.
     */
    class MyCollectAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_collect, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Glide shows the loading image until the picture arrives and the failure image if it
            // cannot load.
            Glide.with(context).load(datum.get(position).getItemPic()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure).into(myViewHolder.img_item_goods_icon);
            // Statuses "0" and "2" to "6" show a mask over the picture; any other status hides it.
            // Both branches set visibility because row views are recycled.
            switch (datum.get(position).getStatus()) {
                case "0":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                    myViewHolder.img_item_goods_icon_mask.setVisibility(View.VISIBLE);
                    break;
                default:
                    myViewHolder.img_item_goods_icon_mask.setVisibility(View.GONE);
                    break;
            }
            myViewHolder.tv_goods_name.setText(datum.get(position).getName());
            // Price is shown with a yen sign in front, e.g. "25" becomes "￥25".
            myViewHolder.tv_goods_price.setText("￥"+datum.get(position).getPrice());
            myViewHolder.tv_needs_content.setText(datum.get(position).getDemandName());
            if (tag == FINISH) {
                myViewHolder.img_item_select.setVisibility(View.VISIBLE);
                // The checkbox reflects the row's selector flag, so a recycled view shows the
                // right state.
                myViewHolder.img_item_select.setChecked(datum.get(position).getSelector());
                myViewHolder.rl_goods_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles selection. Example: tapping an unselected row with id "7" adds
                        // "7" to deleteIds, checks the box and sets selector true; tapping again
                        // removes "7" and clears both.
                        if (!datum.get(position).getSelector()) {
                            deleteIds.add(datum.get(position).getId());
                        } else {
                            deleteIds.remove(datum.get(position).getId());
                        }
                        myViewHolder.img_item_select.setChecked(!datum.get(position).getSelector());
                        datum.get(position).setSelector(datum.get(position).getSelector() ? false : true);
                    }
                });

            } else if (tag == EDIT) {
                // The checkbox is hidden and a tap opens goods details, passing the row's itemId
                // and name.
                myViewHolder.img_item_select.setVisibility(View.GONE);
                myViewHolder.rl_goods_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailsActivity.class);
                        intent.putExtra("itemId",datum.get(position).getItemId());
                        intent.putExtra("itemName",datum.get(position).getName());
                        startActivity(intent);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return datum.size();
        }
    }

    /**
     * Looks up each row's child views once, at creation, so binding only sets their contents.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox img_item_select;
        ImageView img_item_goods_icon, img_item_goods_icon_mask;
        TextView tv_goods_name, tv_goods_price, tv_needs_content;
        RelativeLayout rl_goods_desc;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_item_select = (CheckBox) itemView.findViewById(R.id.img_item_select);
            img_item_goods_icon = (ImageView) itemView.findViewById(R.id.img_item_goods_icon);
            img_item_goods_icon_mask = (ImageView) itemView.findViewById(R.id.img_item_goods_icon_mask);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_needs_content = (TextView) itemView.findViewById(R.id.tv_needs_content);
            rl_goods_desc = (RelativeLayout) itemView.findViewById(R.id.rl_goods_desc);
        }
    }
}
