/*
 * Third and last page of the region picker; it lists the districts under the city chosen on the
 * second page. When the page becomes visible it posts RegisterActivity.regionCityId as fatherId to
 * the same sites endpoint and rebuilds datas from the parsed AddressDataBeen. Tapping a row stores
 * the district in this class's static fields and in RegisterActivity, records its position at
 * level 2 of indexCh, writes the joined province, city and district names into
 * RegisterActivity.tvCity, and hides the picker layout.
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

public class Address_3Fragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerview;
    private Fenlei_1Adapter adapter;
    private ArrayList<NeedFenlei> datas;
    private AddressDataBeen needFenleiBeen;

    /**
     * Static so the combined address text can read the latest district name; starts empty.
     */
    public static String liebiao3_name = "";
    public static String liebiao3_id = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xuqiuliebiao_fragment, container, false);

        datas = new ArrayList<>();

        initView(view);

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(),1));

        adapter = new Fenlei_1Adapter();
        recyclerview.setAdapter(adapter);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads on each showing, so the district list follows whichever city the second page
        // last set in regionCityId; adapter is null until the view is built.
        if (isVisibleToUser && adapter != null) {
            Log.i("TAG", "联网获取二级地址信息");

            getDataFromNet(RegisterActivity.regionCityId);

        }
    }


    private void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onClick(View v) {

    }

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
                        // Stored in the field that onResponse reads, in place of its Object
                        // argument.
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
                        // Code "0" means success; otherwise the server's msg text is shown.
                        if (needFenleiBeen.getCode().equals("0")) {
                            Log.i("TAG", "获取三级需求成功");

                            // Cleared first so the list holds only the districts of the current
                            // city.
                            datas.clear();
                            for (int j = 0; j < needFenleiBeen.getContent().size(); j++) {
                                datas.add(new NeedFenlei(needFenleiBeen.getContent().get(j).getName(), needFenleiBeen.getContent().get(j).getId()));
                            }

                            if(datas.size()==0){
                            }

                            adapter.notifyDataSetChanged();

                        } else {
                            Log.i("TAG", "获取三级需求失败" + needFenleiBeen.getMsg());
                            ToastUtils.Show(getActivity(), "获取三级需求失败：" + needFenleiBeen.getMsg());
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
            // Reset on every bind so recycled rows do not keep a previous highlight.
            holder1.tv_liebiao1.setTextColor(getResources().getColor(R.color.text_color_333333));

            // Unlike the city page, a row counts as selected only when both its id and its name
            // equal the saved district.
            if(RegisterActivity.regionDistrictId.equals(datas.get(position).getCategoryId())
               && RegisterActivity.regionDistrictName.equals(datas.get(position).getName())){
                holder1.tv_liebiao1.setTextColor(getResources().getColor(R.color.text_color_FF520D));
            }

            holder1.tv_liebiao1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Colors the tapped row directly rather than through a rebind.
                    holder1.tv_liebiao1.setTextColor(getResources().getColor(R.color.text_color_FF520D));

                    //viewPager的index缓存
                    if(RegisterActivity.indexCh.size()>2){
                        RegisterActivity.indexCh.set(2,position);
                    }else{
                        RegisterActivity.indexCh.add(position);
                    }

                    RegisterActivity.tabLayout.getTabAt(2).setText(datas.get(position).getName());

                    liebiao3_name = datas.get(position).getName();
                    liebiao3_id = datas.get(position).getCategoryId();
                    RegisterActivity.regionDistrictName = datas.get(position).getName();
                    RegisterActivity.regionDistrictId = datas.get(position).getCategoryId();

                    // Joins the three static names with no separator, e.g. "A" + "B" + "C" gives
                    // "ABC"; liebiao3_name must already be assigned above for the district part to
                    // be current.
                    RegisterActivity.tvCity.setText(Address_1Fragment.liebiao1_name + Address_2Fragment.liebiao2_name + liebiao3_name);

                        // Choosing a district is the last step, so the picker layout is hidden.
                        RegisterActivity.addressLayout.setVisibility(View.GONE);

                }
            });

        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
