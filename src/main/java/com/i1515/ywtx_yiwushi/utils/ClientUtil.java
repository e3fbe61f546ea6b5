/*
 * Central table of server endpoint strings, plus the login token shared by the app. Two base
 * addresses are built once through host(), and most endpoint constants append a fixed path to one
 * of them, so they follow the same override. A few full addresses go through host() on their own.
 * Every value is computed at class initialization, so the ywtx.server system property must be set
 * before ClientUtil is first used.
 */
package com.i1515.ywtx_yiwushi.utils;

import android.text.TextUtils;

public class ClientUtil {
    //服务器地址
    private static final String SERVICE_DOMAIN = host("http://www.app-service.example/dapi");
    /**
     * Like SERVICE_DOMAIN, this goes through host() once at class initialization, and constants
     * that append to it inherit any override. Both bases sit above every constant that
     * concatenates them, because Java rejects reading a static field by simple name in an
     * initializer before its declaration.
     */
    private static final String SERVICE_H5 = host("http://m.app-service.example");
    //------------------用户管理相关URL--------------------

    //业务服务器完成注册
    public static final String REGIST_URL =  SERVICE_DOMAIN+"/user/regist";
    //获取短信验证码
    public static final String GET_MSG_CODE_URL = SERVICE_DOMAIN+"/user/getMsgCode";
    //到登录服务器进行登录验证
    public static final String LOGIN_URL =  SERVICE_DOMAIN+"/user/login";

    public static final String FORGET_PASSWORD_URL =  SERVICE_DOMAIN+"/user/forgetPassword";
    //用户信息管理
    public static final String GET_USER_INFO_URL =  SERVICE_DOMAIN+"/user/info";
    public static final String SET_USER_INFO_URL =  SERVICE_DOMAIN+"/user/update";



    //------------订单管理-------------------

    public static final String GET_ORDERS_LIST_URL =  SERVICE_DOMAIN+"/orders/list";
    /**
     * The list, detail and update endpoints share the /orders prefix, while the paged order screen
     * uses GET_USER_ORDER_URL under /barterOrder.
     */
    public static final String GET_ORDERS_DETAIL_URL =  SERVICE_DOMAIN+"/orders/get";
    public static final String SET_ORDERS_DETAIL_URL =  SERVICE_DOMAIN+"/orders/update";



    //------------我的客户管理----------------
    //获取客户列表
    public static final String GET_CLIENT_LIST_URL =  SERVICE_DOMAIN+"/user/getCusByUserId";
    //插入客户信息
    public static final String INSERT_CUSINFO_URL = SERVICE_DOMAIN + "/user/insertCusInfo";
    //------------商品管理-------------------

