/*
 * Fetches one order's details over HTTP POST and delivers them to the detail screen. getInstance
 * lazily creates a single shared OrderNet. getDetailOrder posts userId and orderNo to
 * ClientUtil.GET_DETAIL_ORDER_URL and parses the JSON body into OrderDetailNewBean with Gson. On
 * code "0" it hands the content to OrderDetailActivity.success, and otherwise it toasts the server
 * message.
 */
package com.i1515.ywtx_yiwushi.order;

import android.content.Context;

import com.i1515.ywtx_yiwushi.bean.OrderDetailNewBean;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderNet {
    public static final String TAG = "OrderNet";
    private static OrderNet instance;
    private static String userId;
    private OrderNet() {
    }

    public static OrderNet getInstance() {
        // Created on the first call and reused afterwards; the constructor is private, so this is
        // the only way to obtain an instance.
        if (instance == null) {
            instance = new OrderNet();
        }
        return instance;
    }

    public void getDetailOrder(final Context context, String orderNo, String userId){
        OkHttpUtils.post()
                .url(ClientUtil.GET_DETAIL_ORDER_URL)
                .addParams("userId", userId)
                .addParams("orderNo", orderNo)
                .build()
                .execute(new Callback<OrderDetailNewBean>() {
                    @Override
                    public OrderDetailNewBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The response body can be read only once, so it is read into a string
                        // before Gson parses it.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        OrderDetailNewBean orderBean = gson.fromJson(string, OrderDetailNewBean.class);
                        return orderBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged and shown to the user as a toast.
                        LogUtil.Logi(TAG, e.getMessage());
                        ToastUtils.Show(context, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(OrderDetailNewBean response, int id) {
                        // Any code other than "0" is treated as a failure; context must be an
                        // OrderDetailActivity here, because it is cast before success is called.
                        if("0".equals(response.getCode())){
                            OrderDetailActivity activity= (OrderDetailActivity) context;
                            activity.success(response.getContent());
                        } else {

                            ToastUtils.Show(context, response.getMsg());
                        }

                    }
                });
    }
}
