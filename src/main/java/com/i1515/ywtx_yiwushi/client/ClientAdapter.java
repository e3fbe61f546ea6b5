/*
 * One RecyclerView adapter serves four screens, chosen by the source string given to the
 * constructor. "mine" and "system" list notifications from the news list, "client" lists customer
 * accounts with modify and delete actions, and "releaseGoods" lists customers so one can be
 * picked. onCreateViewHolder and onBindViewHolder branch on the same source, so each holder cast
 * during binding matches the layout inflated for it. Tapping a notification opens a goods,
 * work-order or logistics detail screen and then posts a read flag. Deleting a client posts to the
 * server and, on success, asks the hosting ClientActivity to reload; the delete and pick paths
 * cast the Context to ClientActivity.
 */
package com.i1515.ywtx_yiwushi.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.ClientBean;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.logistics.LogisticsDetailsActivity;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.workorder.OrderDetailsActivity;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：客户Adapter
 */
public class ClientAdapter extends RecyclerView.Adapter {
    /**
     * Customer rows for client and releaseGoods modes. getItemCount takes its size from this list
     * whenever it is non-null, even in mine or system mode.
     */
    private List<ClientBean.ContentBean.UserListBean> mUserList = new ArrayList<>();
    /**
     * Notification rows for mine and system modes; the constructor replaces this initial empty
     * list with its argument.
     */
    private List<NewsBean.ContentBean.NewsListBean> mNewsList = new ArrayList<>();
    private Context mContext;
    /**
     * Mode selector: mine, system, client or releaseGoods. Any other value makes
     * onCreateViewHolder return null.
     */
    private String source;
    /**
     * Log tag for network errors in deleteClient.
     */
    private final String simpleName;
    /**
     * Written by setItemNews in parseNetworkResponse and read back in onResponse of the same
     * request, because that callback is typed Object and receives null.
     */
    private IsCommitSucceed isCommitSucceed1;


    /**
     * Keeps the caller's list references as they are, so rows reflect whatever those lists hold
     * when RecyclerView next binds.
     */
    public ClientAdapter(Context mContext, List<ClientBean.ContentBean.UserListBean> userList, String source, List<NewsBean.ContentBean.NewsListBean> newsList) {
        this.mContext = mContext;
        this.mUserList = userList;
        this.source = source;
        this.mNewsList = newsList;
        this.simpleName = this.getClass().getSimpleName();
    }