    //商品列表
    public static final String GET_ITEM_LIST_URL =  SERVICE_DOMAIN+"/item/list";
    //根据父分类获取分类
    public static final String GET_CATEGORY_URL =  SERVICE_DOMAIN+"/item/getCategoryByParentId";
    //获取商品详情
    public static final String GET_ITEM_DETAIL_URL =  SERVICE_DOMAIN+"/item/detail";
    //上传图片
    public static final String UPLOAD_IMG_URL =  SERVICE_DOMAIN+"/item/uploadImg";
    //上传视频
    public static final String UPLOAD_VIDEO_URL =  host("http://203.0.113.11/imgupload/barter/VideoUpload");
    //获取版本最新信息
    static final String GET_NEW_VERSION_URL =  SERVICE_DOMAIN+"/user/getNewVersion";
    //获取消息列表
    public static final String GET_NEWS_LIST_URL =  SERVICE_DOMAIN+"/news/list";
    //删除所有客户
    public static final String DELETE_CLIENT_URL =  SERVICE_DOMAIN+"/user/deleteCusByUserId";
    //保存商品
    public static final String ITEM_SAVE_URL =  SERVICE_DOMAIN+"/item/save";
    //添加推送消息
    static final String INSERT_NEWS_URL =  SERVICE_DOMAIN+"/news/insert";
    //绑定极光id
    public static final String INSERT_TOKEN_URL =  SERVICE_DOMAIN+"/token/insert";
    //下载次数统计
    static final String INSERT_DOWNLOAD_URL =  SERVICE_DOMAIN+"/download/insert";
    //开启认证
    public static final String START_AUTH_URL =  SERVICE_DOMAIN+"/user/startAuth";
    //商品管理列表
    public static final String GET_ITEM_MANAGE_LIST_URL =  SERVICE_DOMAIN+"/item/itemManageList";
    //商品管理
    public static final String SET_ITEM_MANAGE_URL =  SERVICE_DOMAIN+"/item/manageItem";
    //商品对比
    public static final String GET_ITEM_COMPARE_URL =  SERVICE_DOMAIN+"/item/getCompareList";
    //商品单位
    public static final String GET_ITEM_UNIT_URL =  SERVICE_DOMAIN+"/unit/selectAll";
    //修改消息状态和删除消息
    public static final String SET_ITEM_NEWS_URL =  SERVICE_DOMAIN+"/news/update";
    //收藏和取消收藏
    public static final String SET_ITEM_COLLECT_URL =  SERVICE_DOMAIN+"/favorite/handleCollect";
    //判断是否收藏
    public static final String GET_ITEM_IS_COLLECT_URL =  SERVICE_DOMAIN+"/favorite/isCollect";
    //收藏列表
    public static final String GET_ITEM_COLLECT_URL =  SERVICE_DOMAIN+"/favorite/getList";
    //删除收藏
    public static final String DELETE_ITEM_COLLECT_URL =  SERVICE_DOMAIN+"/favorite/deleteByIds";
    public static final String GET_BANNER_ITEM_URL =  SERVICE_DOMAIN+"/banner/getBannerList";
    //物流中的物流类型
    public static final String GET_LOGISTICS_ITEM_URL =  SERVICE_DOMAIN+"/logisc/list";
    //物流中的物流详情
    public static final String GET_LOGISTICS_ITEMS_URL =  SERVICE_DOMAIN+"/logisc/logisList";
    //电话详情
    public static final String GET_LOGISTICS_DETAILED_INFORMATION_URL =  SERVICE_DOMAIN+"/logisc/get";
    //检测电话
    public static final String CHECK_PHONE_URL =  SERVICE_DOMAIN+"/logisc/checkPhone";
    //录入物流信息
    public static final String INSERT_LOGISTIC_URL =  SERVICE_DOMAIN+"/logisc/insert";
    //收藏物流信息
    public static final String  ADD_LOGISTIC_URL=  SERVICE_DOMAIN+"/logisc/addLogis";
    //反馈
    public static final String  INSERT_USER_FEEDBACK_URL=  SERVICE_DOMAIN+"/user/feedback";
    //获取地区信息
    public static final String  GET_SITES_URL=  SERVICE_DOMAIN+"/region/getListByFatherId";
    //获取二维码
    public static final String  GET_QR_URL=  SERVICE_DOMAIN+"/user/getQrUrl";
    //获取热门城市
    public static final String  GET_HOT_CITY_URL=  SERVICE_DOMAIN+"/region/getListByType";
    //获取会员信息
    public static final String  GET_MEMBER_URL=  SERVICE_DOMAIN+"/user/getCustomerByUserId";
    //搜索信息
    public static final String  SEARCH_MEMBER_URL=  SERVICE_DOMAIN+"/user/searchMember";
    //获取用户升级详情
    public static final String GET_USER_LEVEL_DETAILS_URL =  SERVICE_DOMAIN+"/user/getUserLevelDetails";
    //获取广告
    public static final String GET_ADVERT_LIST_URL =  SERVICE_DOMAIN+"/advert/list";
    //支付记录
    public static final String GET_USER_PAY_LIST_URL =  SERVICE_DOMAIN+"/user/getUserPayList";
    //受益记录
    public static final String GET_BARTER_BENEFIT_URL =  SERVICE_H5+"/barter/barter_benefit";
    //订货会管理
    public static final String GET_BARTER_MANAGE_URL =  SERVICE_H5+"/barter/barter_manage";
    //订货会详情
    public static final String GET_BARTER_YW4_URL =  SERVICE_H5+"/barter/yw4";
    //商品详情
    public static final String GET_BARTER_YW3_URL =  SERVICE_H5+"/barter/yw3";
    //我要开店
    public static final String GET_APPLY_PARTNER_URL =  SERVICE_H5+"/partner/toApplyPartner";
    //订单列表
    public static final String GET_USER_ORDER_URL =  SERVICE_DOMAIN+"/barterOrder/barterList";
    //订单详情
    public static final String GET_DETAIL_ORDER_URL =  SERVICE_DOMAIN+"/barterOrder/barterDetail";
    //申请摊位
    public static final String GET_APPLY_BARTER_URL =  SERVICE_DOMAIN+"/user/applyBarter";
    //同意协议
    public static final String AGREE_PROTOCOL_URL =  SERVICE_DOMAIN+"/user/agreeProtocol";
    //同意协议换易通协议
    public static final String GET_BARTER_PROTOCOL_URL =  SERVICE_H5+"/protocol/BarterServer";
    /**
     * 注册协议页面
     */
    public static final String REGISTER_WEB_URL = host("http://203.0.113.10/web/protocol/regist");
    /**
     * 通过alias向单个用户发送极光推送
     */
    public static final String SEND_JPUSH_URL = host("http://203.0.113.10/jpush/sendToAlias");

    //系统属性 ywtx.server（如 http://127.0.0.1:8080）替换服务器地址的协议和主机
    public static String host(String url) {
        // The constants above call this only while the class initializes, so changing the property
        // later does not change them.
        String server = System.getProperty("ywtx.server");
        // A null or empty property returns url unchanged. Otherwise the regex replaces the leading
        // http or https scheme and the host, including any port, up to the first slash, and keeps
        // the rest. With property value P and a url whose path is /dapi, the result is P followed
        // by /dapi. A url without that prefix comes back unchanged. The property is used as a
        // replaceFirst template, so a $ or backslash in it is read as a group reference or escape.
        return server == null || server.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * 登录后获取的token
     */
    private static String token;
    public static String getToken(){
        // Returns an empty string rather than null until a token has been stored.
        return token == null ? "" : token;
    }
    public static void setToken(String tokenStr){
        // TextUtils.isEmpty treats null and a zero-length string alike, so both reset the token
        // instead of keeping the previous one.
        if(!TextUtils.isEmpty(tokenStr)){
            token = tokenStr;
        }else{
            token = "";
        }
    }

}
