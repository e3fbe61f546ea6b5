/*
 * Shows the third level of an address picker as a one-column list. Each time the page becomes
 * visible, it posts CityActivity.regionCityId as the parent id to the sites endpoint, parses the
 * JSON into AddressDataBeen and refills datas. Tapping a row stores its name and id in static
 * fields here and in CityActivity. It then builds a result intent from those values plus the
 * liebiao fields of Address_1Fragment and Address_2Fragment, sets result code 200 and finishes the
 * activity. Those other two fragments must have set their static fields before a row here is
 * tapped, or the result carries whatever they last held.
 */
package com.i1515.ywtx_yiwushi.mine.cityFragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class Address_3Fragment extends Fragment implements View.OnClickListener {


    private RecyclerView recyclerview;
    /**
     * Rows shown by the adapter; created in onCreateView and replaced wholesale in onResponse.
     */
    private ArrayList<NeedFenlei> datas;
    private Fenlei_1Adapter adapter;
    /**
     * Written by parseNetworkResponse and read in onResponse, which uses this field rather than
     * its own response argument; both refer to the same parsed object.
     */
    private AddressDataBeen needFenleiBeen;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xuqiuliebiao_fragment, container, false);

        datas = new ArrayList<NeedFenlei>();

        initView(view);
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new Fenlei_1Adapter();
        recyclerview.setAdapter(adapter);


        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has run; while adapter is still null no request
        // is made, because onResponse would call notifyDataSetChanged on it.
        if (isVisibleToUser && adapter != null) {
            Log.i("TAG","联网获取二级地址信息");
            getDataFromNet(CityActivity.regionCityId);
        }
    }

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
            tv_liebiao1 = (TextView) itemView.findViewById(R.id.tv_liebiao1);


        }
    }

    /**
     * Kept static, like the liebiao fields of the first two levels, so the chosen name and id live
     * on the class rather than on one instance.
     */
    public static String liebiao3_name = "";
    public static String liebiao3_id = "";

    private class Fenlei_1Adapter extends RecyclerView.Adapter {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.liebiao1, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder mHolder = (MyViewHolder) holder;
            mHolder.tv_liebiao1.setText(datas.get(position).getName());
            mHolder.tv_liebiao1.setTextColor(Color.parseColor("#333333"));
            // A row is drawn red only when both its id and its name match the district currently
            // stored in CityActivity; the isEmpty check skips the comparison when no district is
            // set.
            if (!TextUtils.isEmpty(CityActivity.regionDistrictId) && CityActivity.regionDistrictId.equals(datas.get(position).getCategoryId()) && CityActivity.regionDistrictName.equals(datas.get(position).getName())) {
                mHolder.tv_liebiao1.setTextColor(Color.parseColor("#c80000"));
            }
            mHolder.tv_liebiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When more than two entries are already stored, position replaces index 2;
                    // otherwise it is appended.
                    if (CityActivity.indexCh.size() > 2) {
                        CityActivity.indexCh.set(2, position);
                    } else {
                        CityActivity.indexCh.add(position);
                    }
                    // Tab index 2 is the third tab, the one for this level; it takes the chosen
                    // name at once.
                    CityActivity.tabLayout.getTabAt(2).setText(datas.get(position).getName());
                    liebiao3_name = datas.get(position).getName();
                    liebiao3_id = datas.get(position).getCategoryId();

                    CityActivity.regionDistrictName = datas.get(position).getName();
                    CityActivity.regionDistrictId = datas.get(position).getCategoryId();

                    Intent mIntent = new Intent();
                    // The three level names are joined with single spaces, so names A, B and C
                    // give "A B C".
                    mIntent.putExtra("cityName", Address_1Fragment.liebiao1_name + " " + Address_2Fragment.liebiao2_name + " " + liebiao3_name);
                    mIntent.putExtra("regionDistrictId", liebiao3_id);
                    mIntent.putExtra("cityId", Address_2Fragment.liebiao2_id);
                    mIntent.putExtra("provinceId", Address_1Fragment.liebiao1_id);
                    mIntent.putExtra("areaName", liebiao3_name);

                    // Result code 200 together with these extras is what the caller receives when
                    // this activity finishes.
                    getActivity().setResult(200, mIntent);
                    getActivity().finish();

                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


    }


    public void getDataFromNet(String fatherId) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_SITES_URL)
                .addParams("fatherId", fatherId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The response body is parsed here, before onResponse is called, and the
                        // result is kept in needFenleiBeen.
                        String string = response.body().string();
                        needFenleiBeen = new Gson().fromJson(string, AddressDataBeen.class);
                        return needFenleiBeen;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("TAG", "网络错误");
                        ToastUtils.Show(getActivity(), "网络错误");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A code of "0" is treated as success; any other code shows the server's
                        // msg in a toast and leaves datas unchanged.
                        if (needFenleiBeen.getCode().equals("0")) {
                            Log.i("TAG", "获取三级需求成功");
                            datas.clear();
                            for (int j = 0; j < needFenleiBeen.getContent().size(); j++) {

                                // When a district is already stored, the tab is retitled with the
                                // matching entry's name, so reopening the picker shows the earlier
                                // choice.
                                if (CityActivity.regionDistrictId != null) {
                                    if (needFenleiBeen.getContent().get(j).getId().equals(CityActivity.regionDistrictId)) {
                                        CityActivity.tabLayout.getTabAt(2).setText(needFenleiBeen.getContent().get(j).getName());
                                    }
                                }


                                // The server id becomes the row's category id, which the click
                                // handler and the highlight check later read back through
                                // getCategoryId.
                                datas.add(new NeedFenlei(needFenleiBeen.getContent().get(j).getName(), needFenleiBeen.getContent().get(j).getId()));

                            }
                            adapter.notifyDataSetChanged();


                        } else {

                            Log.i("TAG", "获取三级需求失败" + needFenleiBeen.getMsg());
                            ToastUtils.Show(getActivity(), "获取三级需求失败：" + needFenleiBeen.getMsg());
                        }


                    }
                });
    }

}