    /**
     * viewType is not used: every row of one adapter gets the layout picked by source. mine and
     * releaseGoods both inflate item_client_adapter into MyViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ("mine".equals(source)) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_client_adapter, parent, false));
        } else if ("system".equals(source)) {
            return new SystemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_client_systeminfo, parent, false));
        } else if ("client".equals(source)) {
            return new ClientViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_client_activity, parent, false));
        } if ("releaseGoods".equals(source)) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_client_adapter, parent, false));
        }

        // Reached only when source matches none of the four modes, since each branch above
        // returns.
        return null;
    }

    /**
     * The final position is captured by the click listeners, so each listener reads the list entry
     * at the index the row had when it was bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if ("mine".equals(source)) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.tv_title.setText(mNewsList.get(position).getTitle());
            myViewHolder.tv_time.setText(DateFormatUtil.transForDates_01(mNewsList.get(position).getCreateTime()));
            myViewHolder.tv_account.setText(mNewsList.get(position).getDescription());
            // An isRead of "1" hides the unread dot; any other value, including null, shows it.
            myViewHolder.img_isRead.setVisibility("1".equals(mNewsList.get(position).getIsRead()) ? View.GONE : View.VISIBLE);
            final String type = mNewsList.get(position).getType();  //消息类型  1 发布商品  2 工单   3 物流
            myViewHolder.ll_item_client_adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    switch (type) {
                        case "1":
                            intent = new Intent(mContext, GoodsDetailsActivity.class);
                            // The content field carries the id the target screen needs, under an
                            // extra name that depends on the type: itemId, orderNo or logicNum.
                            intent.putExtra("itemId", mNewsList.get(position).getContent());
                            break;
                        case "2":
                            intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("orderNo", mNewsList.get(position).getContent());
                            break;
                        case "3":
                            intent = new Intent(mContext, LogisticsDetailsActivity.class);
                            intent.putExtra("logicNum", mNewsList.get(position).getContent());
                            break;
                        default:
                            break;
                    }
                    // An unrecognised type leaves intent null, so the row neither navigates nor
                    // gets marked read.
                    if (intent != null){
                        mContext.startActivity(intent);
                        //查看后将状态改已读
                        setItemNews(mNewsList.get(position).getId());
                    }

                }
            });

        } else if ("system".equals(source)) {
            final SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
            systemViewHolder.tv_title.setText(mNewsList.get(position).getTitle());
            // The system list formats the time with transForDates_04, while the mine list uses
            // transForDates_01.
            systemViewHolder.tv_time.setText(DateFormatUtil.transForDates_04(mNewsList.get(position).getCreateTime()));
            systemViewHolder.tv_account.setText(mNewsList.get(position).getDescription());

            // Shows the loading image while the photo downloads and the failure image if it cannot
            // be loaded.
            Glide.with(mContext).load(mNewsList.get(position).getPhontoUrl())
                    .placeholder(R.mipmap.loading)
                    .error(R.mipmap.load_failure)
                    .into(systemViewHolder.img_icon);

            final String type = mNewsList.get(position).getType();
            systemViewHolder.img_isRead.setVisibility("1".equals(mNewsList.get(position).getIsRead()) ? View.GONE : View.VISIBLE);
            systemViewHolder.ll_item_client_adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // Same type-to-screen mapping and extras as the mine branch; a new message
                    // type has to be added to both switches.
                    switch (type) {
                        case "1":
                            intent = new Intent(mContext, GoodsDetailsActivity.class);
                            intent.putExtra("itemId", mNewsList.get(position).getContent());
                            break;
                        case "2":
                            intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("orderNo", mNewsList.get(position).getContent());
                            break;
                        case "3":
                            intent = new Intent(mContext, LogisticsDetailsActivity.class);
                            intent.putExtra("logicNum", mNewsList.get(position).getContent());
                            break;
                        default:
                            break;
                    }
                    if (intent != null){
                        mContext.startActivity(intent);
                        //查看后将状态改已读
                        setItemNews(mNewsList.get(position).getId());
                    }
                }
            });

        } else if ("client".equals(source)) {
            final ClientViewHolder clientViewHolder = (ClientViewHolder) holder;
            clientViewHolder.clientAccount.setText(mUserList.get(position).getLoginId());
            clientViewHolder.goodsNumb.setText(mUserList.get(position).getItemCount());
            clientViewHolder.creatTime.setText(DateFormatUtil.transForDates_01(mUserList.get(position).getCreateTime()));
            // getIsAuthen "0" shows 已认证; any other value, including null, shows 未认证.
            clientViewHolder.isAuth.setText("0".equals(mUserList.get(position).getIsAuthen()) ? "已认证" : "未认证");
            clientViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes on tap. The list refreshes only after the server answers with code
                    // "0".
                    deleteClient(mUserList.get(position).getUserId());
                }
            });
            clientViewHolder.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the create screen in update mode, passing this customer's userId for
                    // it to load.
                    Intent intent = new Intent(mContext, CreateClientActivity.class);
                    intent.putExtra("userId", mUserList.get(position).getUserId());
                    intent.putExtra("source", "update");
                    mContext.startActivity(intent);
                }
            });

        } else if ("releaseGoods".equals(source)){
            final MyViewHolder myViewHolder = (MyViewHolder) holder;

            if ("releaseGoods".equals(source)){
                myViewHolder.tv_title.setText(mUserList.get(position).getName());
                myViewHolder.tv_time.setText(DateFormatUtil.transForDates_01(mUserList.get(position).getCreateTime()));
                myViewHolder.tv_account.setText(mUserList.get(position).getLoginId());
                // Customer rows have no read state, so the unread dot is always hidden here.
                myViewHolder.img_isRead.setVisibility(View.GONE);
                myViewHolder.ll_item_client_adapter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the choice back through static fields of ReleaseGoodsActivity: the
                        // label shows the login id in dark grey and clientId keeps the userId. The
                        // host ClientActivity is then finished.
                        ReleaseGoodsActivity.tvSelectUser.setText(mUserList.get(position).getLoginId());
                        ReleaseGoodsActivity.tvSelectUser.setTextColor(Color.parseColor("#333333"));
                        ReleaseGoodsActivity.clientId = mUserList.get(position).getUserId();
                        ((ClientActivity) mContext).finish();
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return mUserList != null ? mUserList.size() : mNewsList.size();
    }

    /**
     * Holder for item_client_adapter, used by both mine and releaseGoods. ll_item_client_adapter
     * is looked up as a RelativeLayout here but as a LinearLayout in SystemViewHolder, so each
     * layout must keep that view type for its cast to succeed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_account;
        ImageView img_isRead;
        RelativeLayout ll_item_client_adapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_account = (TextView) itemView.findViewById(R.id.tv_account);
            img_isRead = (ImageView) itemView.findViewById(R.id.img_isRead);
            ll_item_client_adapter = (RelativeLayout) itemView.findViewById(R.id.ll_item_client_adapter);
        }
    }

    /**
     * Holder for item_client_systeminfo; it adds img_icon for the photo loaded in the system
     * branch.
     */
    class SystemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_account;
        ImageView img_isRead;
        ImageView img_icon;
        LinearLayout ll_item_client_adapter;

