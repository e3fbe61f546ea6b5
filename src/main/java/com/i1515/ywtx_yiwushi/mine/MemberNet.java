/*
 * Sends the member-related POST requests through OkHttpUtils and passes each parsed reply back to
 * the screen that asked. Each method adds form parameters, parses the body with Gson in
 * parseNetworkResponse, and in onResponse passes the content to the caller's refreshView. That
 * happens only when the code is "0" and the caller is the expected screen type; otherwise the
 * message or exception is just logged. Paged requests send a fixed page size of 10. The class's
 * only field is its own single instance, so the calls share no state.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.i1515.ywtx_yiwushi.bean.MemberBean;
import com.i1515.ywtx_yiwushi.bean.MemberDetailBean;
import com.i1515.ywtx_yiwushi.bean.MemberListBean;
import com.i1515.ywtx_yiwushi.bean.SearchMemberBean;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.mine.cityFragment.MyMemberFragment;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MemberNet {
    private static MemberNet instance;

    private MemberNet(){

    }

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static MemberNet getInstance(){
        if(instance == null){
            instance = new MemberNet();
        }
        return instance;
    }


    /**
     * 请求用户列表详情数据
     */
    public void getMember(final Fragment context, final String pageIndex, final String type, final String timeTag) {
        // Requests one page of members for the user id stored in preferences under "userId",
        // filtered by type and timeTag. Only a MyMemberFragment caller receives the result.
        LogUtil.Logi("type===",type);
        OkHttpUtils
                .post()//
                .url(ClientUtil.GET_MEMBER_URL)//
                .addParams("parentId", PrefUtils.getString(MyApplication.context,"userId"))
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("type", type)
                .addParams("timeTag",timeTag)
                .build()//
                .execute(new Callback<MemberBean>() {
                    @Override
                    public MemberBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The whole body is read into a string and mapped onto the bean by Gson.
                        // An exception thrown here is reported through onError instead of
                        // onResponse.
                        String string = response.body().string();
                        MemberBean memberBean = new Gson().fromJson(string, MemberBean.class);
                        return memberBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag", e.getMessage());
                    }

                    @Override
                    public void onResponse(MemberBean response, int id) {
                        // Calling equals on the constant means a null code falls to the else
                        // branch instead of throwing.
                        if ("0".equals(response.getCode())) {
                            // The caller type is checked before casting, so a reply for any other
                            // fragment is dropped rather than causing a ClassCastException.
                            if (context instanceof MyMemberFragment) {
                                ((MyMemberFragment) context).refreshView(response.getContent());
                            }
                        } else {
                            LogUtil.Logi("Tag", response.getMsg());
                        }
                    }

                });
    }

    /**
     * 请求用户Level级别的数据
     *
     * @param context
     * @param userId
     */
    public void getUserLevelDetails(final Context context, String userId) {
        // Fetches the level details for the given userId. Unlike the other requests, it does not
        // read a parent id from preferences.
        OkHttpUtils
                .post()//
                .url(ClientUtil.GET_USER_LEVEL_DETAILS_URL)//
                .addParams("userId", userId)
                .build()//
                .execute(new Callback<MemberDetailBean>() {
                    @Override
                    public MemberDetailBean parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        MemberDetailBean memberDetailBean = new Gson().fromJson(json, MemberDetailBean.class);
                        return memberDetailBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag", e.getMessage());
                    }

                    @Override
                    public void onResponse(MemberDetailBean response, int id) {
                        if ("0".equals(response.getCode())) {
                            if (context instanceof MemberDetailsActivity) {
                                ((MemberDetailsActivity) context).refreshView(response.getContent());
                            }
                        } else {
                            LogUtil.Logi("Tag", response.getMsg());
                        }
                    }

                });
    }

    /**
     * 请求会员充值纪录
     * @param context
     * @param pageIndex
     */
    protected void getUserPayList(final Context  context, String pageIndex,String timeTag) {
        // Fetches one page of top-up records for MemberListActivity. pageIndex counts from "0",
        // and timeTag is passed through unchanged, so an empty tag is sent as empty.
        OkHttpUtils
                .post()//
                .url(ClientUtil.GET_USER_PAY_LIST_URL)//
                .addParams("parentId", PrefUtils.getString(context,"userId"))
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("timeTag", timeTag)
                .build()//
                .execute(new Callback<MemberListBean>() {
                    @Override
                    public MemberListBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        MemberListBean memberListBean = new Gson().fromJson(string, MemberListBean.class);
                        return memberListBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag", e.getMessage());
                    }

                    @Override
                    public void onResponse(MemberListBean response, int id) {
                        // Only a MemberListActivity caller gets the content. Its refreshView then
                        // interprets the reply using its pageIndexNumb at the moment the reply
                        // arrives.
                        if ("0".equals(response.getCode())) {
                            if (context instanceof MemberListActivity) {
                                ((MemberListActivity) context).refreshView(response.getContent());
                            }
                        } else {
                            LogUtil.Logi("Tag", response.getMsg());
                        }
                    }

                });
    }

    /**
     * 搜索会员
     *
     */
    public void searchMember(final Context context, final String pageIndex,final String timeTag, final String keyWord) {
        // Searches members by keyWord with the same parent id, paging and timeTag parameters as
        // the list requests, and passes results only to SearchMemberActivity.
        OkHttpUtils
                .post()//
                .url(ClientUtil.SEARCH_MEMBER_URL)//
                .addParams("parentId", PrefUtils.getString(MyApplication.context,"userId"))
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("timeTag",timeTag)
                .addParams("keyWord",keyWord)
                .build()//
                .execute(new Callback<SearchMemberBean>() {
                    @Override
                    public SearchMemberBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        SearchMemberBean memberBean = new Gson().fromJson(string, SearchMemberBean.class);
                        return memberBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("tag", e.getMessage());
                    }

                    @Override
                    public void onResponse(SearchMemberBean response, int id) {
                        if ("0".equals(response.getCode())) {
                            // A reply for any caller other than SearchMemberActivity is dropped
                            // without being logged.
                            if (context instanceof SearchMemberActivity) {
                                ((SearchMemberActivity) context).refreshView(response.getContent());
                            }
                        } else {
                            LogUtil.Logi("Tag", response.getMsg());
                        }
                    }

                });
    }



}
