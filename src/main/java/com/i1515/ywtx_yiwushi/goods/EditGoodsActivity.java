/*
 * Lets the user edit a goods item and save it back to the server. When an itemId arrives in the
 * intent, the item's details are fetched and fill the title, description, media grid, category,
 * price, demand and client fields. The user can change these through several inputs: a nine-cell
 * grid of either pictures or videos, speech dictation into the description, a custom price keypad,
 * and other screens for category, demand and client. Images are compressed and uploaded as base64
 * strings one after another, and videos are uploaded as files. The returned URLs are collected in
 * lists that getData serialises just before releaseGoods validates the form and posts it. The
 * shared TYPE field decides whether the grid, its adapter and its click handler work on pictures
 * or on videos.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsBean;
import com.i1515.ywtx_yiwushi.bean.PicBean;
import com.i1515.ywtx_yiwushi.bean.PubGoodsData;
import com.i1515.ywtx_yiwushi.bean.ReleaseGoodBean;
import com.i1515.ywtx_yiwushi.bean.UploadVideoBean;
import com.i1515.ywtx_yiwushi.client.ClientActivity;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.media.VideoViewBuffer;
import com.i1515.ywtx_yiwushi.release.PublishClassActivity;
import com.i1515.ywtx_yiwushi.utils.BitmapCompressUtils;
import com.i1515.ywtx_yiwushi.utils.BitmapUtils;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GetDoubleNum;
import com.i1515.ywtx_yiwushi.utils.GlideLoader;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.JsonParser;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.MediaDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;
import com.solidfire.gson.Gson;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * 发布商品
 * 编辑商品
 */

public class EditGoodsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {


    /**
     * The views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call. The et0 to et9 buttons and the point button feed the custom price keypad
     * in rlKeyboardPrice, and etPriceInputRelease shows what has been typed on it.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.iv_backspace_keyboard)
    ImageView ivBackspaceKeyboard;
    @BindView(R.id.et_9_input_release)
    Button et9InputRelease;
    @BindView(R.id.et_8_input_release)
    Button et8InputRelease;
    @BindView(R.id.et_7_input_release)
    Button et7InputRelease;
    @BindView(R.id.et_6_input_release)
    Button et6InputRelease;
    @BindView(R.id.et_5_input_release)
    Button et5InputRelease;
    @BindView(R.id.et_4_input_release)
    Button et4InputRelease;
    @BindView(R.id.et_3_input_release)
    Button et3InputRelease;
    @BindView(R.id.et_2_input_release)
    Button et2InputRelease;
    @BindView(R.id.et_1_input_release)
    Button et1InputRelease;
    @BindView(R.id.et_point_input_release)
    Button etPointInputRelease;
    @BindView(R.id.et_0_input_release)
    Button et0InputRelease;
    @BindView(R.id.btn_sure_keyboard)
    Button btnSureKeyboard;
    @BindView(R.id.rl_keyboard_price)
    RelativeLayout rlKeyboardPrice;
    @BindView(R.id.iv_gone_input_release)
    ImageView ivGoneInputRelease;
    @BindView(R.id.et_price_input_release)
    TextView etPriceInputRelease;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.et_voice_text)
    EditText etVoiceText;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.tv_uploading)
    TextView tvUploading;
    @BindView(R.id.ll_decs)
    LinearLayout llDecs;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_prices)
    LinearLayout llPrices;
    @BindView(R.id.ll_needs)
    LinearLayout llNeeds;
    @BindView(R.id.activity_release_goods)
    RelativeLayout activityReleaseGoods;
    @BindView(R.id.btn_address_release_activity)
    Button btnAddressReleaseActivity;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.gv_pic_up_release)
    GridView gvPicUpRelease;
    @BindView(R.id.rl_goods_desc)
    RelativeLayout rlGoodsDesc;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_text02)
    TextView tvText02;
    @BindView(R.id.tv_text01)
    TextView tvText01;
    @BindView(R.id.hsv_release)
    HorizontalScrollView hsvRelease;
    @BindView(R.id.rl_display_frame)
    RelativeLayout rlDisplayFrame;
    @BindView(R.id.rl_voice_input)
    RelativeLayout rlVoiceInput;
    @BindView(R.id.ll_uploading_parent)
    LinearLayout llUploadingParent;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ib_back_popupwindow_release)
    ImageButton ibBackPopupwindowRelease;
    @BindView(R.id.iv_big_pic_popupwindow)
    ImageView ivBigPicPopupwindow;
    @BindView(R.id.btn_set_main_popupwindow)
    Button btnSetMainPopupwindow;
    @BindView(R.id.tv_delete_popupwindow_release)
    TextView tvDeletePopupwindowRelease;
    @BindView(R.id.rl_main_pic_windown_release)
    RelativeLayout rlMainPicWindownRelease;
    @BindView(R.id.img_voice_input)
    ImageView imgVoiceInput;
    /**
     * Renders picBpList or videosSelectedList, depending on TYPE. It is created in initGridView
     * and refreshed after every change to either list.
     */
    private MyHlvAdapter myHlvAdapter;
    /**
     * Grid position i maps straight to index i of this list, and the plus cell sits at index
     * size(). An entry's isType flag marks the main image, and its pic field changes from a local
     * path to the remote URL once its upload succeeds.
     */
    private List<PubGoodsData.PicPutBeen> picBpList = new ArrayList<>();//保存图片的Url，即是否为主图
    /**
     * It is passed to the image selector as the preselected list, so the selector returns the
     * whole selection, and getImage diffs that against picBpList.
     */
    private ArrayList<String> picLocalPathList = new ArrayList<>();//手机相册中选出的图片的集合
    /**
     * getData serialises this list as imgUrlList. Successful uploads append to it, and deleting an
     * image removes that image's URL by value.
     */
    private ArrayList<String> remotePathList = new ArrayList<>();//已经上传成功的网络路径列表
    /**
     * Rebuilt by getImage on every selection result. It holds the grid entries whose local path is
     * still selected, which keeps them from being uploaded again.
     */
    private List<PubGoodsData.PicPutBeen> picBpListHasCommited = new ArrayList<>();//已经上传成功的图片
    /**
     * These values are compared with TYPE, and TYPE 2 means no media is chosen. The grid shows
     * only one kind of media at a time.
     */
    private static int PICTURE = 0;//图片
    private static int VIDEO = 1;//视频
    /**
     * The grid entries in video mode. Each entry carries the local file, its thumbnail and the
     * upload state, or the remote URLs when it came from the server.
     */
    private List<PubGoodsData.VideosUploadBean> videosSelectedList = new ArrayList<>();//视频展示路径
    private List<MediaItem> videoLocalPathList = new ArrayList<>();//本地路径
    private List<PubGoodsData.VideosUploadBean> videosUploadedList = new ArrayList<>();//网络路径
    /**
     * getData serialises this list as videoUrlList. refreshView fills it with server URLs, and
     * uploadVideo appends each new video URL.
     */
    private List<String> videosList = new ArrayList<>();//网络路径

    /**
     * Each of these beans is written by parseNetworkResponse and then read by onResponse of the
     * same request, instead of using the response argument.
     */
    private ReleaseGoodBean releaseGoodBean;
    private PicBean picBean;
    private UploadVideoBean uploadVideoBean;
    private Context mContext;
    /**
     * Opening the price keypad sets this to 2. Closing the keypad or the picture popup sets it
     * back to 0.
     */
    private int backType = 0;//0:页面直接返回   1：弹出图片详情后返回

