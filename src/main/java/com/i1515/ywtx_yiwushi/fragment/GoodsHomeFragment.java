/*
 * Shows a home screen with an auto-scrolling banner, eight shortcut buttons and a paged advert
 * list with pull-to-refresh and load-more. onCreateView binds views, sets up the refresh layout
 * and list adapter, and requests page 0. onResume and onHiddenChanged refetch the banner, and
 * reload the list from page 0 after a pause or when the fragment is shown again. getBannerInfo
 * fills three parallel lists that initBanner shows. getAdvertList's callback appends pages to
 * mDatases, advances the static pageIndexNumb and stops the active spinner. Refresh gestures go
 * through the handler: what 0 restarts from page 0, and any other value requests the next page.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.BannerBean;
import com.i1515.ywtx_yiwushi.bean.HomeAdvertBean;
import com.i1515.ywtx_yiwushi.goods.MyItemClickListener;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.login.LoginActivity;
import com.i1515.ywtx_yiwushi.login.RegisterAgreementWeb;
import com.i1515.ywtx_yiwushi.mine.AuthActivity;
import com.i1515.ywtx_yiwushi.mine.MyMemberActivity;
import com.i1515.ywtx_yiwushi.mine.QRCodeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.viewHolder.LocalImageHolderView;
import com.i1515.ywtx_yiwushi.viewHolder.NetworkImageHolderView;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * As the refresh layout's delegate, the fragment receives the layout's calls on pull-down and on
 * load-more.
 */
