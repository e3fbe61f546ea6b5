/*
 * Shows the top-level address list, which is the provinces, and records the user's pick in state
 * shared with CityActivity. getDataFromNet posts fatherId "0" to the sites endpoint. The parsed
 * reply is stored in needFenleiBeen and copied into datas as name/id pairs, which the inner
 * adapter renders as a single-column list. The fetch runs on the first onCreateView across all
 * instances, guarded by the static dizhiisShow, and again each time the fragment becomes visible
 * after its adapter exists. Tapping a row writes the province into CityActivity's static fields
 * and indexCh, retitles the tabs, and moves the pager to page 1.
 */
package com.i1515.ywtx_yiwushi.mine.cityFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.AddressDataBeen;
import com.i1515.ywtx_yiwushi.bean.NeedFenlei;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.mine.CityActivity;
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

    private RecyclerView recyclerview;
    private Fenlei_1Adapter adapter;
    /**
     * Static, so it is shared by every instance. After the first onCreateView sets it false, later
     * views of this fragment fetch only through setUserVisibleHint. Nothing in this file sets it
     * back to true.
     */
    public static boolean dizhiisShow = true;
    /**
     * 全部地址数据
     */
    private ArrayList<NeedFenlei> datas = new ArrayList<NeedFenlei>();
    /**
     * Written by parseNetworkResponse and then read by onResponse. onResponse uses this field, not
     * its own response argument.
     */
    private AddressDataBeen needFenleiBeen;
    /**
     * Static copies of the last tapped province, set in the row click handler together with
     * CityActivity.regionProvinceName/Id.
     */
    public static String liebiao1_name = "";
    public static String liebiao1_id = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xuqiuliebiao_fragment, container, false);
        initView(view);
        // A span count of 1 makes the grid a plain one-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new Fenlei_1Adapter();
        recyclerview.setAdapter(adapter);
        //首次创建视图时联网获取
        if (dizhiisShow) {
            Log.i("TAG", "根据视图信息获取一级地址信息");
            getDataFromNet();
            dizhiisShow = false;

        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView has run. The adapter is still null then, so
        // the fetch is skipped until a view exists.
        if (isVisibleToUser) {
            if (adapter != null) {
                Log.i("TAG", "联网获取一级地址信息");
                getDataFromNet();
            }

        }
    }


    /**
     * 网络获取省份列表
     */
    public void getDataFromNet() {
        // fatherId "0" asks the server for entries with no parent, which here are the provinces.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_SITES_URL)
                .addParams("fatherId", "0")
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
                        Log.i("TAG", "网络错误");
                        ToastUtils.Show(getActivity(), "网络错误");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Only code "0" is treated as success. Any other code leaves datas
                        // untouched and shows the server's msg in a toast.
                        if (needFenleiBeen.getCode().equals("0")) {
                            Log.i("TAG", "获取需求成功");
                            datas.clear();
                            for (int i = 0; i < needFenleiBeen.getContent().size(); i++) {
                                // Restores the tab title for an earlier choice. For example, if
                                // regionProvinceId is "12" and item i has id "12", tab 0 shows
                                // item i's name.
                                if (CityActivity.regionProvinceId != null) {
                                    if (needFenleiBeen.getContent().get(i).getId().equals(CityActivity.regionProvinceId)) {
                                        LogUtil.Logi("tag", "regionProvinceId===" + CityActivity.regionProvinceId + "====name==" + needFenleiBeen.getContent().get(i).getName());
                                        //把已选省份显示在第一个tab上
                                        CityActivity.tabLayout.getTabAt(0).setText(needFenleiBeen.getContent().get(i).getName());

                                    }
                                }
                                // NeedFenlei keeps the id as its second argument, and the adapter
                                // reads it back through getCategoryId.
                                datas.add(new NeedFenlei(needFenleiBeen.getContent().get(i).getName()
                                        , needFenleiBeen.getContent().get(i).getId()));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.i("TAG", "获取需求失败" + needFenleiBeen.getMsg());
                            ToastUtils.Show(getActivity(), "获取需求失败：" + needFenleiBeen.getMsg());
                        }
                    }
                });
    }

    /**
     * 控件初始化
     *
     * @param view
     */
    private void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);

    }

    @Override
    public void onClick(View v) {

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_liebiao1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_liebiao1 = ((TextView) itemView.findViewById(R.id.tv_liebiao1));
        }
    }

    private class Fenlei_1Adapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.liebiao1, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder holder1 = ((MyViewHolder) holder);
            holder1.tv_liebiao1.setText(datas.get(position).getName());
            // Rows are recycled, so the default colour is reset on every bind. Without it, a
            // reused row that once held the selected province would stay highlighted.
            holder1.tv_liebiao1.setTextColor(Color.parseColor("#333333"));
            if (!TextUtils.isEmpty(CityActivity.regionProvinceId)) {
                if (CityActivity.regionProvinceId.equals(datas.get(position).getCategoryId())) {
                    holder1.tv_liebiao1.setTextColor(Color.parseColor("#c80000"));
                }
            }
            //条目点击
            holder1.tv_liebiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every branch leaves indexCh holding only this position. For example, [3, 5,
                    // 2] becomes [7] after tapping position 7, and [] becomes [7].
                    if (CityActivity.indexCh.size() > 0) {
                        CityActivity.indexCh.clear();
                        CityActivity.indexCh.add(0, position);
                    } else {
                        CityActivity.indexCh.add(position);
                    }

                    CityActivity.tv_address2.setVisibility(View.GONE);
                    CityActivity.tv_address3.setVisibility(View.VISIBLE);

                    liebiao1_name = datas.get(position).getName();
                    liebiao1_id = datas.get(position).getCategoryId();
                    CityActivity.regionProvinceName = datas.get(position).getName();
                    // The province id is set before the page changes, so the city fragment's fetch
                    // on page 1 reads the new id rather than the previous one.
                    CityActivity.regionProvinceId = datas.get(position).getCategoryId();

                    CityActivity.viewPager.setCurrentItem(1);
                    // The tabs are null-checked because getTabAt returns null for an index beyond
                    // the tab count. Tab 0 gets the province, tab 1 a placeholder, and tab 2 is
                    // cleared.
                    TabLayout.Tab tab0 = CityActivity.tabLayout.getTabAt(0);
                    TabLayout.Tab tab1 = CityActivity.tabLayout.getTabAt(1);
                    TabLayout.Tab tab2 = CityActivity.tabLayout.getTabAt(2);
                    if (tab0 !=null){
                        tab0.setText(datas.get(position).getName());
                    }
                    if (tab1 != null){
                        tab1.setText("请选择");
                    }
                    if(tab2 !=null){
                        tab2.setText("");
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
