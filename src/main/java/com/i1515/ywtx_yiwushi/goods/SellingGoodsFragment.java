/*
 * Shows the signed-in user's goods on the on-sale tab, fetched ten at a time from the item-manage
 * endpoint with type 1, and lets the user take items down, re-apply or delete them. onCreateView
 * binds the views, wires the refresh layout and adapter, then requests page 0. Pull-to-refresh and
 * load-more post to the handler, which calls getItemList with page 0 or the current pageIndexNumb.
 * getItemList fills datas, which the adapter reads directly, and advances pageIndexNumb until the
 * server marks the last page. goodOperate posts an action, then reloads this list and the lists of
 * the host activity's two other fragments.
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

/**
 * 商品管理下面的出售中界面
 */
public class SellingGoodsFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private Unbinder bind;
    /**
     * Created in setBgaRefreshLayout and replaced by a new instance when the first non-empty page
     * arrives; callers use whichever instance is current.
     */
    private GoodsAllAdapter adapter;
    /**
     * The simple class name, used only as the log tag for list request failures.
     */
    private String className;
    /**
     * Set from the server's isLastPage flag on each non-empty page. While it is true, load-more is
     * refused with a toast.
     */
    private boolean isLastPage;
    /**
     * The next page to request. When it is 0, the next response replaces datas instead of
     * appending to it. goodOperate also resets the same-named field on the host activity's other
     * fragments.
     */
    public int pageIndexNumb=0;
    /**
     * The backing list that the adapter reads by position. It is cleared on refresh and on page-0
     * responses, and appended to otherwise.
     */
    public ArrayList<GoodsManageBean.ContentBean.ItemModelListBean> datas = new ArrayList<>();
    @BindView(R.id.ll_wudianpu)
    LinearLayout llWudianpu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    /**
     * The host activity, captured in onCreateView and used for preferences and toasts from network
     * callbacks.
     */
    private Context mContext;
    /**
     * Becomes true when the first non-empty successful response installs a fresh adapter. Nothing
     * resets it, so this happens once per fragment instance.
     */
    private boolean isSetAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_selling, container, false);
        // The returned Unbinder is the only handle for releasing these views, so it is kept for
        // onDestroyView.
        bind = ButterKnife.bind(this, view);
        mContext=getActivity();
        className=this.getClass().getSimpleName();
        setBgaRefreshLayout();
        // The first page is requested before the view is returned. On a fresh instance
        // pageIndexNumb is 0, so the result replaces datas.
        getItemList(0+"");
        return view;
    }

    private void setBgaRefreshLayout() {
        //下拉刷新控件设置
        refreshlayout.setDelegate(this);
        // A one-column grid lays the items out as a plain vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new GoodsAllAdapter();
        recyclerview.setAdapter(adapter);
        // The true argument turns on load-more for this layout, and the load-more delegate method
        // depends on that.
        BGANormalRefreshViewHolder viewHolder=new BGANormalRefreshViewHolder(getActivity(),true);

        refreshlayout.setRefreshViewHolder(viewHolder);

    }

    /**
     * 获取商品管理列表
     *
     */
    public void getItemList(String pageIndex) {
        // Posts the user id from preferences with isBarter 1, type 1 and a page size of 10.
        // pageIndex is the zero-based page as a string, for example "2" after two pages that were
        // not the last.
        OkHttpUtils.post()//
                .url(ClientUtil.GET_ITEM_MANAGE_LIST_URL)//
                .addParams("userId", PrefUtils.getString(mContext,"userId"))//
                .addParams("isBarter", "1")//
                .addParams("pageIndex", pageIndex)//
                .addParams("pageSize", "10")//
                .addParams("type", "1")//
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        // onResponse reads the parsed bean from its own argument, since requests
                        // can overlap.
                        return new Gson().fromJson(json, GoodsManageBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the waiting overlay for the life of the request, and onAfter hides
                        // it again.
                        if (llWait == null) {
                            return;
                        }
                        llWait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (refreshlayout == null || llWait == null) {
                            return;
                        }
                        // Ends any load-more indicator whether the request succeeded or failed.
                        // Pull-to-refresh is ended by the handler instead.
                        refreshlayout.endLoadingMore();
                        llWait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures only log and show a toast. datas and pageIndexNumb stay as they
                        // were, so the next load-more asks for the same page again.
                        LogUtil.Logi(className,"---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext,"网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (recyclerview == null || llWudianpu == null) {
                            return;
                        }
                        GoodsManageBean goodsManageBean = (GoodsManageBean) response;
                        // code为"0"表示请求成功
                        if ("0".equals(goodsManageBean.getCode())) {
                            // A non-empty page replaces datas on page 0 and is appended otherwise.
                            // For example, a full first page followed by 10 items on page 1 leaves
                            // datas 20 long.
                            if (goodsManageBean.getContent().getItemModelList().size() > 0) {
                                if (pageIndexNumb == 0) {
                                    datas.clear();
                                }
                                datas.addAll(goodsManageBean.getContent().getItemModelList());
                                adapter.notifyDataSetChanged();
                                if (!isSetAdapter) {
                                    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                    adapter = new GoodsAllAdapter();
                                    recyclerview.setAdapter(adapter);
                                    isSetAdapter = true;
                                }
                                // An isLastPage value of "0" means more pages follow, so the
                                // counter advances and the next load-more asks for the following
                                // page. Any other value stops paging without advancing.
                                if ("0".equals(goodsManageBean.getContent().getIsLastPage())) {
                                    isLastPage = false;
                                    pageIndexNumb ++;
                                } else {
                                    isLastPage = true;
                                }
                                if(datas.size()==0){
                                    llWudianpu.setVisibility(View.VISIBLE);
                                }else {
                                    llWudianpu.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty page 0 means the user has no items, so the list is
                                // cleared. An empty later page keeps what is shown, and isLastPage
                                // keeps its previous value.
                                if (pageIndexNumb == 0) {
                                    datas.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                if(datas.size()==0){
                                    llWudianpu.setVisibility(View.VISIBLE);
                                }else {
                                    llWudianpu.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A code other than "0" shows the server's message and leaves the list
                            // and paging state untouched.
                            ToastUtils.Show(mContext, goodsManageBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four bound fields are null. The list callbacks check them and return
        // early instead of touching a destroyed view.
        bind.unbind();
    }

    /**
     * 开始下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh is posted to the handler as message 0 with no delay. With no network, the
        // spinner is stopped right away.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    /**
     * 开始加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true lets the layout show its load-more indicator, which onAfter ends.
        // Returning false, on the last page or when offline, keeps the indicator hidden.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
                return false;
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
                return true;
            }
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            return false;
        }
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the fragment. Message 0 restarts from page 0, and message 1 fetches the page in
     * pageIndexNumb.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //下拉刷新清空数据
                    datas.clear();
                    // Clearing and notifying before the request empties the screen at once.
                    // Resetting pageIndexNumb to 0 then makes the response replace datas instead
                    // of appending to it.
                    adapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    getItemList(0+"");
                    // The refresh indicator is ended as soon as the request is queued, not when it
                    // returns.
                    refreshlayout.endRefreshing();
                    break;
                case 1:
                    // pageIndexNumb already points past the last loaded page because onResponse
                    // advanced it. For example, after pages 0 and 1 this requests "2".
                    getItemList(""+pageIndexNumb);
                    break;
            }
        }
    };

    /**
     * 商品管理列表数据适配
     * */
    class GoodsAllAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflates one row layout per item; the adapter has a single view type.
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_goods_all_fragment, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder itemHolder=(MyViewHolder)holder;
            //商品主图
            LogUtil.Logi("图片地址",datas.get(position).getDefaultImg());
            // Glide shows the loading image while it fetches and the failure image if the URL
            // cannot be loaded.
            Glide.with(getActivity())
                    .load(datas.get(position).getDefaultImg())
                    .placeholder(R.mipmap.loading)
                    .error(R.mipmap.load_failure)
                    .into(itemHolder.goodsPic);
            //商品名称
            itemHolder.goodsName.setText(datas.get(position).getName());
            //商品报价
            itemHolder.goodsPrice.setText("￥" + datas.get(position).getPrice());
            //用户发布的对应的需求信息
            itemHolder.tv_needs_content.setText(datas.get(position).getDemandName());
            //商品状态
            String status = datas.get(position).getStatus();
            LogUtil.Logi("TAG","商品状态信息=========="+status);
            // Status "1" (on sale) and status "5" (taken down) show their own buttons. Any other
            // status hides all three, so nothing is kept from the holder's previous binding.
            switch (status){
                case "1"://商品正在出售中
                    itemHolder.tv_browse.setVisibility(View.GONE);
                    itemHolder.sell_out.setVisibility(View.VISIBLE);
                    itemHolder.tv_delete.setVisibility(View.GONE);
                    break;
                case "5"://商品处于下架状态
                    itemHolder.tv_browse.setVisibility(View.VISIBLE);
                    itemHolder.sell_out.setVisibility(View.GONE);
                    itemHolder.tv_delete.setVisibility(View.VISIBLE);
                    break;
                default:
                    itemHolder.tv_browse.setVisibility(View.GONE);
                    itemHolder.sell_out.setVisibility(View.GONE);
                    itemHolder.tv_delete.setVisibility(View.GONE);
                    break;
            }
            //一键比价
            itemHolder.tv_compare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.Show(mContext,"一键比价被点击了");
                }
            });
            //查看详情
            itemHolder.tv_see_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the release screen with this item's id as the itemId extra.
                    Intent intent=new Intent(getActivity(),ReleaseGoodsActivity.class);
                    intent.putExtra("itemId",datas.get(position).getItemId());
                    startActivity(intent);
                }
            });
            //下架
            itemHolder.sell_out.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                       if(datas.size()>0){
                           goodOperate(datas.get(position).getItemId(),"down");
                       }
                }
            });
            //重新申请
            itemHolder.tv_browse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "apply" is sent for this row's item. The button is visible only for status
                    // "5".
                    goodOperate(datas.get(position).getItemId(),"apply");
                }
            });
            //删除
            itemHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's buttons come from the custom layout and are looked up only
                    // after show(), once the dialog has built its content.
                    AlertDialog dialog=new AlertDialog.Builder(getActivity()).create();
                    LinearLayout layout=(LinearLayout) ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shanchu, null);
                    dialog.setView(layout);
                    dialog.show();
                    dialog.setCancelable(false);//返回键和阴影部分的点击都不会消失
                    Button btn_cancel= (Button) dialog. findViewById(R.id.btn_cancel);
                    Button btn_sure= (Button) dialog. findViewById(R.id.btn_sure);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the dialog first, then posts the delete for this row's
                            // item.
                            dialog.dismiss();
                            goodOperate(datas.get(position).getItemId(),"delete");
                        }
                    });

                }
            });
            //点击商品详情
            itemHolder.rl_goods_desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the item's id and name as extras.
                    Intent intent=new Intent(mContext,GoodsDetailsActivity.class);
                    intent.putExtra("itemId",datas.get(position).getItemId());
                    intent.putExtra("itemName",datas.get(position).getName());
                    startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            // The count follows datas directly, so every change to datas needs a matching notify
            // call before the list is drawn again.
            return datas.size();
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsPic;
        TextView goodsName, goodsPrice,tv_compare,tv_see_details,sell_out,tv_browse,tv_delete,tv_needs_content,tv_user_name,tv_item_creation_time;
        RelativeLayout rl_goods_desc;

        public MyViewHolder(View itemView) {
            // Looks up each child view once per inflated row, so binding does not search the view
            // tree again.
            super(itemView);
            goodsPic = (ImageView) itemView.findViewById(R.id.img_item_goods_icon);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tv_compare = (TextView) itemView.findViewById(R.id.tv_compare);
            tv_see_details = (TextView) itemView.findViewById(R.id.tv_see_details);
            sell_out = (TextView) itemView.findViewById(R.id.sell_out);
            tv_browse = (TextView) itemView.findViewById(R.id.tv_browse);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_needs_content= (TextView) itemView.findViewById(R.id.tv_needs_content);
            tv_user_name= (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_item_creation_time= (TextView) itemView.findViewById(R.id.tv_item_creation_time);
            rl_goods_desc= (RelativeLayout) itemView.findViewById(R.id.rl_goods_desc);
        }
    }


    /**
     * Holds the result parsed in parseNetworkResponse. onResponse reads this field, not its own
     * argument.
     */
    public IsCommitSucceed isCommitSucceed;
    /**
     * 商品操作接口：自己操作自己的商品
     * @param operation  down下架|apply重新申请|delete删除
     * */
    public void goodOperate(String itemIds,String operation){
        // Posts the user id, the item id from the row and the operation, with the shared header
        // map from WelcomeActivity.headMap.
        OkHttpUtils.post()//
                .url(ClientUtil.SET_ITEM_MANAGE_URL)//
                .addParams("userId", PrefUtils.getString(mContext, "userId"))//
                .addParams("itemIds", itemIds)//
                .addParams("operation", operation)//
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        isCommitSucceed = new Gson().fromJson(json,IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("TAG","网络异常信息" + e.getMessage());
                        ToastUtils.Show(mContext,"网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // On code "0", this list and the host activity's other two lists reset to
                        // page 0 and reload. The cast throws ClassCastException if the host is not
                        // a GoodsManageActivity.
                        if ("0".equals(isCommitSucceed.getCode())) {
                                ToastUtils.Show(mContext,"操作成功");
                                // Only pageIndexNumb is reset here, not datas. The page-0 response
                                // clears datas when it arrives, whether the page is empty or not.
                                pageIndexNumb = 0;
                                getItemList(0+"");

                                ((GoodsManageActivity) getActivity()).goodsAllFragment.pageIndexNumb = 0;
                                ((GoodsManageActivity) getActivity()).goodsAllFragment.datas.clear();
                                ((GoodsManageActivity) getActivity()).goodsAllFragment.getItemList(0+"");

                            ((GoodsManageActivity) getActivity()).soldOutFragment.pageIndexNumb = 0;
                            ((GoodsManageActivity) getActivity()).soldOutFragment.datas.clear();
                            ((GoodsManageActivity) getActivity()).soldOutFragment.getItemList(0+"");
                        } else {
                            // A failure code logs and shows the server's message, and no list is
                            // reloaded.
                            LogUtil.Logi("TAG",isCommitSucceed.getMsg());
                            ToastUtils.Show(mContext,isCommitSucceed.getMsg());
                        }
                    }

                });

    }

}
