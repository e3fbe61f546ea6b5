/*
 * Shows the newest order message and the newest system message, each with a time and an unread
 * dot. getNews sends one request per type, and MessageFragmentNet reports back through onSuccess
 * or onFailure with the type, which picks the views to fill. The data is fetched when the view is
 * created, when the fragment is shown again after being hidden, and on a resume that follows a
 * pause. Tapping either row opens ClientActivity with a source extra that tells the two rows
 * apart.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.client.ClientActivity;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

import java.util.List;

/**
 * 消息：工单消息(type 2)和系统消息(type 5)各显示最新一条
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;
    private TextView tv_order_content, tv_order_time, tv_system_content, tv_system_time;
    private View v_order_unread, v_system_unread;
    private boolean isPause;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        mContext = getActivity();
        tv_order_content = (TextView) view.findViewById(R.id.tv_order_content);
        tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
        v_order_unread = view.findViewById(R.id.v_order_unread);
        tv_system_content = (TextView) view.findViewById(R.id.tv_system_content);
        tv_system_time = (TextView) view.findViewById(R.id.tv_system_time);
        v_system_unread = view.findViewById(R.id.v_system_unread);
        view.findViewById(R.id.ll_order_news).setOnClickListener(this);
        view.findViewById(R.id.ll_system_news).setOnClickListener(this);
        getNews();
        return view;
    }

    /**
     * These are two independent requests, so their replies may arrive in either order. onSuccess
     * handles each one by its type alone.
     */
    private void getNews() {
        MessageFragmentNet.getOrderNews(this, "2");
        MessageFragmentNet.getOrderNews(this, "5");
    }

    /**
     * HomeActivity switches tabs with show and hide, which does not resume this fragment again, so
     * the refresh on becoming visible happens here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getNews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isPause is false on the first resume, which skips a second fetch right after the one in
        // onCreateView.
        if (isPause) {
            getNews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Type "2" fills the order row and any other type fills the system row. For example, type "5"
     * with an empty list sets "暂无消息" and a blank time, and an unread count of 3 shows the system
     * dot. content must be non-null.
     */
    public void onSuccess(NewsBean.ContentBean content, String type) {
        boolean order = "2".equals(type);
        TextView tv_content = order ? tv_order_content : tv_system_content;
        TextView tv_time = order ? tv_order_time : tv_system_time;
        List<NewsBean.ContentBean.NewsListBean> newsList = content.getNewsList();
        if (newsList != null && newsList.size() > 0) {
            tv_content.setText(newsList.get(0).getDescription());
            tv_time.setText(DateFormatUtil.transForDates_01(newsList.get(0).getCreateTime()));
        } else {
            tv_content.setText("暂无消息");
            tv_time.setText("");
        }
        (order ? v_order_unread : v_system_unread).setVisibility(content.getIsNoReadCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onFailure(String msg) {
        ToastUtils.Show(mContext, msg);
    }

    /**
     * Both rows share this handler. The order row sends "mine" and any other clicked view sends
     * "system".
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, ClientActivity.class);
        intent.putExtra("source", v.getId() == R.id.ll_order_news ? "mine" : "system");
        startActivity(intent);
    }
}