    /**
     * Counts successful uploads. It is incremented by both the image and the video upload
     * callbacks.
     */
    private int picNumb = 0;//上传图片的顺序
    /**
     * Raised on every successful image or video upload and lowered when an image is deleted.
     * getImage resets it to the number of entries it keeps.
     */
    private int commiteNum = 0;//上传成功的图片数量
    /**
     * Scratch flag for the inner loop in getImage, reset for each local path.
     */
    private boolean hasCommite = false;//是否上传成功
    /**
     * Used as the log tag, filled from the runtime class name in onCreate.
     */
    private String simpleName;
    /**
     * Looked up by findViewById in initView and filled by refreshView with the server values or
     * the placeholder "选择".
     */
    public static TextView tvTypeChoose;
    public static TextView tvNeedsChoose;
    public static TextView tvSelectUser;
    /**
     * Static selection state read at release time. releaseGoods requires itemCategoryId1, and
     * clearDatas resets only part of these values.
     */
    public static String itemCategoryName1 = "";
    public static String itemCategoryName2 = "";
    public static String itemCategoryName3 = "";
    public static String itemCategoryId1 = "";
    public static String itemCategoryId2 = "";
    public static String itemCategoryId3 = "";
    public static String itemDemandName1 = "";
    public static String itemDemandName2 = "";
    public static String itemDemandName3 = "";
    public static String itemDemandId1 = "";
    public static String itemDemandId2 = "";
    public static String itemDemandId3 = "";
    /**
     * Recomputed by getData as the JSON form of needsClassList. releaseGoods treats "[]" as no
     * demand chosen.
     */
    public static String demandList = "";
    /**
     * When not empty, it replaces the stored userId as the userId sent by releaseGoods.
     */
    public static String clientId = "";
    public static List<PubGoodsData.ClassBeen> classList = new ArrayList<>();
    public static List<PubGoodsData.NeedBeen> needsClassList = new ArrayList<>();

    /**
     * These static getters return whatever the static selection fields hold at the moment of the
     * call.
     */
    public static String getItemDemandId1() {
        return itemDemandId1;
    }

    public static String getItemDemandId2() {
        return itemDemandId2;
    }

    public static String getItemDemandId3() {
        return itemDemandId3;
    }

    public static List<PubGoodsData.ClassBeen> getClassList() {
        return classList;
    }

    public static String getItemCategoryId1() {
        return itemCategoryId1;
    }

    public static String getItemCategoryId2() {
        return itemCategoryId2;
    }

    public static String getItemCategoryId3() {
        return itemCategoryId3;
    }

    // 语音听写对象
    private SpeechRecognizer mIat;
    /**
     * The description text as it was when dictation started. printResult puts it in front of the
     * final result, so dictation appends to the text instead of replacing it.
     */
    private String agoText;
    /**
     * The "BARTER_APP" preferences, which setParam reads for the language, silence timeouts and
     * punctuation, with defaults when a key is absent.
     */
    private SharedPreferences mSharedPreferences;
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Holds the code returned by startListening in startRecord.
     */
    int ret = 0; // 函数调用返回值
    /**
     * These form values are filled by getData and read by releaseGoods, so getData must run first.
     */
    private String goodName = "";
    private String goodDesc = "";
    private String goodPrice = "";
    private String imgUrlList = "";
    private String videoUrlList = "";
    private String mainImgUrl = "";
    /**
     * Used by the tv_setting click to hide the soft keyboard before the custom price keypad
     * appears.
     */
    private InputMethodManager imm1;
    /**
     * The parsed item detail. Its code "0" means success, and content then feeds refreshView.
     */
    private GoodsBean goodsBean;
    /**
     * Comes from the intent and may be null. When empty, no detail is loaded; it is also sent as
     * itemId on save.
     */
    private String itemId = "";

    /**
     * One entry per key press, either a digit or ".". setChangePrice joins the entries into the
     * price display, and it trims this same list when limits are exceeded.
     */
    private List<String> priceInList = new ArrayList<>();
    /**
     * True while priceInList holds no point. The point key only adds a point while this is true,
     * and backspace recomputes it by scanning the list.
     */
    private boolean noPoit = true;//价格的小数点
    /**
     * Starts at 2, so before any media is chosen or loaded the grid shows a single plus cell.
     */
    private int TYPE = 2;//0图片   1视频  2无

