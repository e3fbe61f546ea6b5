/*
 * Second page of a three-level region picker driven by RegisterActivity's view pager; it lists the
 * cities under the province chosen on the first page. Each time the page becomes visible it posts
 * RegisterActivity.regionProvinceId as fatherId to the sites endpoint, parses the JSON reply into
 * AddressDataBeen and copies each entry's name and id into datas for a single-column list. Tapping
 * a row saves the choice in this class's static fields and in RegisterActivity's static city
 * fields, records the row position in RegisterActivity.indexCh and moves the pager to the third
 * page. That page reads regionCityId as its own fatherId, so all state passes between pages
 * through static fields.
 */
package com.i1515.ywtx_yiwushi.login.addressFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.AddressDataBeen;
import com.i1515.ywtx_yiwushi.bean.NeedFenlei;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.login.RegisterActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class Address_2Fragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerview;
    private Fenlei_1Adapter adapter;
    private ArrayList<NeedFenlei> datas;
    private AddressDataBeen needFenleiBeen;

    /**
     * Static so the third page can join liebiao2_name into the full address text; it starts empty
     * and keeps the last tapped value across fragment instances.
     */
    public static String liebiao2_name = "";
    public static String liebiao2_id = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xuqiuliebiao_fragment, container, false);

        // The list must exist before the adapter is attached, because getItemCount reads its size.
        datas = new ArrayList<>();

        initView(view);

        // A span count of 1 makes the grid a plain one-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),1));

        adapter = new Fenlei_1Adapter();
        recyclerview.setAdapter(adapter);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before onCreateView, when adapter is still null, so no
        // request is sent then; every later time the page is shown it reloads, so a newly picked
        // province yields fresh cities.
        if (isVisibleToUser && adapter != null) {
            Log.i("TAG", "联网获取二级地址信息");

            getDataFromNet(RegisterActivity.regionProvinceId);

        }
    }


    private void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Despite its name, the parameter carries the parent region id, which is sent as fatherId.
     */
    private void getDataFromNet(String registeredCapital) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_SITES_URL)
                .addParams("fatherId", registeredCapital)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int i) throws Exception {
                        // The parsed reply is kept in a field, and onResponse reads that field
                        // rather than its Object argument.
                        needFenleiBeen = new Gson().fromJson(response.body().string(), AddressDataBeen.class);
                        return needFenleiBeen;
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.i("TAG", "网络错误");
                        ToastUtils.Show(getActivity(), "网络错误,请稍后重试");
                    }

                    @Override
                    public void onResponse(Object o, int i) {
                        // The reply can arrive after the fragment is detached; getActivity() is
                        // then null, and the toast and runOnUiThread below would have no activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // Code "0" means success; any other code shows the server's msg text in a
                        // toast.
                        if (needFenleiBeen.getCode().equals("0")) {
                            Log.i("TAG", "获取二级需求成功");

                            // Clearing first makes a repeat visit replace the list instead of
                            // appending to it; each entry's id is stored as the categoryId that
                            // the adapter compares with regionCityId.
                            datas.clear();
                            for (int j = 0; j < needFenleiBeen.getContent().size(); j++) {
                                datas.add(new NeedFenlei(needFenleiBeen.getContent().get(j).getName(), needFenleiBeen.getContent().get(j).getId()));
                            }

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            Log.i("TAG", "获取二级需求失败" + needFenleiBeen.getMsg());
                            ToastUtils.Show(getActivity(), "获取二级需求失败：" + needFenleiBeen.getMsg());
                        }
                    }
                });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_liebiao1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_liebiao1 = (TextView) itemView.findViewById(R.id.tv_liebiao1);
        }
    }


    private class Fenlei_1Adapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.liebiao1, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyViewHolder holder1 = (MyViewHolder) holder;

            holder1.tv_liebiao1.setText(datas.get(position).getName());
            // The color is reset on every bind because row views are recycled; without it a reused
            // highlighted row would keep the highlight.
            holder1.tv_liebiao1.setTextColor(getResources().getColor(R.color.text_color_333333));

            // Marks the row whose id equals the saved city, for example when the user returns to
            // this page after picking a city.
            if(RegisterActivity.regionCityId.equals(datas.get(position).getCategoryId())){
                holder1.tv_liebiao1.setTextColor(getResources().getColor(R.color.text_color_FF520D));
            }

            holder1.tv_liebiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //viewPager的index缓存
                    if(RegisterActivity.indexCh.size()>1){
                        if(RegisterActivity.indexCh.size()>2){
                            RegisterActivity.indexCh.remove(2);
                        }
                        RegisterActivity.indexCh.set(1,position);
                    }else{
                        RegisterActivity.indexCh.add(position);
                    }

                    RegisterActivity.tv_address3.setVisibility(View.GONE);

                    liebiao2_name = datas.get(position).getName();
                    liebiao2_id = datas.get(position).getCategoryId();
                    RegisterActivity.regionCityName = datas.get(position).getName();
                    // The city id must be written before switching pages, because the third page
                    // reads it as its fatherId when it becomes visible.
                    RegisterActivity.regionCityId = datas.get(position).getCategoryId();
                    RegisterActivity.viewPager.setCurrentItem(2);
                    RegisterActivity.tabLayout.getTabAt(1).setText(datas.get(position).getName());
                    // Resets the third tab's label to its prompt text, so the name of a district
                    // picked under the old city is no longer shown.
                    RegisterActivity.tabLayout.getTabAt(2).setText("请选择");

                }
            });

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
