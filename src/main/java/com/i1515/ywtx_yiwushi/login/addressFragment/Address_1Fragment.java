/*
 * Shows the first level of the address picker (entries requested with fatherId "0") as a
 * one-column list inside RegisterActivity's address picker, and writes the user's choice into
 * RegisterActivity's static fields. The list is fetched once, on the first global layout of
 * RegisterActivity.addressLayout, and again each time the fragment becomes visible after its
 * adapter exists. Each fetch parses the JSON into needFenleiBeen on the network callback and then
 * rebuilds datas in onResponse. A tap stores the chosen name and id, resets the selection index,
 * relabels the tabs and moves the pager to page 1 for the next level.
 */
package com.i1515.ywtx_yiwushi.login.addressFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.AddressDataBeen;
import com.i1515.ywtx_yiwushi.bean.NeedFenlei;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.login.RegisterActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class Address_1Fragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "Address_1Fragment";
    private RecyclerView recyclerview;
    private ArrayList<NeedFenlei> datas;
    private Fenlei_1Adapter adapter;
    /**
     * Observer and listener are kept as fields so onDestroyView can unregister the same listener
     * instance.
     */
    private ViewTreeObserver vto;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private AddressDataBeen needFenleiBeen;
    public static String liebiao1_name= "";
    public static String liebiao1_id = "";
    /**
     * Static, so it gates the first-layout fetch across every instance of this fragment; nothing
     * in this file sets it back to true.
     */
    public static boolean dizhiisShow = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xuqiuliebiao_fragment, container, false);
        initView(view);
        datas = new ArrayList<>();
        // RegisterActivity.addressLayout must already exist when this view is created.
        vto = RegisterActivity.addressLayout.getViewTreeObserver();
        // A span count of 1 makes the grid a single-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new Fenlei_1Adapter();
        recyclerview.setAdapter(adapter);

        vto.addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass, so the flag is cleared after the first
                // fetch to stop repeated requests.
                if (dizhiisShow){
                    Log.i("TAG","根据视图信息获取一级地址信息");
                    getDataFromNet();
                    dizhiisShow = false;
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fresh observer is fetched here because a previously stored one can stop being alive,
        // and removing a listener from a dead observer throws.
        RegisterActivity.addressLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                Log.i("TAG","联网获取一级地址信息");
                getDataFromNet();
            }
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Sends fatherId "0" with the shared headers from WelcomeActivity.headMap.
     * parseNetworkResponse stores the parsed bean in needFenleiBeen, and onResponse reads that
     * field rather than its response argument.
     */
    private void getDataFromNet() {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_SITES_URL)
                .addParams("fatherId","0")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        needFenleiBeen = new Gson().fromJson(response.body().string(), AddressDataBeen.class);
                        return needFenleiBeen;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, e.getMessage());
                        ToastUtils.Show(getActivity(),"网络错误,请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                        // Code "0" means success. datas is cleared before copying, so a repeated
                        // fetch replaces the rows instead of appending: three returned entries
                        // give exactly three rows, each holding a name and an id.
                        if (needFenleiBeen.getCode().equals("0")){
                            Log.i("TAG","获取需求成功");
                            datas.clear();
                            for (int i=0;i<needFenleiBeen.getContent().size();i++) {
                                datas.add(new NeedFenlei(needFenleiBeen.getContent().get(i).getName(),
                                        needFenleiBeen.getContent().get(i).getId()));
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            Log.i("TAG","获取需求失败"+ needFenleiBeen.getMsg());
                            ToastUtils.Show(getActivity(),"获取需求失败："+ needFenleiBeen.getMsg());
                        }
                    }
                });
    }

    private void initView(View v) {
        recyclerview = (RecyclerView) v.findViewById(R.id.recycler_view);
    }



    private class Fenlei_1Adapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.liebiao1, parent, false));
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.tv_liebiao1.setText(datas.get(position).getName());
            holder1.tv_liebiao1.setTextColor(getResources().getColor(R.color.text_color_333333));

            // Rows start grey, and only the row whose id equals the current province id is
            // recolored; RegisterActivity.regionProvinceId must not be null here.
            if (RegisterActivity.regionProvinceId.equals(datas.get(position).getCategoryId())){
                holder1.tv_liebiao1.setTextColor(getResources().getColor(R.color.text_color_FF520D));
            }
            holder1.tv_liebiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches leave indexCh holding only this position: [4, 7] becomes
                    // [position], and an empty list becomes [position].
                    if (RegisterActivity.indexCh.size()>0){
                        RegisterActivity.indexCh.clear();
                        RegisterActivity.indexCh.add(0,position);
                    }else {
                        RegisterActivity.indexCh.add(position);
                    }
                    // Hides tv_address2, shows tv_address3 and records the province in this
                    // fragment's statics and in RegisterActivity before moving to page 1.
                    RegisterActivity.tv_address2.setVisibility(View.GONE);
                    RegisterActivity.tv_address3.setVisibility(View.VISIBLE);
                    liebiao1_name = datas.get(position).getName();
                    liebiao1_id = datas.get(position).getCategoryId();
                    RegisterActivity.regionProvinceName = datas.get(position).getName();
                    RegisterActivity.regionProvinceId = datas.get(position).getCategoryId();
                    RegisterActivity.viewPager.setCurrentItem(1);
                    // getTabAt returns null when the index is out of range, hence the checks; tab
                    // 0 gets the chosen name, tab 1 gets a prompt and tab 2 is emptied so no older
                    // lower-level choice stays on screen.
                    TabLayout.Tab tabAt0 = RegisterActivity.tabLayout.getTabAt(0);
                    TabLayout.Tab tabAt1 = RegisterActivity.tabLayout.getTabAt(1);
                    TabLayout.Tab tabAt2 = RegisterActivity.tabLayout.getTabAt(2);
                    if (tabAt0 != null) {
                        tabAt0.setText(datas.get(position).getName());
                    }
                    if (tabAt1 != null) {
                        tabAt1.setText("请选择");
                    }
                    if (tabAt2 != null) {
                        tabAt2.setText("");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Zero until the first successful fetch fills datas.
            return datas.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_liebiao1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_liebiao1 = (TextView)itemView.findViewById(R.id.tv_liebiao1);
        }
    }
}
