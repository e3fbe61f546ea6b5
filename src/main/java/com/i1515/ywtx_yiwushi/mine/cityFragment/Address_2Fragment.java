/*
 * Shows the second-level address list, which is the cities under the province held in
 * CityActivity.regionProvinceId, and records the user's pick. It fetches only when it becomes
 * visible with its adapter already created, so each return to this page reloads the list for the
 * current province. The reply is parsed into needFenleiBeen, copied into datas, and rendered by
 * the inner adapter. Tapping a city updates CityActivity's static city fields and indexCh slot 1,
 * sets the tab titles, and moves the pager to page 2.
 */
package com.i1515.ywtx_yiwushi.mine.cityFragment;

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

public class Address_2Fragment extends Fragment  implements View.OnClickListener{
    private RecyclerView recyclerview;
    private Fenlei_1Adapter adapter;
    /**
     * Created in onCreateView, so it is null until the view exists. The adapter null check in
     * setUserVisibleHint keeps the fetch from running before then.
     */
    private ArrayList<NeedFenlei> datas;
    private AddressDataBeen needFenleiBeen;
    /**
     * Static copies of the last tapped city, set together with CityActivity.regionCityName/Id.
     */
    public static String liebiao2_name ="";
    public static String liebiao2_id ="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xuqiuliebiao_fragment, container, false);
        datas = new ArrayList<NeedFenlei>();
        initView(view);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new Fenlei_1Adapter();
        recyclerview.setAdapter(adapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The adapter is still null when this runs before onCreateView, so the fetch waits
            // until the page is shown with a view.
            if (adapter!=null){
                Log.i("TAG","联网获取二级地址信息");
                // Uses the province id most recently stored by the first-level list's click
                // handler as the parent id.
                getDataFromNet(CityActivity.regionProvinceId);
            }

        }
    }


    /**
     * 控件初始化
     * @param view
     */
    private void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * 网络获取二级地址列表
     */
    public void getDataFromNet( String id) {
        // Same endpoint as the province list. The given id is passed as fatherId, so the server
        // returns that entry's children.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_SITES_URL)
                .addParams("fatherId", id)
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
                        Log.i("TAG","网络错误");
                        ToastUtils.Show(getActivity(), "网络错误");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Code "0" means success. Otherwise datas keeps its old rows and the
                        // server's msg is shown in a toast.
                        if (needFenleiBeen.getCode().equals("0")) {
                            Log.i("TAG","获取二级需求成功");

                            datas.clear();
                            for (int i = 0; i < needFenleiBeen.getContent().size(); i++) {
                                // When a city was already chosen and appears in this reply, its
                                // name is restored on tab 1.
                                if (CityActivity.regionCityId != null) {
                                    if (needFenleiBeen.getContent().get(i).getId().equals(CityActivity.regionCityId)) {
                                        //把已选城市显示在第二个tab上
                                        CityActivity.tabLayout.getTabAt(1).setText(needFenleiBeen.getContent().get(i).getName());
                                    }
                                }
                                datas.add(new NeedFenlei(needFenleiBeen.getContent().get(i).getName()
                                        , needFenleiBeen.getContent().get(i).getId()));
                            }
                            // The adapter refresh is posted through runOnUiThread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            Log.i("TAG","获取二级需求失败"+needFenleiBeen.getMsg());
                            ToastUtils.Show(getActivity(), "获取二级需求失败：" + needFenleiBeen.getMsg());
                        }
                    }
                });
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
            holder1.tv_liebiao1.setTextColor(Color.parseColor("#333333"));
            // The colour is reset on every bind first, so recycled rows do not keep the highlight.
            // Then only the row matching regionCityId is highlighted.
            if (!TextUtils.isEmpty(CityActivity.regionCityId)){
                if (CityActivity.regionCityId.equals(datas.get(position).getCategoryId())){
                    holder1.tv_liebiao1.setTextColor(Color.parseColor("#c80000"));
                }
            }
            //条目点击
            holder1.tv_liebiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the province index at slot 0 and puts this position at slot 1,
                    // dropping any third entry. For example, [4, 2, 9] with position 6 becomes [4,
                    // 2] and then [4, 6]. [4] becomes [4, 6]. An empty list becomes [6].
                    if (CityActivity.indexCh.size()>1){
                        if (CityActivity.indexCh.size()>2){
                            CityActivity.indexCh.remove(2);
                        }
                        CityActivity.indexCh.set(1,position);
                    }else {
                        CityActivity.indexCh.add(position);
                    }

                    CityActivity.tv_address3.setVisibility(View.GONE);

                    liebiao2_name =datas.get(position).getName();
                    liebiao2_id = datas.get(position).getCategoryId();
                    CityActivity.regionCityName = datas.get(position).getName();
                    // The city id is stored before switching to page 2, so any fetch started there
                    // sees the new city.
                    CityActivity.regionCityId = datas.get(position).getCategoryId();
                    CityActivity.viewPager.setCurrentItem(2);
                    // getTabAt is used without null checks, so this assumes the tab layout has at
                    // least three tabs.
                    CityActivity.tabLayout.getTabAt(1).setText(datas.get(position).getName());
                    CityActivity.tabLayout.getTabAt(2).setText("请选择");




                }
            });
        }


        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