    /**
     * ButterKnife.bind must come before initView, which touches the bound views. The recognizer is
     * created before any dictation starts, and the detail request runs only after the grid adapter
     * exists, because refreshView notifies that adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实现输入框和键盘的联动
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_release_goods);
        mContext = this;
        simpleName = getClass().getSimpleName();

        ButterKnife.bind(this);
        // TextUtils.isEmpty below also covers a missing extra, where this returns null.
        itemId = getIntent().getStringExtra("itemId");

        //软键盘调用
        imm1 = (InputMethodManager) activityReleaseGoods.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //语音输入
        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);

        mSharedPreferences = getSharedPreferences("BARTER_APP", Activity.MODE_PRIVATE);

        initView();
        if (!TextUtils.isEmpty(itemId)) {
            getItemDetail(itemId);
        }
    }

    /**
     * cancel stops any running dictation session before destroy releases the recognizer.
     */
    @Override
    protected void onDestroy() {
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sets up the title bar for editing, stores the static text views that refreshView and other
     * code write to, and installs the input listeners and the grid.
     */
    private void initView() {
        ibBack.setVisibility(View.GONE);
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("编辑产品");
        tvRightTitle.setVisibility(View.GONE);
        tvTypeChoose = (TextView) findViewById(R.id.tv_type_choose);
        tvNeedsChoose = (TextView) findViewById(R.id.tv_needs_choose);
        tvSelectUser = (TextView) findViewById(R.id.tv_select_user);

        // While the description field has focus, a touch asks the parent not to intercept, so the
        // multi-line field scrolls its own text instead of the surrounding container. Returning
        // false still lets the EditText handle the touch. On focus loss the request is reversed.
        etVoiceText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etVoiceText.setOnTouchListener(new View.OnTouchListener() {
                                                       @Override
                                                       public boolean onTouch(View v, MotionEvent event) {
                                                           v.getParent().requestDisallowInterceptTouchEvent(true);
                                                           return false;
                                                       }
                                                   }
                    );
                } else {
                    etVoiceText.setOnTouchListener(new View.OnTouchListener() {
                                                       @Override
                                                       public boolean onTouch(View v, MotionEvent event) {
                                                           v.getParent().requestDisallowInterceptTouchEvent(false);
                                                           return false;
                                                       }
                                                   }
                    );
                }
            }
        });

        //计算当前输入内容的长度
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows the trimmed title length as a live counter. For example, "  cup " shows 3.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = etTitle.getText().toString().trim();
                tvTag.setText(trim.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Formats whatever is written into the price text, including the "￥" prefix that
        // refreshView and the keypad confirm button add.
        tvSetting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each s.insert or s.delete made here changes the Editable, so afterTextChanged runs
            // again on the new text. This lets one deletion per pass eventually bring the text
            // within the limits.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                Log.i("TAG", "小数点的下标是：" + posDot);
                // A leading point gets a zero in front, so ".5" becomes "0.5".
                if (posDot == 0) {
                    s.insert(0, "0");
                } else {
                    // Not counting a leading ￥, and when no point comes before it, a ninth
                    // character that is not the point is removed.
                    int sign = temp.startsWith("￥") ? 1 : 0;
                    // Example: "￥123456789" has sign 1 and length 10, and posDot is -1. The
                    // character at index 9 is "9", so it is deleted, leaving "￥12345678".
                    if (temp.length() > 8 + sign && (posDot < 0 || posDot > 8 + sign)) {
                        if (!(temp.charAt(8 + sign) + "").equals(".")) {
                            s.delete(8 + sign, 9 + sign);
                        }
                    }

                    if (posDot < 0)
                        return;
                    // More than two digits after the point drops the digit at posDot + 3. For
                    // example, "￥1.234" has posDot 2 and length 6, so 3 decimals is over the limit
                    // and index 5 goes, giving "￥1.23".
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });

        //图片
        initGridView();
    }

    /**
     * The activity itself is the item click listener, so grid taps go to onItemClick, which
     * branches on TYPE just as the adapter does.
     */
    private void initGridView() {
        myHlvAdapter = new MyHlvAdapter();
        gvPicUpRelease.setAdapter(myHlvAdapter);

        gvPicUpRelease.setOnItemClickListener(this);
    }

    /**
     * Posts the itemId with the shared WelcomeActivity headers. parseNetworkResponse stores the
     * parsed bean in goodsBean, and onResponse reads that field back. onError only shows a toast
     * and leaves the form empty.
     */
    private void getItemDetail(String itemId) {
        OkHttpUtils.post().url(ClientUtil.GET_ITEM_DETAIL_URL).addParams("itemId", itemId).headers(WelcomeActivity.headMap).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        goodsBean = new Gson().fromJson(response.body().string(), GoodsBean.class);
                        return goodsBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        llWait.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        llWait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Code "0" means success. Any other code shows the server message and
                        // leaves the form unfilled.
                        if ("0".equals(goodsBean.getCode())) {
                            refreshView(goodsBean.getContent());
                        } else {
                            ToastUtils.Show(mContext, goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills the form from the server copy of an item. Images and videos fill the grid lists, and
     * their URLs fill remotePathList and videosList; picLocalPathList is left as it is.
     */
    private void refreshView(GoodsBean.ContentBean content) {
        etTitle.setText(content.getName());
        etVoiceText.setText(content.getMobileDesc());

        List<GoodsBean.ContentBean.ImgListBean> imgList = content.getImgList();
        List<GoodsBean.ContentBean.VideoListBean> videoList = content.getVideoList();
        //添加图片
        if (imgList != null && imgList.size() > 0) {
            // Server images count as already uploaded, so their URLs go straight into
            // remotePathList, which getData sends as imgUrlList. The first constructor flag is
            // true when the image's isMain value equals "0".
            picBpList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                picBpList.add(new PubGoodsData.PicPutBeen("0".equals(imgList.get(i).getIsMain()), true, imgList.get(i).getUrl(), false, "", true));
                remotePathList.add(imgList.get(i).getUrl());
            }
            //刷新列表
            myHlvAdapter.notifyDataSetChanged();

            // When the item has both images and videos, the video block runs later and sets TYPE
            // to VIDEO, so the grid then shows the videos.
            TYPE = PICTURE;
        }
        //添加视频
        if (videoList != null && videoList.size() > 0) {
            videosSelectedList.clear();
            for (int i = 0; i < videoList.size(); i++) {
                // Server videos are marked as uploaded and carry only remote thumbnail and video
                // URLs. The adapter and onItemClick fall back to these URLs when the local fields
                // are empty.
                videosSelectedList.add(new PubGoodsData.VideosUploadBean(true, null, "", "", true, false, videoList.get(i).getImgUrl(), videoList.get(i).getUrl()));
                videosList.add(videoList.get(i).getUrl());
            }
            //刷新列表
            myHlvAdapter.notifyDataSetChanged();
            TYPE = VIDEO;
        }


        tvTypeChoose.setText(TextUtils.isEmpty(content.getCategoryName()) ? "选择" : content.getCategoryName());
        // The "￥" prefix is needed because getData strips the first character of this text. A
        // missing price becomes "￥0.00", which releaseGoods rejects as "0.00".
        tvSetting.setText(TextUtils.isEmpty(content.getPrice()) ? "￥0.00" : "￥" + content.getPrice());
        tvNeedsChoose.setText(TextUtils.isEmpty(content.getDemandName()) ? "选择" : content.getDemandName());
        tvSelectUser.setText(TextUtils.isEmpty(content.getOwnMobile()) ? "选择" : content.getOwnMobile());
    }

    /**
     * A single handler for the title bar, the form rows and every keypad key. The intent is
     * prepared once and used only by the cases that open another screen.
     */
    @OnClick({R.id.tv_release, R.id.img_voice, R.id.tv_uploading, R.id.tv_type_choose, R.id.tv_setting, R.id.tv_needs_choose, R.id.tv_select_user, R.id.et_1_input_release, R.id.et_2_input_release, R.id.et_3_input_release, R.id.et_4_input_release, R.id.et_5_input_release, R.id.et_6_input_release, R.id.et_7_input_release, R.id.et_8_input_release, R.id.et_9_input_release, R.id.et_point_input_release, R.id.et_0_input_release, R.id.iv_gone_input_release, R.id.iv_backspace_keyboard, R.id.btn_sure_keyboard, R.id.tv_left_title})
    void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_release: {
                // getData must run first, because releaseGoods validates the fields that getData
                // fills.
                getData();
                releaseGoods();
                break;
            }
            case R.id.img_voice: {
                // Dictation needs microphone access and also external storage, because setParam
                // saves the recorded audio to external storage. Request code 2 comes back through
                // doNext, which then calls startRecord.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    startRecord();
                }
                break;
            }
            case R.id.tv_uploading: {
                MediaDialog mediaDialog = new MediaDialog(this, 0);
                mediaDialog.show();
                break;
            }
            case R.id.tv_type_choose: {//产品分类
                // The "source" extra tells PublishClassActivity which list to show: "type" here
                // for the category, "needs" below for the exchange demand.
                intent.setClass(this, PublishClassActivity.class);
                intent.putExtra("source", "type");
                startActivity(intent);
                break;
            }
            case R.id.tv_setting: {
                ToastUtils.Show(mContext, "设置按钮点击了");
                // The soft keyboard is hidden so the custom keypad is not covered. Any earlier
                // unconfirmed entry is cleared before the keypad opens.
                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(activityReleaseGoods.getApplicationWindowToken(), 0);
                }
                rlKeyboardPrice.setVisibility(View.VISIBLE);
                priceInList.clear();
                backType = 2;
                break;
            }
            case R.id.tv_needs_choose: {//交换需求
                intent.setClass(this, PublishClassActivity.class);
                intent.putExtra("source", "needs");
                startActivity(intent);
                break;
            }
            case R.id.tv_select_user: {//选择客户
                intent.setClass(this, ClientActivity.class);
                intent.putExtra("source", "releaseGoods");
                startActivity(intent);
                break;
            }
            case R.id.et_1_input_release: {
                // A lone "0" blocks further digits, so a price cannot become "05". The point key
                // is still accepted and gives "0.". For example, pressing 0 and then 7 shows the
                // toast and keeps "0".
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("1");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_2_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("2");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_3_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("3");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_4_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("4");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_5_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("5");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_6_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("6");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_7_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("7");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_8_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("8");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_9_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("9");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.et_point_input_release: {
                // A point is ignored when nothing has been typed yet or when a point already
                // exists. This keeps the point from ever sitting at index 0, which setChangePrice
                // relies on.
                if (priceInList.size() == 0) {

                } else {
                    if (!noPoit) {

                    } else {
                        priceInList.add(".");
                        setChangePrice(priceInList);
                        noPoit = false;
                    }
                }
                break;
            }
            case R.id.et_0_input_release: {
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常设置换物价");
                } else {
                    priceInList.add("0");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            }
            case R.id.iv_gone_input_release: {
                // Closing the keypad throws the typed entry away. tvSetting keeps its previous
                // price.
                rlKeyboardPrice.setVisibility(View.GONE);
                backType = 0;
                priceInList.clear();
                etPriceInputRelease.setText("");
                break;
            }
            case R.id.iv_backspace_keyboard: {
                if (priceInList.size() == 0) {

                } else {
                    // After removing the last key, the list is rescanned, so noPoit is true only
                    // when no point remains. For example, "1.5" with two backspaces becomes "1",
                    // and a point may be typed again.
                    priceInList.remove(priceInList.size() - 1);
                    setChangePrice(priceInList);
                    noPoit = true;
                    for (int i = 0; i < priceInList.size(); i++) {
                        if (priceInList.get(i).equals(".")) {
                            noPoit = false;
                        }
                    }
                }
                break;
            }
            case R.id.btn_sure_keyboard: {
                // An empty entry, or one that get2PointNum turns into "0.00", is refused with a
                // matching toast. Otherwise the keypad closes and the formatted value goes into
                // tvSetting with the "￥" prefix, which runs its text watcher. The entry is cleared
                // in every case.
                if (priceInList.size() == 0 || "0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString()))) {
                    if ("0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString()))) {
                        ToastUtils.Show(mContext, "价格必须大于0");
                    } else {
                        ToastUtils.Show(mContext, "请设置换物价");
                    }
                } else {
                    rlKeyboardPrice.setVisibility(View.GONE);
                    backType = 0;

                    truePrice = GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString());
                    tvSetting.setText("￥" + truePrice);
                }
                priceInList.clear();
                etPriceInputRelease.setText("");
                break;
            }
            case R.id.tv_left_title: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Reports a missing recognizer instead of starting. It saves the current description as
     * agoText, clears the earlier partial results, applies the parameters fresh each time, shows
     * the voice overlay and starts listening with mRecognizerListener.
     */
    private void startRecord() {
        if (mIat == null) {
            ToastUtils.Show(mContext, "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        }
        // 获取原数据
        agoText = etVoiceText.getText().toString().trim();
        mIatResults.clear();
        // 移动数据分析，收集开始听写事件
        FlowerCollector.onEvent(mContext, "iat_recognize");
        setParam();
        rlVoiceInput.setVisibility(View.VISIBLE);
        ret = mIat.startListening(mRecognizerListener);
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // "en_us" selects English. Any other stored value, including the default "mandarin",
        // selects Chinese and is also passed on as the accent.
        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The audio is written under the external storage directory, which is why dictation asks
        // for the write-storage permission.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    //---------------------------讯飞---------------------

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.Logi(simpleName, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastUtils.Show(mContext, "初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            ToastUtils.Show(mContext, "开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            ToastUtils.Show(mContext, error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            ToastUtils.Show(mContext, "结束说话");
            // The voice overlay shown in startRecord is hidden once the end of speech is detected,
            // while results may still arrive in onResult.
            rlVoiceInput.setVisibility(View.GONE);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(simpleName, results.getResultString());
            printResult(results, isLast);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.Logi(simpleName, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Each chunk is stored under its sn, and the whole map is joined in arrival order. Partial
     * results show only the dictated text. The last one puts agoText in front, so "红色" followed by
     * the dictated "杯子" ends as "红色杯子". If the JSON cannot be parsed, the chunk is stored under a
     * null key.
     */
    private void printResult(RecognizerResult results, boolean isLast) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        etVoiceText.setText(resultBuffer.toString());
        // Moves the cursor to the end so the newest dictated text stays in view.
        etVoiceText.setSelection(etVoiceText.length());
        if (isLast) {
            etVoiceText.setText(agoText + resultBuffer.toString());
        }
    }

    //---------------------------讯飞---------------------


    private String truePrice;

    /**
     * Reads the form into the fields that releaseGoods sends. The price comes from tvSetting
     * without its first character, so "￥12.50" gives "12.50".
     */
    private void getData() {
        goodName = etTitle.getText().toString().trim();//产品名称
        goodDesc = etVoiceText.getText().toString().trim();//产品描述
        goodPrice = tvSetting.getText().toString().trim().substring(1);

        // Gson writes a list as a JSON array, so an empty list becomes "[]" and the same holds for
        // videoUrlList and demandList.
        imgUrlList = GsonUtil.getGson().toJson(remotePathList);// remotePathList  保存的是反回的图片路径
        videoUrlList = GsonUtil.getGson().toJson(videosList);

        demandList = GsonUtil.getGson().toJson(needsClassList);

        // mainImgUrl takes the pic of the first entry flagged as main. If no entry is flagged, it
        // keeps its previous value.
        if (picBpList.size() > 0) {
            for (int i = 0; i < picBpList.size(); i++) {
                if (picBpList.get(i).isType()) {
                    mainImgUrl = picBpList.get(i).getPic();
                    break;
                }
            }

        }
        LogUtil.Logi(simpleName, "goodPrice====" + goodPrice);
        LogUtil.Logi(simpleName, "demandList---------" + demandList);
    }

    /**
     * 发布信息
     */
    private void releaseGoods() {
        if (TextUtils.isEmpty(goodName)) {
            ToastUtils.Show(mContext, "请输入产品名称");
        } else if (TextUtils.isEmpty(goodDesc)) {
            ToastUtils.Show(mContext, "请输入产品描述信息");
        } else if (TYPE == 2) {
            ToastUtils.Show(mContext, "请上传产品图片/视频信息");
        } else if (TYPE == PICTURE && TextUtils.isEmpty(imgUrlList)) {
            ToastUtils.Show(mContext, "请上传产品图片信息");
        } else if (TYPE == PICTURE && picBpList.size() < 3) {
            ToastUtils.Show(mContext, "至少上传3张产品图片");
        } else if (TYPE == VIDEO && videosList.size() == 0) {
            ToastUtils.Show(mContext, "请上传产品视频信息");
        } else if (TextUtils.isEmpty(itemCategoryId1)) {
            ToastUtils.Show(mContext, "请选择产品分类");
        } else if (TextUtils.isEmpty(goodPrice) || "0.00".equals(goodPrice)) {
            ToastUtils.Show(mContext, "请输入产品价格");
        } else if (TextUtils.isEmpty(demandList) || "[]".equals(demandList)) {
            ToastUtils.Show(mContext, "请选择交换需求");
        } else {
            LogUtil.Logi("上传图片的地址组合=========", imgUrlList);
            LogUtil.Logi("上传图片的主图地址=========", mainImgUrl);
            LogUtil.Logi("选择的需求的组合=========", demandList);

            // The userId is the chosen clientId when set, otherwise the stored userId. The itemId
            // is sent too, and the type is fixed at "0".
            PostFormBuilder releaseGoodsUrl = OkHttpUtils.post().url(ClientUtil.ITEM_SAVE_URL).addParams("userId", TextUtils.isEmpty(clientId) ? PrefUtils.getString(mContext, "userId") : clientId).addParams("itemId", itemId).addParams("type", "0").addParams("name", goodName).addParams("mobileDesc", goodDesc).addParams("price", goodPrice).addParams("itemCategoryId1", itemCategoryId1).addParams("itemCategoryId2", itemCategoryId2).addParams("itemCategoryId3", itemCategoryId3).addParams("demandList", demandList)
                    .addParams("mainImgUrl", mainImgUrl).addParams("imgUrlList", imgUrlList).addParams("videoUrlList", videoUrlList).headers(WelcomeActivity.headMap);

            releaseGoodsUrl.build().execute(new Callback() {
                @Override
                public Object parseNetworkResponse(Response response, int id) throws Exception {
                    releaseGoodBean = new Gson().fromJson(response.body().string(), ReleaseGoodBean.class);
                    return releaseGoodBean;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                    ToastUtils.Show(mContext, "网络错误,请稍后重试");
                }

                @Override
                public void onResponse(Object response, int id) {
                    // On success, part of the form state is reset and the screen closes. On any
                    // other code, the server message is shown and the form stays as it is.
                    if ("0".equals(releaseGoodBean.getCode())) {
                        ToastUtils.Show(mContext, "产品发布成功");
                        clearDatas();
                        finish();

                    } else {
                        ToastUtils.Show(mContext, releaseGoodBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 清除数据
     */
    private void clearDatas() {
        goodName = "";
        goodDesc = "";
        imgUrlList = "";
        itemCategoryId1 = "";
        goodPrice = "";
        picLocalPathList.clear();
        videosList.clear();
        needsClassList.clear();
        mainImgUrl = "";
        clientId = "";
    }

    /**
     * Mutates the list it is given, so priceInList is trimmed in step with what
     * etPriceInputRelease shows.
     */
    public void setChangePrice(List<String> list) {
        String priceIn = "";
        List<String> trueList = new ArrayList<String>();
        // Without a point, a ninth entry is dropped unless it is the decimal point, which limits the
        // integer part to eight digits. For example, pressing a ninth digit after 12345678 leaves 12345678.
        if (list.size() > 8 && !list.contains(".")) {
            if (!list.get(8).equals(".")) {
                list.remove(8);
            }
        }
        // At most two digits are kept after the point. For example, ["1",".","2","3","4"] has
        // index 1 and size 5, which is more than 4, so the first 4 entries are kept and the
        // display shows "1.23". The index > 0 check holds because a point is never accepted into
        // an empty list.
        int index = list.indexOf(".");
        if (index > 0) {
            if (list.size() > index + 3) {
                for (int i = 0; i < index + 3; i++) {
                    trueList.add(list.get(i));
                }

                list.clear();
                list.addAll(trueList);
            }
        }
        for (String priceInOne : list) {
            priceIn = priceIn + priceInOne;
        }
        etPriceInputRelease.setText(priceIn);
    }

    /**
     * Asks for camera and storage access under request code 1. doNext opens the selector once both
     * are granted.
     */
    public void selectPic() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            picSelector(0);
        }
    }

    /**
     * Request code 3 leads to startrecord through doNext. With both permissions already granted,
     * recording starts at once.
     */
    public void selectVideo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else {
            startrecord();
        }
    }

    /**
     * In either mode, the cell at index size() is the plus cell that adds media. The check
     * position != 0 excludes it when the list is empty, so on an empty grid a click only logs.
     * Cells holding media open a preview.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (TYPE == PICTURE) {
            if (position != 0 && getDataSize() == position) {//当点的position的位置等于当前加载列表的长度时
                //选择图片
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    picSelector(0);
                }
            } else if (picBpList.size() != 0 && position < picBpList.size()) {
                //删除图片
                if (picBpList.get(position).isSucceed()) {
                    backType = 1;
                    rlMainPicWindownRelease.setVisibility(View.VISIBLE);
                    Glide.with(this).load(picBpList.get(position).getPic()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure).centerCrop().into(ivBigPicPopupwindow);
                    ibBackPopupwindowRelease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlMainPicWindownRelease.setVisibility(View.GONE);
                            backType = 0;
                        }
                    });
                    btnSetMainPopupwindow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // All flags are cleared before one is set, so exactly one image is
                            // marked as the main image.
                            for (int i = 0; i < picBpList.size(); i++) {
                                picBpList.get(i).setType(false);
                            }
                            picBpList.get(position).setType(true);
                            myHlvAdapter.notifyDataSetChanged();
                            Toast.makeText(EditGoodsActivity.this, "已设为主图", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Removes the entry's local path and remote URL along with the grid entry, and
                    // lowers commiteNum. When the last image goes, TYPE returns to 2, so the grid
                    // shows only the plus cell.
                    tvDeletePopupwindowRelease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < picLocalPathList.size(); i++) {
                                if (picBpList.get(position).getPicPath().equals(picLocalPathList.get(i))) {
                                    picLocalPathList.remove(i);
                                }
                            }
                            commiteNum--;
                            remotePathList.remove(picBpList.get(position).getPic());
                            picBpList.remove(position);
                            myHlvAdapter.notifyDataSetChanged();
                            rlMainPicWindownRelease.setVisibility(View.GONE);
                            backType = 0;

                            if (picBpList.size() == 0) {
                                TYPE = 2;//无图片
                            }
                        }
                    });
                }
                LogUtil.Logi(simpleName, "删除图片");
            } else {
                LogUtil.Logi(simpleName, "无图片");
            }
        } else {
            if (position != 0 && getVideoDataSize() == position) {//当点的position的位置等于当前加载列表的长度时
                //选择视频
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 4 leads to chooseVideo through doNext when both permissions are
                    // granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                } else {
                    chooseVideo();
                }
            } else if (videosSelectedList.size() != 0 && position < videosSelectedList.size()) {
                //播放视频
                if (videosSelectedList.get(position).isSucceed()) {
                    backType = 1;
                    Intent intent = new Intent(mContext, VideoViewBuffer.class);
                    String videoPath = videosSelectedList.get(position).getVideoPath();
                    String remoteVideoPath = videosSelectedList.get(position).getRemoteVideoPath();
                    // A local file path is preferred. A video loaded from the server has only a
                    // remote URL, which is then played instead.
                    intent.putExtra("videoUrl", TextUtils.isEmpty(videoPath) ? remoteVideoPath : videoPath);
                    startActivity(intent);
                }
                LogUtil.Logi(simpleName, "播放本地视频");
            } else {
                LogUtil.Logi(simpleName, "无视频");
            }
        }
    }

    //选择图片的方法
    public void picSelector(int picNum) {
        ImageConfig imageConfig = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(Color.parseColor("#f9f9f9"))
                .titleBgColor(Color.parseColor("#f9f9f9"))
                .titleSubmitTextColor(Color.parseColor("#000000"))
                .titleTextColor(Color.parseColor("#000000"))
                .mutiSelect()
                .mutiSelectMaxSize(9 - picNum)
                .showCamera()
                .pathList(picLocalPathList)
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(this, imageConfig);   // 开启图片选择器
    }

    //选择视频的方法
    public void chooseVideo() {
        MediaOptions options = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();
        options = builder.selectVideo().canSelectMultiVideo(true).build();
        if (options != null) {
            MediaPickerActivity.open(this, 1, options);
        }
    }

    /**
     * Request code for the system camera capture started in startrecord.
     */
    private static final int RECORD_VIDEO = 5;

    /**
     * Only RESULT_OK is handled. A cancelled picker or camera leaves TYPE and both lists as they
     * were. 1002 is the code the image selector returns with, and 1, RECORD_VIDEO and PLAY_VIDEO
     * are the codes used by this activity's own launches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:// 图片选择器返回
                    if (data != null) {
                        getImage(data);
                        TYPE = PICTURE;
                    } else {
                        TYPE = 2;
                    }
                    break;

                case RECORD_VIDEO:
                    try {
                        if (data != null) {
                            // The camera returns one content URI. deleteDefaultFile turns it into
                            // a grid entry and starts its upload.
                            deleteDefaultFile(data.getData());
                            TYPE = VIDEO;
                        } else {
                            TYPE = 2;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 1:
                    try {
                        if (data != null) {
                            // Each picked video goes through the same size check and upload as a
                            // recorded one. TYPE switches to VIDEO even when the list is null.
                            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                            if (mediaItems != null) {
                                for (MediaItem mediaItem : mediaItems) {
                                    deleteDefaultFile(mediaItem.getUriOrigin());
                                }
                            }
                            TYPE = VIDEO;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case PLAY_VIDEO:
                    LogUtil.Logi("play", "--over---");
                    break;

            }
        }
    }

    /**
     * Diffs the new full selection against the grid. Entries whose local path is still selected
     * are kept in order, and new paths are appended as pending entries. For example, grid [A(path
     * a), B(path b)] with result [a, c] becomes [A, new c]. commiteNum becomes 1, and uploading
     * starts at index 1.
     */
    private void getImage(Intent data) {
        List<String> pathList = data.getStringArrayListExtra("select_result");
        for (String path : pathList) {
            LogUtil.Logi("ImagePathList", path);
        }
        picLocalPathList.clear();
        picLocalPathList.addAll(pathList);//picLocalPathList中保存的是从本地选择的图片的地址

        picBpListHasCommited.clear();//清空picBpListHasCommited集合
        for (int x = 0; x < picBpList.size(); x++) {
            for (int y = 0; y < picLocalPathList.size(); y++) {
                if (picBpList.get(x).getPicPath().equals(picLocalPathList.get(y))) {
                    //说明有在picList中，并且已经成功的图片
                    picBpListHasCommited.add(picBpList.get(x));
                }
            }
        }
        // The kept entries are put back first, so new entries always follow them and start at
        // index picBpListHasCommited.size().
        picBpList.clear();//信息置空
        for (int a = 0; a < picBpListHasCommited.size(); a++) {
            picBpListHasCommited.get(a).setIsCommite(true);
            picBpList.add(picBpListHasCommited.get(a));
        }
        commiteNum = picBpListHasCommited.size();//已经提交成功的图片
        //通过循环第二个集合picLocalPathList，判断picList中是否包含该条数据，将不包含的添加进去
        for (int j = 0; j < picLocalPathList.size(); j++) {//本组数据是否总是提交的
            hasCommite = false;
            for (int l = 0; l < picBpListHasCommited.size(); l++) {
                if (picLocalPathList.get(j).equals(picBpListHasCommited.get(l).getPicPath())) {
                    hasCommite = true;
                }
            }
            if (!hasCommite) {
                picBpList.add(new PubGoodsData.PicPutBeen(false, true, picLocalPathList.get(j), true, picLocalPathList.get(j), false));//没有，则未选中，添加到picBpList集合中
            }
        }
        if (picBpList.size() > 0) {
            // After every selection, the first entry is flagged as the main image.
            picBpList.get(0).setType(true);
        }
        myHlvAdapter.notifyDataSetChanged();//每添加一张图片，就刷新一次GridView视图
        // Only the first new entry is uploaded here. Its callbacks call getPicUrlFromNet with
        // tryagain true for each following index, so the new images upload one after another.
        if (picBpList.size() > picBpListHasCommited.size()) {
            //上传第一张尚未提交的图片
            getPicUrlFromNet(picBpList.get(picBpListHasCommited.size()).getPic(), picBpListHasCommited.size(), true);
        }
        if (picBpList.size() > 0) {
            for (int i = 0; i < picBpList.size(); i++) {
                if (picBpList.get(i).isType()) {
                    picBpList.get(i).getPic();
                }
            }
        }
    }

    /**
     * Sends the file as multipart field "file" with the shared headers. On success, the entry
     * stores the returned thumbnail URL and the video URL is appended to videosList for getData.
     * Any failure marks the entry as failed, and the adapter then shows the retry mark.
     */
    private void uploadVideo(String fileName, File file, final int position, final boolean tryagain) {
        LogUtil.Logi(simpleName, "上传视频文件的大小" + file.length());
        LogUtil.Logi("视频上传", "开始了");
        OkHttpUtils.post().
                url(ClientUtil.host("http://203.0.113.10/imgupload/barter/VideoUpload")).addFile("file", fileName, file).headers(WelcomeActivity.headMap).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        uploadVideoBean = new Gson().fromJson(response.body().string(), UploadVideoBean.class);
                        return uploadVideoBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("TAG", "---------exception--------" + e.getMessage());
                        LogUtil.Logi("TAG", "网络错误");
                        videosSelectedList.get(position).setSucceed(false);
                        videosSelectedList.get(position).setUploading(false);
                        myHlvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // picNumb and commiteNum are shared with image uploads, so they count
                        // successes of both kinds.
                        if ("0".equals(uploadVideoBean.getCode())) {
                            picNumb++;//上传图片的顺序
                            commiteNum++;
                            LogUtil.Logi("TAG", "上传成功后，返回的是：" + uploadVideoBean.getImgUrl());
                            videosSelectedList.get(position).setSucceed(true);
                            videosSelectedList.get(position).setUploading(false);
                            videosSelectedList.get(position).setRemotePicVideo(uploadVideoBean.getImgUrl());
                            videosList.add(uploadVideoBean.getVideoUrl());
                        } else {
                            ToastUtils.Show(mContext, uploadVideoBean.getMsg());
                            videosSelectedList.get(position).setSucceed(false);
                            videosSelectedList.get(position).setUploading(false);
                        }
                        myHlvAdapter.notifyDataSetChanged();

                        if (tryagain) {
                            if (videosSelectedList.size() > position + 1) {
                            }
                        }
                    }
                });
    }

    /**
     * The plus cell sits at this index, and onItemClick compares the tapped position with it.
     */
    private int getDataSize() {
        return picBpList == null ? 0 : picBpList.size();
    }

    private int getVideoDataSize() {
        return videosSelectedList == null ? 0 : videosSelectedList.size();
    }

    /**
     * Always reports nine cells, the media limit. Cells beyond the plus cell are blanked in
     * getView. TYPE decides which list each call reads.
     */
    class MyHlvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 9;
        }

        /**
         * When the list holds exactly nine, position maps straight to the entry. Otherwise
         * positions 1 to size return entry position - 1, and every other position returns null.
         */
        @Override
        public Object getItem(int position) {
            Object o = null;
            if (TYPE == PICTURE) {
                if (picBpList != null && picBpList.size() == 9) {
                    o = picBpList.get(position);
                } else if (picBpList != null && position - 1 >= 0 && position <= picBpList.size()) {
                    o = picBpList.get(position - 1);
                }
            } else {
                if (videosSelectedList != null && videosSelectedList.size() == 9) {
                    o = videosSelectedList.get(position);
                } else if (videosSelectedList != null && position - 1 >= 0 && position <= videosSelectedList.size()) {
                    o = videosSelectedList.get(position - 1);
                }
            }
            return o;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled cells keep their old state, so each branch sets the visibility of the main mark
         * and the failure mark explicitly.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(EditGoodsActivity.this, R.layout.item_pic_up_release, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (TYPE == PICTURE) {
                if (picBpList.size() == 0) {//第一次只显示一个加号加载图片
                    if (position == 0) {
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    } else {//其它不显示
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    }
                } else {
                    // The plus cell follows the last entry. With 3 images, cells 0 to 2 show
                    // images, cell 3 shows the plus and cells 4 to 8 are blanked.
                    if (position == picBpList.size()) {//在图片的末尾添加一个加号
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    } else if (position < picBpList.size()) {//图片已添加，则位置小于长度 加载图片
                        LogUtil.Logi("TAG", "即将要显示的图片的URL是：" + picBpList.get(position).getPic());
                        if ("".equals(picBpList.get(position).getPic())) {
                            Glide.with(EditGoodsActivity.this).load(picBpList.get(position).getPic()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure)
                                    .centerCrop().into(holder.itemPic);
                        } else {
                            Glide.with(EditGoodsActivity.this).load(picBpList.get(position).getPic()).placeholder(R.mipmap.loading).error(R.mipmap.load_failure)
                                    .centerCrop().into(holder.itemPic);
                        }

                        // Shows the main-image label only on the entry flagged with isType, which
                        // the popup and getImage keep unique.
                        if (picBpList.get(position).isType()) {
                            holder.mainPic.setVisibility(View.VISIBLE);
                        } else {
                            holder.mainPic.setVisibility(View.GONE);
                        }
                        ///-------------------------------------是否显示感叹号-------------------------------------------
                        if (picBpList.get(position).isSucceed()) {//  true隐藏感叹号，false显示感叹号
                            holder.failure.setVisibility(View.GONE);
                        } else {
                            holder.failure.setVisibility(View.VISIBLE);
                        }

                        if (picBpList.get(position).iswaite()) {//  true显示正在加载，false隐藏
                            holder.ll_wait.setVisibility(View.VISIBLE);
                        } else {
                            holder.ll_wait.setVisibility(View.GONE);
                        }
                        //-------------------------------------是否显示感叹号-------------------------------------------
                    } else {
                        // Glide.clear cancels any pending load, so a recycled cell past the plus
                        // cell does not later show an old image.
                        Glide.clear(holder.itemPic);
                        holder.itemPic.setImageDrawable(null);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    }
                }
            } else {
                if (videosSelectedList.size() == 0) {//第一次只显示一个加号加载图片
                    if (position == 0) {
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    } else {//其它不显示
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    }
                } else {
                    if (position == videosSelectedList.size()) {//在视频的末尾添加一个加号
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    } else if (position < videosSelectedList.size()) {//视频已添加，则位置小于长度 加载视频缩略图
                        String picVideo = videosSelectedList.get(position).getPicVideo();
                        String remotePicVideo = videosSelectedList.get(position).getRemotePicVideo();
                        // A local thumbnail is preferred, and the remote thumbnail is used for
                        // videos loaded from the server or already uploaded.
                        Glide.with(EditGoodsActivity.this)
                                .load(TextUtils.isEmpty(picVideo) ? remotePicVideo : picVideo)
                                .placeholder(R.mipmap.loading)
                                .error(R.mipmap.load_failure)
                                .centerCrop().into(holder.itemPic);
                        ///-------------------------------------是否显示感叹号-------------------------------------------
                        if (videosSelectedList.get(position).isSucceed()) {//  true隐藏感叹号，false显示感叹号
                            holder.failure.setVisibility(View.GONE);
                        } else {
                            holder.failure.setVisibility(View.VISIBLE);
                        }

                        if (videosSelectedList.get(position).isUploading()) {//  true显示正在加载，false隐藏
                            holder.ll_wait.setVisibility(View.VISIBLE);
                        } else {
                            holder.ll_wait.setVisibility(View.GONE);
                        }
                        //-------------------------------------是否显示感叹号-------------------------------------------
                    } else {
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    }
                }
            }

            // Tapping the failure mark retries only this cell. An image retry passes tryagain
            // false, so no chain follows. A video retry passes the same getPicVideo value and file
            // that the first upload used.
            final ViewHolder finalHolder = holder;
            holder.failure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //单击显示正在加载进度条
                    finalHolder.ll_wait.setVisibility(View.VISIBLE);
                    finalHolder.failure.setVisibility(View.GONE);
                    if (TYPE == PICTURE) {
                        LogUtil.Logi(simpleName, "重新上传图片");
                        getPicUrlFromNet(picBpList.get(position).getPic(), position, false);
                    } else {
                        LogUtil.Logi(simpleName, "重新上传视频");
                        uploadVideo(videosSelectedList.get(position).getPicVideo(), videosSelectedList.get(position).getFile(), position, false);
                    }

                }
            });

            return convertView;
        }

        /**
         * Caches the four child views of item_pic_up_release and is stored as the cell's tag for
         * reuse.
         */
        class ViewHolder {
            private ImageView itemPic;
            private TextView mainPic;
            private LinearLayout failure;
            private LinearLayout ll_wait;

            public ViewHolder(View view) {
                itemPic = (ImageView) view.findViewById(R.id.iv_pic_item_release);
                mainPic = (TextView) view.findViewById(R.id.tv_is_main_pic_release);
                failure = (LinearLayout) view.findViewById(R.id.ll_failure_to_add);//上传失败的感叹号
                ll_wait = (LinearLayout) view.findViewById(R.id.ll_wait);
            }
        }
    }

    /**
     * Glide first decodes the path or URL into a bitmap. A new thread then scales it with
     * imageZoom, turns it into base64 and posts it as "imgStr". On success, the entry's pic
     * becomes the returned URL, which is also appended to remotePathList. With tryagain true, the
     * next index follows whether or not this upload failed.
     */
    public void getPicUrlFromNet(final String path, final int position, final boolean tryagain) {
        LogUtil.Logi("TAG", "开始时请求的图片路径：" + path);
        //使用Glide 将路径 转化为Bitmap
        Glide.with(mContext).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Holds its own copies of the arguments, so the worker thread uses the values of
                // this call.
                class PostTheard implements Runnable {

                    private Bitmap resource;
                    private String path;
                    private int position;
                    private boolean tryagain;

                    public PostTheard(String path, Bitmap resource, int position, boolean tryagain) {
                        this.path = path;
                        this.resource = resource;
                        this.position = position;
                        this.tryagain = tryagain;
                    }

                    @Override
                    public void run() {
                        LogUtil.Logi("TAG", "快要联网时的图片路径：" + path);
                        Bitmap b = null;
                        b = BitmapCompressUtils.imageZoom(resource, 256.0);
                        final String bitmap64 = BitmapUtils.bitmaptoString(b);//转化为base64字符串

                        LogUtil.Logi("TAG", "即将要上传的base64是：" + bitmap64);
                        OkHttpUtils.post().url(ClientUtil.UPLOAD_IMG_URL).addParams("imgStr", bitmap64).build()
                                .execute(new Callback() {

                                    @Override
                                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                                        picBean = new Gson().fromJson(response.body().string(), PicBean.class);
                                        return picBean;
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        LogUtil.Logi("TAG", "---------exception--------" + e.getMessage());
                                        LogUtil.Logi("TAG", "网络错误");
                                        picBpList.get(position).setIsSucceed(false);//为false,图片上传失败
                                        picBpList.get(position).setIswaite(false);//隐藏正在加载进度条
                                        // The grid refresh is posted with runOnUiThread because
                                        // the adapter may only be notified on the main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                myHlvAdapter.notifyDataSetChanged();
                                            }
                                        });

                                        if (tryagain) {
                                            if (picBpList.size() > position + 1) {
                                                getPicUrlFromNet(picBpList.get(position + 1).getPic(), position + 1, true);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onResponse(Object response, int id) {
                                        if ("0".equals(picBean.getCode())) {
                                            LogUtil.Logi("TAG", "联网上传的base64是：" + bitmap64);
                                            LogUtil.Logi("TAG", "上传图片的顺序：" + picNumb);
                                            picNumb++;//上传图片的顺序
                                            commiteNum++;
                                            LogUtil.Logi("TAG", "上传成功后，返回的是：" + picBean.getContent().getUrl());
                                            picBpList.get(position).setIsSucceed(true);//图片上传成功
                                            picBpList.get(position).setIswaite(false);//隐藏正在加载进度条
                                            picBpList.get(position).setPic(picBean.getContent().getUrl());
                                            remotePathList.add(picBean.getContent().getUrl());
                                        } else {
                                            LogUtil.Logi("TAG", "上传失败" + picBean.getMsg());
                                            picBpList.get(position).setIsSucceed(false);//为false,图片上传失败
                                            picBpList.get(position).setIswaite(false);//隐藏正在加载进度条
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                myHlvAdapter.notifyDataSetChanged();
                                            }
                                        });
                                        // For example, three new images at indexes 1 to 3 upload
                                        // one after another: index 1 starts index 2, which then
                                        // starts index 3.
                                        if (tryagain) {//如果tryagain为true，判断是否还有下一张需要上传，如果需要，则继续上传
                                            if (picBpList.size() > position + 1) {
                                                getPicUrlFromNet(picBpList.get(position + 1).getPic(), position + 1, true);
                                            }
                                        }
                                    }

                                    @Override
                                    public void inProgress(float progress, long total, int id) {
                                        LogUtil.Logi("TAG", "上传的进度：" + progress);
                                    }

                                    @Override
                                    public void onBefore(Request request, int id) {
                                        LogUtil.Logi("TAG", "ReleaseActivity onBefore()");
                                    }

                                    @Override
                                    public void onAfter(int id) {
                                        LogUtil.Logi("TAG", "ReleaseActivity onAfter()");
                                    }

                                });
                    }
                }
                Thread theard = new Thread(new PostTheard(path, resource, position, tryagain));
                theard.start();
            }
        });
    }

    /**
     * 申请权限监听
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * 申请权限后的回调处理
     *
     * @param requestCode
     * @param grantResults
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Request codes: 1 comes from image selection, 2 from dictation, 3 from video capture,
        // 4 from video selection.
        // Each asks for two permissions, read here at index 0 and 1.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                picSelector(0);
            } else {

                Toast.makeText(this, "请在应用管理中打开相机和存储访问权限！", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 3) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请在应用管理中打开读写权限！", Toast.LENGTH_LONG).show();
            } else {
                startrecord();
            }
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                ToastUtils.Show(mContext, "请在应用管理中打开录音和存储访问权限！");
            }
        } else if (requestCode == 4) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                chooseVideo();
            } else {
                Toast.makeText(this, "请在应用管理中打开相机和存储访问权限！", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Sets TYPE directly, which switches the list that the adapter and onItemClick use. The
     * expected values are PICTURE, VIDEO or 2.
     */
    public void setClickType(int type) {
        this.TYPE = type;
    }

    public int getClickType() {
        return TYPE;
    }

    /**
     * EXTRA_VIDEO_QUALITY 0 asks the camera app for low quality. The result comes back under
     * RECORD_VIDEO, where deleteDefaultFile handles the returned URI.
     */
    public void startrecord() {
        Intent mIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

        startActivityForResult(mIntent, RECORD_VIDEO);

    }

    /**
     * Opens a fixed file path with a video viewer. Its result code PLAY_VIDEO is only logged in
     * onActivityResult.
     */
    public void playvideo(View view) {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("/mnt/sdcard/recordvideo.mp4");
        mIntent.setDataAndType(uri, "video/mp4");
        startActivityForResult(mIntent, PLAY_VIDEO);
    }

    private static final int PLAY_VIDEO = 6;
    /**
     * The last thumbnail built by deleteDefaultFile.
     */
    private Bitmap bitmap = null;

    /**
     * Despite its name, this deletes nothing. For a content URI, it reads the file path and _ID
     * from the first cursor row, builds a micro thumbnail, saves it through BitmapUtils and checks
     * the file size. Files that pass become a pending grid entry that starts uploading with
     * tryagain true. Any other URI scheme is ignored.
     */
    private void deleteDefaultFile(Uri uri) {
        if (uri != null) {

            LogUtil.Logi("Scheme", uri.getScheme());
            if ("content".equals(uri.getScheme())) {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    String video_path = cursor.getString(column_index);
                    LogUtil.Logi(simpleName, "视频的文件名字" + video_path);
                    File contentFile = new File(video_path);
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
                    String bitmapStr = BitmapUtils.saveBitmap(mContext, bitmap);

                    // 5242880 is 5 × 1024 × 1024 bytes. For example, a 6,000,000-byte file is
                    // refused with a toast, and nothing is added to the grid.
                    if (contentFile.length() > 5242880) {
                        ToastUtils.Show(mContext, "视频文件大于5MB，请分段拍摄上传");
                    } else {
                        videosSelectedList.add(new PubGoodsData.VideosUploadBean(false, contentFile, video_path, bitmapStr, false, false, "", ""));
                        myHlvAdapter.notifyDataSetChanged();
                        // The new entry is the last one, so its index is size() - 1, the position
                        // uploadVideo updates when the result arrives.
                        uploadVideo(videosSelectedList.get(videosSelectedList.size() - 1).getPicVideo(), contentFile, videosSelectedList.size() - 1, true);
                    }
                }
                // The cursor is closed even when it had no row and nothing was added.
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
    }
}
