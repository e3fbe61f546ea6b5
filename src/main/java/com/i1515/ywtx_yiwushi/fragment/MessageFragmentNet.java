/*
 * Fetches news for the current user from the news list endpoint. Each request sends the user id
 * stored in preferences, a type, and a page size of one. The fragment overload parses the reply
 * into one of two static beans, chosen by whether type is "2", and reports back to the caller cast
 * as MessageFragment. Any other fragment passed in therefore fails with ClassCastException. The
 * activity overload only logs the raw reply body.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MessageFragmentNet {

    public static final String TAG = "MessageFragmentNet";

    /**
     * Replies for type "2" land in newsBean2; replies for every other type land in newsBean5.
     */
    private static NewsBean newsBean2;
    private static NewsBean newsBean5;
    public static void getOrderNews(final Fragment fragment, final String type){
        // pageIndex 0 with pageSize 1 asks for a single entry from the first page.
        OkHttpUtils.post().url(ClientUtil.GET_NEWS_LIST_URL)
                .addParams("parentId", PrefUtils.getString(MyApplication.context,
                        "userId"))
                .addParams("pageIndex", "0")
                .addParams("pageSize", "1")
                .addParams("type", type)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                if("2".equals(type)){
                    // The body can be read only once, so it is parsed straight into the bean that
                    // onResponse reads next.
                    newsBean2 = GsonUtil.fromJson(response.body().string(), NewsBean.class);
                    return newsBean2;
                }else{
                    newsBean5 = GsonUtil.fromJson(response.body().string(), NewsBean.class);
                    return newsBean5;
                }
            }

            // A network failure sends a fixed message to onFailure on the fragment before the
            // error is logged.
            @Override
            public void onError(Call call, Exception e, int id) {
                ((MessageFragment)fragment).onFailure("网络错误，请稍后重试");
                LogUtil.Logi(TAG,e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                if("2".equals(type)){
                    // onSuccess is called only when the reply code is "0"; any other code reaches
                    // no callback at all.
                    if("0".equals(newsBean2.getCode())){
                        ((MessageFragment)fragment).onSuccess(newsBean2.getContent(),type);
                    }
                }else{
                    if("0".equals(newsBean5.getCode())){
                        ((MessageFragment)fragment).onSuccess(newsBean5.getContent(),type);
                    }
                }

            }
        });
    }

    public static void getOrderNews(Activity activity, final String type){
        OkHttpUtils.post().url(ClientUtil.GET_NEWS_LIST_URL)
                .addParams("parentId", PrefUtils.getString(MyApplication.context,
                        "userId"))
                .addParams("pageIndex", "0")
                .addParams("pageSize", "1")
                .addParams("type",type)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Reading the body here consumes it. Returning null leaves onResponse with nothing
                // to use.
                LogUtil.Logi(TAG,response.body().string());
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(TAG,e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }
}
