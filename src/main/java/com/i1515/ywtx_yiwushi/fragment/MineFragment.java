/*
 * Runs the account page: a header that switches between a login prompt and the stored name, avatar
 * and VIP badge, plus rows that open other screens. MyApplication.isVisiter picks the header state
 * and gates most rows. For most of them the isAuthen preference must also equal "0", or a
 * real-name verification dialog opens instead. onStart, onResume after the first pause and
 * onHiddenChanged redraw the header from preferences. The last two also call initView, which posts
 * getUserInfos; its reply rewrites those preferences, so a later redraw shows the new profile.
 * View fields exist only between the Butter Knife binding in onCreateView and its release in
 * onDestroyView.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.bean.UserInfosBean;
import com.i1515.ywtx_yiwushi.client.ClientActivity;
import com.i1515.ywtx_yiwushi.goods.GoodsManageActivity;
import com.i1515.ywtx_yiwushi.goods.MyCollectActivity;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.login.LoginActivity;
import com.i1515.ywtx_yiwushi.logistics.MyLogisticsActivity;
import com.i1515.ywtx_yiwushi.mine.ApplicationActivity;
import com.i1515.ywtx_yiwushi.mine.AuthActivity;
import com.i1515.ywtx_yiwushi.mine.MemberListActivity;
import com.i1515.ywtx_yiwushi.mine.MyMemberActivity;
import com.i1515.ywtx_yiwushi.mine.QRCodeActivity;
import com.i1515.ywtx_yiwushi.mine.SettingActivity;
import com.i1515.ywtx_yiwushi.order.AllOrderActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.CircleImageViewNew;
import com.i1515.ywtx_yiwushi.view.MineItemView;
import com.i1515.ywtx_yiwushi.workorder.MyWorkOrderActivity;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MineFragment extends BaseFragment {

    /**
     * These fields are package-private so the binder can assign them. They are filled in
     * onCreateView and set to null in onDestroyView, so they are usable only between those two
     * calls.
     */
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.civ_user_icon)
    CircleImageViewNew civUserIcon;
    @BindView(R.id.tv_mine_welcome)
    TextView tvMineWelcome;
    @BindView(R.id.tv_mine_username)
    TextView tvMineUsername;
    /**
     * Bound to ll_collection despite its name; onClick handles it under that id.
     */
    @BindView(R.id.ll_collection)
    LinearLayout llRecord;
    @BindView(R.id.ll_item_client)
    MineItemView llItemClient;
    @BindView(R.id.ll_goods_manage)
    MineItemView llGoodsManage;
    @BindView(R.id.ll_goods_logistics)
    MineItemView llGoodsLogistics;
    /**
     * Wait area shown by getUserInfos' onBefore and hidden again in onAfter.
     */
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ll_work_order)
    MineItemView llWorkOrder;
    @BindView(R.id.tv_my_toLogin)
    TextView tvMyToLogin;
    @BindView(R.id.ll_needs)
    LinearLayout llNeeds;
    @BindView(R.id.img_vip_class)
    ImageView imgVipClass;
    @BindView(R.id.tv_mine_vip_name)
    TextView tvMineVipName;
    @BindView(R.id.ll_invitation)
    MineItemView llInvitation;

    /**
     * The activity current at onCreateView; used for preferences, Glide, intents and toasts.
     */
    private Context context;
    /**
     * Log tag for request errors.
     */
    private String simpleName;
    /**
     * Stays true until the first onPause. It lets onResume skip the first display, where
     * onCreateView has already called initView and onStart has just drawn the header.
     */
    private boolean isFirst = true;
    /**
     * Written by getUserInfos' parse step and read back in its onResponse instead of the response
     * argument.
     */
    private UserInfosBean userInfosBean;
    private NewsBean newsBean;

    /**
     * Handle from ButterKnife.bind. onDestroyView calls unbind on it once per created view; a
     * second call on the same handle throws.
     */
    private Unbinder bind;

    /**
     * Order matters. Binding precedes initView because initView toggles bound views, and context
     * is set first because initView reads preferences through it. attachToRoot is false because
     * the fragment manager adds the returned view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        bind = ButterKnife.bind(this, view);
        simpleName = getClass().getSimpleName();
        context = getActivity();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After any pause this redraws the header and calls initView, so a return from another
        // screen refetches the profile. On first display it does nothing.
        if (!isFirst) {
            if (MyApplication.isVisiter) {
                tvMyToLogin.setVisibility(View.GONE);
                tvMineWelcome.setVisibility(View.GONE);
                tvMineUsername.setVisibility(View.VISIBLE);
                // Shows userName, falling back to mobile. TextUtils.isEmpty treats null and ""
                // alike, so an empty stored userName with a stored mobile displays the mobile.
                tvMineUsername.setText(TextUtils.isEmpty(PrefUtils.getString(context, "userName")) ? PrefUtils.getString(context, "mobile") : PrefUtils.getString(context, "userName"));
                // Glide shows the default avatar until the stored headImage loads, and keeps it if
                // the load fails.
                Glide.with(context).load(PrefUtils.getString(context, "headImage")).placeholder(R.mipmap.icon_default_minerva).into(civUserIcon);
                initView();
            } else {
                tvMyToLogin.setVisibility(View.VISIBLE);
                tvMineWelcome.setVisibility(View.VISIBLE);
                tvMineUsername.setVisibility(View.GONE);
                // Without isVisiter the avatar is reset to the default so a previous user's
                // picture does not stay visible.
                civUserIcon.setImageResource(R.mipmap.icon_default_minerva);
                initView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    /**
     * Redraws only the header and VIP views from stored preferences and starts no request. The
     * shown name and avatar therefore come from the last successful getUserInfos.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (MyApplication.isVisiter) {
            tvMyToLogin.setVisibility(View.GONE);
            tvMineWelcome.setVisibility(View.GONE);
            tvMineUsername.setVisibility(View.VISIBLE);
            tvMineUsername.setText(TextUtils.isEmpty(PrefUtils.getString(context, "userName")) ? PrefUtils.getString(context, "mobile") : PrefUtils.getString(context, "userName"));
            Glide.with(context).load(PrefUtils.getString(context, "headImage")).placeholder(R.mipmap.icon_default_minerva).into(civUserIcon);
            imgVipClass.setVisibility(View.VISIBLE);
            tvMineVipName.setVisibility(View.VISIBLE);
        } else {
            tvMyToLogin.setVisibility(View.VISIBLE);
            tvMineWelcome.setVisibility(View.VISIBLE);
            tvMineUsername.setVisibility(View.GONE);
            civUserIcon.setImageResource(R.mipmap.icon_default_minerva);
            imgVipClass.setVisibility(View.GONE);
            tvMineVipName.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when a transaction shows or hides this fragment instead of recreating it. Only the show
     * case, hidden false, redraws. Without isVisiter it hides the VIP views directly, the same
     * result initView's else branch gives.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (MyApplication.isVisiter) {
                tvMyToLogin.setVisibility(View.GONE);
                tvMineWelcome.setVisibility(View.GONE);
                tvMineUsername.setVisibility(View.VISIBLE);
                tvMineUsername.setText(TextUtils.isEmpty(PrefUtils.getString(context, "userName")) ? PrefUtils.getString(context, "mobile") : PrefUtils.getString(context, "userName"));
                Glide.with(context).load(PrefUtils.getString(context, "headImage")).placeholder(R.mipmap.icon_default_minerva).into(civUserIcon);
                initView();
            } else {
                tvMyToLogin.setVisibility(View.VISIBLE);
                tvMineWelcome.setVisibility(View.VISIBLE);
                tvMineUsername.setVisibility(View.GONE);
                civUserIcon.setImageResource(R.mipmap.icon_default_minerva);
                imgVipClass.setVisibility(View.GONE);
                tvMineVipName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With isVisiter set, this starts getUserInfos for the stored userId and shows the VIP views.
     * The reply arrives later, so any header text set just before this call still comes from an
     * earlier request.
     */
    private void initView() {
        if (MyApplication.isVisiter) {
            getUserInfos(PrefUtils.getString(context, "userId"));
            imgVipClass.setVisibility(View.VISIBLE);
            tvMineVipName.setVisibility(View.VISIBLE);
        } else {
            imgVipClass.setVisibility(View.GONE);
            tvMineVipName.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every clickable view, routed by id, with one Intent per click whose target
     * class each case sets. Most rows share a gate. Without isVisiter they open LoginActivity;
     * with it they need isAuthen equal to "0", otherwise the verification dialog opens. Writing
     * "0".equals(...) keeps a null preference from throwing and sends it to the dialog.
     */
    @OnClick({R.id.tv_setting,
            R.id.rl_reply, R.id.rl_pay, R.id.rl_shipments, R.id.rl_receiving,
            R.id.ll_item_member_charge, R.id.ll_work_member_order,
            R.id.ll_item_client, R.id.ll_goods_manage, R.id.ll_invitation, R.id.ll_goods_logistics,
            R.id.civ_user_icon, R.id.tv_my_toLogin, R.id.ll_collection,
            R.id.ll_work_order, R.id.ll_withdraw_member})
    void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Only shows a toast; no screen opens for this row.
            case R.id.ll_withdraw_member:
                //会员提现
                ToastUtils.Show(context, "会员提现");
                break;
            // The four order-status rows all open MyMemberActivity and differ only in position:
            // reply 0, pay 1, shipments 2, receiving 3.
            case R.id.rl_reply:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, MyMemberActivity.class);
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_pay:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, MyMemberActivity.class);
                        intent.putExtra("position", 1);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_shipments:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, MyMemberActivity.class);
                        intent.putExtra("position", 2);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_receiving:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, MyMemberActivity.class);
                        intent.putExtra("position", 3);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Same gate as the order rows, but opens MemberListActivity with no extra.
            case R.id.ll_item_member_charge:
                //会员充值
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, MemberListActivity.class);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // This row uses the isLogin preference, default false, instead of isVisiter, and has
            // no isAuthen check.
            case R.id.ll_work_member_order:
                //会员订单
                if (PrefUtils.getBoolean(context, "isLogin", false)) {
                    intent.setClass(context, AllOrderActivity.class);
                } else {
                    intent.setClass(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // Same gate as the rows above, and passes source "client" to ClientActivity.
            case R.id.ll_item_client:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, ClientActivity.class);
                        intent.putExtra("source", "client");
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_work_order:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, MyWorkOrderActivity.class);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Collection, invitation and the avatar require only isVisiter; they skip the isAuthen
            // check.
            case R.id.ll_collection:
                if (MyApplication.isVisiter) {
                    intent.setClass(context, MyCollectActivity.class);
                } else {
                    intent.setClass(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_goods_manage:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, GoodsManageActivity.class);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_goods_logistics:
                if (MyApplication.isVisiter) {
                    if ("0".equals(PrefUtils.getString(context, "isAuthen"))) {
                        intent.setClass(context, MyLogisticsActivity.class);
                        startActivity(intent);
                    } else {
                        showDialog();
                    }
                } else {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_invitation:
                if (MyApplication.isVisiter) {
                    intent.setClass(context, QRCodeActivity.class);
                } else {
                    intent.setClass(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // Settings opens in every state.
            case R.id.tv_setting:
                intent.setClass(context, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.civ_user_icon:
                if (MyApplication.isVisiter) {
                    intent.setClass(context, ApplicationActivity.class);
                } else {
                    intent.setClass(context, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // With isVisiter set the header hides this link; a click then does nothing.
            case R.id.tv_my_toLogin:
                if (!MyApplication.isVisiter) {
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Shows the logout layout as a dialog titled with a request for real-name verification. Cancel
     * closes it; Confirm opens AuthActivity and then closes it.
     */
    private void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.logout, null);
        dialog.setView(layout);
        dialog.show();
        // Set after show; it still stops Back and outside taps from closing the dialog, leaving
        // the two buttons as the only way out.
        dialog.setCancelable(false);
        // Lookups run after show() because AlertDialog creates its content only when first shown;
        // looked up earlier these views would be null.
        TextView title = (TextView) dialog.findViewById(R.id.tv_kefunum);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
        title.setText("请您实名认证后发布商品");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AuthActivity.class));
                dialog.dismiss();
            }
        });
    }

    /**
     * Releases the bindings from onCreateView. Every bound field is null afterwards, which is why
     * getUserInfos' onAfter checks llWait before touching it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    /**
     * Requests one news entry for the stored userId as parentId, with pageIndex 0, pageSize 1 and
     * isRead 0, sending the shared headers from WelcomeActivity.headMap.
     */
    private void getNewsList() {
        OkHttpUtils.post().url(ClientUtil.GET_NEWS_LIST_URL).addParams("parentId", PrefUtils.getString(context, "userId"))
                .addParams("pageIndex", "0")
                .addParams("isRead", "0")
                .addParams("pageSize", "1")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is parsed through GsonUtil and kept in newsBean, which
                        // onResponse reads instead of its argument.
                        newsBean = GsonUtil.fromJson(response.body().string(), NewsBean.class);
                        return newsBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(context, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A code of "0" counts as success, matching getUserInfos.
                        if ("0".equals(newsBean.getCode())) {
                            List<NewsBean.ContentBean.NewsListBean> newsList = newsBean.getContent().getNewsList();
                            if (newsList.size() > 0) {

                            }
                        }
                    }
                });
    }


    /**
     * Posts userId with the shared headers. parseNetworkResponse turns the body into
     * userInfosBean, and onResponse copies the profile into preferences. The header code and the
     * gates in onClick read those preferences.
     */
    private void getUserInfos(String userId) {
        OkHttpUtils.post().url(ClientUtil.GET_USER_INFO_URL).addParams("userId", userId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp body can be read only once, so the parsed bean is kept in a
                        // field for onResponse.
                        userInfosBean = new Gson().fromJson(response.body().string(), UserInfosBean.class);
                        return userInfosBean;
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the wait area for the life of the request; onAfter hides it again.
                        llWait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);

                        // The view may be destroyed and unbound before the reply arrives, leaving
                        // llWait null.
                        if (llWait != null) {
                            llWait.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are logged under simpleName and shown as a generic
                        // network-error toast; stored preferences stay as they were.
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(context, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Code "0" means success and any other code shows the server's message. A
                        // success with null content changes nothing.
                        if ("0".equals(userInfosBean.getCode())) {
                            UserInfosBean.ContentBean contentBean = userInfosBean.getContent();
                            if (contentBean != null) {
                                // Each key feeds this fragment: userName, mobile and headImage
                                // fill the header, and isAuthen gates the rows in onClick. userId
                                // is overwritten with the value the server returns.
                                PrefUtils.putString(context, "userId", userInfosBean.getContent().getUserId());
                                PrefUtils.putString(context, "isAuthen", userInfosBean.getContent().getIsAuthen());
                                PrefUtils.putString(context, "companyInfo", userInfosBean.getContent().getCompanyInfo());
                                PrefUtils.putString(context, "headImage", userInfosBean.getContent().getImage());
                                PrefUtils.putString(context, "realName", userInfosBean.getContent().getRealName());
                                PrefUtils.putString(context, "userName", userInfosBean.getContent().getName());
                                PrefUtils.putString(context, "mobile", userInfosBean.getContent().getLoginId());
                                PrefUtils.putString(context, "downloadLink", userInfosBean.getContent().getDownloadLink());
                            }
                        } else {
                            ToastUtils.Show(context, userInfosBean.getMessage());
                        }
                    }
                });

    }

}