        public SystemViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_account = (TextView) itemView.findViewById(R.id.tv_account);
            img_isRead = (ImageView) itemView.findViewById(R.id.img_isRead);
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            ll_item_client_adapter = (LinearLayout) itemView.findViewById(R.id.ll_item_client_adapter);
        }
    }


    /**
     * Holder for item_client_activity, with modify and delete text views that act as buttons.
     */
    class ClientViewHolder extends RecyclerView.ViewHolder {
        TextView clientAccount;
        TextView goodsNumb;
        TextView creatTime;
        TextView isAuth;
        TextView modify;
        TextView delete;

        public ClientViewHolder(View itemView) {
            super(itemView);
            clientAccount = (TextView) itemView.findViewById(R.id.tv_id_context);
            goodsNumb = (TextView) itemView.findViewById(R.id.tv_goods_numb);
            creatTime = (TextView) itemView.findViewById(R.id.tv_creat_time_context);
            isAuth = (TextView) itemView.findViewById(R.id.tv_auth_context);
            modify = (TextView) itemView.findViewById(R.id.tv_modify);
            delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * 删除客户
     */
    private void deleteClient(String userId) {
        // Posts the userId with the shared request headers from WelcomeActivity.headMap. A failed
        // request logs the exception and shows a generic network error toast; a parsed reply
        // either reloads the list or shows the server's msg.
        OkHttpUtils.post()
                .url(ClientUtil.DELETE_CLIENT_URL)
                .addParams("userId", userId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<IsCommitSucceed>() {

                    @Override
                    public IsCommitSucceed parseNetworkResponse(Response response, int id) throws Exception {

                        // Runs off the main thread. The parsed result is handed to onResponse as
                        // its parameter, and the body string can be read only once.
                        return new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(IsCommitSucceed response, int id) {
                        // Code "0" means the server accepted the delete, so the host
                        // ClientActivity reloads with getClientList("0").
                        if ("0".equals(response.getCode())) {
                            ((ClientActivity) mContext).getClientList("0");
                        } else {
                            ToastUtils.Show(mContext, response.getMsg());
                        }

                    }
                });
    }

    /**
     * 将消息修改为已读
     * @param id 消息主键id
     */
    private void setItemNews(String id) {
        // Posts the message id with isRead "1". onError is empty, so a failed request shows
        // nothing. This method does not change the local list entry or notify the adapter.
        OkHttpUtils.post()
                .url(ClientUtil.SET_ITEM_NEWS_URL)
                .addParams("id", id)
                .addParams("isRead", "1")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<Object>() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        // The parsed reply goes into isCommitSucceed1 and the method returns null,
                        // so onResponse has to read the field instead of its parameter.
                        isCommitSucceed1 = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Only a code of "0" logs 刷新成功; any other code leaves no trace.
                        if ("0".equals(isCommitSucceed1.getCode())) {
                            LogUtil.Logi("tag","刷新成功");
                        }
                    }
                });
    }
}
