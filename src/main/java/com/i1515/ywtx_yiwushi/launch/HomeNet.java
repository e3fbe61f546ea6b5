package com.i1515.ywtx_yiwushi.launch;

import android.content.Context;

import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HomeNet {
    public static final String TAG = "HomeNet";
    private static NewsBean newsBean;

    public static void getUnreadMsgAppTotal(final Context context) {
        OkHttpUtils.post().url(ClientUtil.GET_NEWS_LIST_URL)
                .addParams("parentId", PrefUtils.getString(MyApplication.context,"userId"))
                .addParams("pageIndex", "0")
                .addParams("pageSize", "1")
                .addParams("type", "")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        newsBean = GsonUtil.fromJson(response.body().string(), NewsBean.class);
                        return newsBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if("0".endsWith(newsBean.getCode())){
                            int isNoReadCount = newsBean.getContent().getIsNoReadCount();
                            ((HomeActivity)context).setUnreadCount(isNoReadCount);
                        }
                    }
                });

    }
}