public class GoodsHomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These four fields are set by the view binder and nulled in onDestroyView. That is why the
     * network callbacks check views for null before using them.
     */
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.refershlayout)
    BGARefreshLayout refershlayout;

    private BGANormalRefreshViewHolder viewHolder;
    private Context mContext;
    /**
     * True while myRecyclerView shows advertAdapter. It becomes false when the empty-state
     * NoAdvertAdapter is installed, so the next non-empty page builds a fresh AdvertAdapter.
     */
    private boolean hasSetAdapter;
    /**
     * Passed to every adapter this class creates. Pages are appended here and the list is cleared
     * before each reload, with notifyDataSetChanged following the changes.
     */
    private ArrayList<HomeAdvertBean.ContentBean.AdvertListBean> mDatases = new ArrayList<>();
    /**
     * Drawables for the banner when the server returns no image URLs.
     */
    private ArrayList<Integer> itemImages = new ArrayList<>();

    /**
     * isRefreshing and isLoadingMore are set by the handler before a request. The callback clears
     * them after ending the matching spinner.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * Set from each successful response. While true, load-more is refused with a toast.
     */
    private boolean isLastPage;
    private AdvertAdapter advertAdapter;
    /**
     * Static, so all instances share it. It holds the page index for the next request, is reset to
     * 0 before every full reload, and advances only when the response is not the last page.
     */
    public static int pageIndexNumb = 0;
    private Unbinder unbinder;
    /**
     * Written in parseNetworkResponse and read back in onResponse; onResponse does not use its
     * response argument.
     */
    private BannerBean bannerBean;
    private final String TAG = "GoodsFragment";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_home, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // The refresh layout and adapter must exist before getAdvertList, because its callback
        // ends spinners on refershlayout and relies on advertAdapter and hasSetAdapter.
        initRefreshLayout();
        initAdvertListVIew();
        // Reset because the shared static index may have been advanced by an earlier view or
        // instance.
        pageIndexNumb = 0;
        // The banner is not requested here; onResume, which follows onCreateView, fetches it.
        getAdvertList("0", "");

        return view;
    }

    /**
     * Posts the company number with the shared WelcomeActivity.headMap headers and parses the JSON
     * body with Gson. On code "0" it rebuilds the three parallel banner lists and calls
     * initBanner.
     */
    private void getBannerInfo(String companyNumb) {
        OkHttpUtils.post().url(ClientUtil.GET_BANNER_ITEM_URL)
                .addParams("companyNum",companyNumb)
                .headers(WelcomeActivity.headMap)
                .build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Gson gson = new Gson();
                bannerBean = gson.fromJson(string, BannerBean.class);
                return bannerBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(TAG, "获得banner图的异常信息" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                if ("0".equals(bannerBean.getCode())) {
                    List<BannerBean.ContentBean.BannerListBean> bannerList =
                            bannerBean.getContent().getBannerList();
                    // On an empty list the three lists keep their old entries. initBanner then
                    // shows the previous images, or the local drawables if none were ever loaded.
                    if (bannerList.size() > 0) {
                        imagesStr.clear();
                        httpStr.clear();
                        titleStr.clear();
                        for (int i = 0; i < bannerList.size(); i++) {
                            imagesStr.add(bannerList.get(i).getImageUrl());
                            httpStr.add(bannerList.get(i).getUrl());
                            titleStr.add(bannerList.get(i).getTitle());
                        }
                    }
                    // The fields themselves are passed, so later banner clicks index into these
                    // same lists.
                    initBanner(imagesStr,httpStr,titleStr);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            mDatases.clear();
            pageIndexNumb = 0;
            getAdvertList("" + pageIndexNumb, "");
            String companyNumb = PrefUtils.getString(mContext, "companyNumber");
            // A null or empty stored companyNumber is sent as an empty string.
            if(!TextUtils.isEmpty(companyNumb)){
                getBannerInfo(companyNumb);
            }else{
                getBannerInfo("");
            }
        }
    }

    /**
     * Stays false until the first onPause, so the first resume after creation does not repeat the
     * list request from onCreateView. Every later resume reloads page 0.
     */
    private boolean isRefresh;
    @Override
    public void onResume() {
        super.onResume();
        if(isRefresh){
            mDatases.clear();
            // Notifying right after the clear stops the list from showing rows that are no longer
            // in mDatases while the request runs.
            advertAdapter.notifyDataSetChanged();
            pageIndexNumb = 0;
            LogUtil.Logi(TAG, "onResume");
            getAdvertList("" + pageIndexNumb, "");
        }

        // The banner is fetched on every resume, including the first.
        String companyNumb = PrefUtils.getString(mContext, "companyNumber");
        if(!TextUtils.isEmpty(companyNumb)){
            getBannerInfo(companyNumb);
        }else{
            getBannerInfo("");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @OnClick({R.id.tv_home_barter, R.id.tv_home_add, R.id.tv_home_run, R.id.tv_home_benefit, R.id.tv_home_code,
            R.id.tv_home_vip, R.id.tv_home_app, R.id.tv_home_call})
    void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_home_barter://易物师好处
                intent.setClass(mContext, RegisterAgreementWeb.class);
                intent.putExtra("http", ClientUtil.GET_BARTER_BENEFIT_URL);
                intent.putExtra("title", "易物师好处");
                startActivity(intent);
                break;
            case R.id.tv_home_add://加入易物师
                intent.setClass(mContext, RegisterAgreementWeb.class);
                intent.putExtra("http", ClientUtil.GET_APPLY_PARTNER_URL);
                intent.putExtra("title", "加入易物师");
                startActivity(intent);
                break;
            case R.id.tv_home_run://如何经营

                intent.setClass(mContext, RegisterAgreementWeb.class);
                intent.putExtra("http", ClientUtil.GET_BARTER_MANAGE_URL);
                intent.putExtra("title", "如何经营");
                startActivity(intent);
                break;
            case R.id.tv_home_benefit://如何收益
                intent.setClass(mContext, RegisterAgreementWeb.class);
                intent.putExtra("http", ClientUtil.GET_BARTER_YW3_URL);
                intent.putExtra("title", "如何收益");
                startActivity(intent);
                break;
            case R.id.tv_home_code://易物师二维码
                // When MyApplication.isVisiter is true the QR code screen opens; otherwise the
                // login screen opens.
                if (MyApplication.isVisiter) {
                    intent.setClass(mContext, QRCodeActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_home_vip:
                if (MyApplication.isVisiter) {
                    // Needs both isVisiter and a stored isAuthen of "0". Any other stored value,
                    // including none, shows the dialog that leads to AuthActivity.
                    if ("0".equals(PrefUtils.getString(mContext, "isAuthen"))) {
                        intent.setClass(mContext, MyMemberActivity.class);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_home_app://客户端APP
                try {
                    // If the package is not installed, getLaunchIntentForPackage returns null and
                    // startActivity fails. The catch block then opens a download page in
                    // RegisterAgreementWeb instead.
                    Intent mIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.i1515.ywchangeclient");
                    startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setClass(mContext, RegisterAgreementWeb.class);
                    intent.putExtra("http", "http://app.qq.com/#id=detail&appid=YOUR_APP_ID");
                    intent.putExtra("title", "我爱换下载");
                    startActivity(intent);
                }
                break;
            case R.id.tv_home_call://联系我们
                intent.setClass(mContext, RegisterAgreementWeb.class);
                intent.putExtra("http", ClientUtil.GET_BARTER_YW4_URL);
                intent.putExtra("title", "联系我们");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initRefreshLayout() {
        refershlayout.setDelegate(this);
        // The second argument enables the load-more footer, so the layout calls
        // onBGARefreshLayoutBeginLoadingMore when the list is scrolled to the end.
        viewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refershlayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Parallel lists: index i of each list describes the same banner item.
     */
    private ArrayList<String> imagesStr  = new ArrayList<>();
    private ArrayList<String> httpStr= new ArrayList<>();
    private ArrayList<String> titleStr = new ArrayList<>();
    /**
     * The parameters shadow the fields of the same names. The click listener captures the lists
     * passed in.
     */
    private void initBanner(final ArrayList<String> imagesStr, final ArrayList<String> httpStr, final ArrayList<String> titleStr) {
        LogUtil.Logi(TAG,"图片地址"+imagesStr);
        LogUtil.Logi(TAG,"图片标题"+titleStr);
        LogUtil.Logi(TAG,"图片对应网页地址"+httpStr);
        // The response can arrive after onDestroyView has nulled banner. In that case nothing is
        // drawn.
        if (banner == null) {
            return;
        }
        banner.setCanLoop(true);
        //有网络图片时显示网络图片，否则显示本地图片
        if(imagesStr.size()>0){
            banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView(getActivity());
                }
            }, imagesStr);
        }else{
            // Three fixed drawables are used when no URLs are available. A click on one of them
            // sends only its position.
            itemImages.clear();
            itemImages.add(R.drawable.banner1);
            itemImages.add(R.drawable.banner2);
            itemImages.add(R.drawable.banner3);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalImageHolderView();
                }
            }, itemImages);
        }

        banner.setPointViewVisible(true);
        //设置指示器的方向
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_goodsdetail_while, R.drawable.ic_page_indicator_goodsdetail})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);//设置可以手动滚动
        // Pages turn automatically every 2000 ms.
        banner.startTurning(2000);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), RegisterAgreementWeb.class);
                // Example: with three network images, a click at position 1 opens httpStr.get(1)
                // titled titleStr.get(1).
                if(imagesStr.size()>0){
                    intent.putExtra("http",httpStr.get(position));
                    intent.putExtra("title",titleStr.get(position));
                }else{
                    intent.putExtra("position",position);
                }
                startActivity(intent);
            }
        });
    }



    /**
     * Builds a vertical linear list over mDatases. An item click opens that item's URL in
     * RegisterAgreementWeb.
     */
    public void initAdvertListVIew() {
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        advertAdapter = new AdvertAdapter(mDatases, mContext);
        advertAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), RegisterAgreementWeb.class);
                intent.putExtra("http", mDatases.get(postion).getUrl());
                intent.putExtra("title","活动");
                startActivity(intent);
            }
        });
        myRecyclerView.setAdapter(advertAdapter);
        hasSetAdapter = true;
    }


    /**
     * Requests one page of 10 adverts; companyNum is sent as the "type" parameter. Gson parses the
     * body in parseNetworkResponse, and onResponse updates the list and the paging state.
     */
    private void getAdvertList(String pageIndex, String companyNum) {
        OkHttpUtils.post().url(ClientUtil.GET_ADVERT_LIST_URL)
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("type", companyNum)
                .build().execute(new Callback<HomeAdvertBean>() {
            @Override
            public HomeAdvertBean parseNetworkResponse(Response response, int id) throws Exception {
                String body = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(body, HomeAdvertBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The view may already be destroyed. Otherwise only the spinners are stopped, and
                // the list keeps its current rows.
                if (refershlayout == null) {
                    return;
                }
                LogUtil.Logi(TAG, e.getMessage());
                if (isRefreshing) {
                    refershlayout.endRefreshing();
                    isRefreshing = false;
                }

                if (isLoadingMore) {
                    refershlayout.endLoadingMore();
                    isLoadingMore = false;
                }
            }

            @Override
            public void onResponse(HomeAdvertBean response, int id) {
                // Returns early when the view has been destroyed since the request was sent.
                if (myRecyclerView == null) {
                    return;
                }
                if ("0".equals(response.getCode())) {
                    LogUtil.Logi(TAG, "商品总条数==" + response.getContent().getTotalCount());
                    if (response.getContent().getAdvertList().size() > 0) {
                        mDatases.addAll(response.getContent().getAdvertList());
                        // This branch runs only after an empty-state adapter replaced
                        // advertAdapter; a new AdvertAdapter is built over the same list.
                        if (!hasSetAdapter) {
                            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            advertAdapter = new AdvertAdapter(mDatases, mContext);
                            advertAdapter.setOnItemClickListener(new MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    Intent intent = new Intent(getActivity(), RegisterAgreementWeb.class);
                                    intent.putExtra("http", mDatases.get(postion).getUrl());
                                    intent.putExtra("title","活动");
                                    startActivity(intent);
                                }
                            });
                            myRecyclerView.setAdapter(advertAdapter);
                            hasSetAdapter = true;
                        }
                        advertAdapter.notifyDataSetChanged();
                    } else {//没有数据的情况
                        // An empty result on the first page shows the empty-state adapter. Empty
                        // later pages leave the list unchanged.
                        if (pageIndexNumb == 0) {
                            mDatases.clear();
                            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            NoAdvertAdapter noGoodsAdapter = new NoAdvertAdapter(mDatases, mContext);
                            myRecyclerView.setAdapter(noGoodsAdapter);
                            hasSetAdapter = false;
                        }
                    }

                    // Example: currentPage 1 of totalPage 3 sets isLastPage false and moves
                    // pageIndexNumb from 0 to 1. currentPage 3 of 3 sets isLastPage true and
                    // leaves the index unchanged.
                    if (response.getContent().getCurrentPage() == response.getContent().getTotalPage()) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                        pageIndexNumb++;
                    }

                    // Both spinner checks run on success, so whichever gesture started the request
                    // is ended.
                    if (isRefreshing) {
                        refershlayout.endRefreshing();
                        isRefreshing = false;
                    }

                    if (isLoadingMore) {
                        refershlayout.endLoadingMore();
                        isLoadingMore = false;
                    }

                } else {
                    // For a non-"0" code the server message is logged and only the spinners are
                    // stopped; the list is left as it was.
                    LogUtil.Logi(TAG, response.getMsg());
                    if (isRefreshing) {
                        refershlayout.endRefreshing();
                        isRefreshing = false;
                    }
                    if (isLoadingMore) {
                        refershlayout.endLoadingMore();
                        isLoadingMore = false;
                    }
                }
            }
        });
    }


    /**
     * Created without a looper, so it runs on the thread that built the fragment. what 0 clears
     * the list and requests page 0. Any other what requests page pageIndexNumb and appends the
     * result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mDatases.clear();
                advertAdapter.notifyDataSetChanged();
                isRefreshing = true;
                pageIndexNumb = 0;
                getAdvertList("" + pageIndexNumb, "");
            } else {
                isLoadingMore = true;
                getAdvertList("" + pageIndexNumb, "");
            }
        }
    };


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            // Posting with zero delay starts the request after the layout's callback has returned.
            handler.sendEmptyMessageDelayed(0, 0L);
        } else {
            // Without a network the spinner is stopped at once and a toast is shown.
            bgaRefreshLayout.endRefreshing();
            ToastUtils.Show(mContext, "无网络访问");
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {


        // Returning true lets the layout show its load-more footer, and false cancels it. Example:
        // network up, not the last page, adapter present returns true and posts message 1.
        boolean flag = true;
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            if (!isLastPage) {
                if (advertAdapter != null) {
                    flag = true;
                    handler.sendEmptyMessageDelayed(1, 0L);
                } else {
                    flag = false;
                }
            } else {
                flag = false;
                ToastUtils.Show(mContext, "没有更多了");
            }
        } else {
            flag = false;
            ToastUtils.Show(mContext, "无网络访问");
        }
        return flag;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null. Late network callbacks check those fields
        // and return early.
        unbinder.unbind();
    }

    /**
     * Shows a modal dialog that cannot be cancelled, inflated from R.layout.logout. Cancel closes
     * it, and confirm opens AuthActivity.
     */
    private void showDialog() {
        final AlertDialog dia = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout customLayout = (LinearLayout) inflater.inflate(R.layout.logout, null);
        dia.setView(customLayout);
        dia.show();
        dia.setCancelable(false);
        // findViewById is called after show, because the dialog's content view is only installed
        // when the dialog is shown.
        TextView kefunum = (TextView) dia.findViewById(R.id.tv_kefunum);
        Button cancel = (Button) dia.findViewById(R.id.btn_cancel);
        Button sure = (Button) dia.findViewById(R.id.btn_sure);
        kefunum.setText("请您完成实名认证");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AuthActivity.class));
                dia.dismiss();
            }
        });
    }
}
