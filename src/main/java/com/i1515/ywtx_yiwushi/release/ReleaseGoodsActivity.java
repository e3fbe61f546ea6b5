/*
 * Lets a user compose a goods listing, upload its pictures or videos as they are chosen, and post
 * every field in one save request, or load an existing item by its itemId extra and edit it. TYPE
 * decides whether the grid shows pictures (0), videos (1) or only an add tile (2). Pictures go
 * from the picker through getImage, getPicUrlFromNet and PostTheard, and each upload starts the
 * next one; videos go from the camera through deleteDefaultFile to uploadVideo. Submitting runs
 * getData, which snapshots the form, then releaseGoods, which posts only when isCommit finds
 * nothing missing. Public static fields carry category, demand and client choices across activity
 * instances.
 */
package com.i1515.ywtx_yiwushi.release;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsBean;
import com.i1515.ywtx_yiwushi.bean.PicBean;
import com.i1515.ywtx_yiwushi.bean.PubGoodsData;
import com.i1515.ywtx_yiwushi.bean.ReleaseGoodBean;
import com.i1515.ywtx_yiwushi.bean.UnitBean;
import com.i1515.ywtx_yiwushi.bean.UploadVideoBean;
import com.i1515.ywtx_yiwushi.client.ClientActivity;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.media.VideoViewBuffer;
import com.i1515.ywtx_yiwushi.mine.CityActivity;
import com.i1515.ywtx_yiwushi.utils.BitmapCompressUtils;
import com.i1515.ywtx_yiwushi.utils.BitmapUtils;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GetDoubleNum;
import com.i1515.ywtx_yiwushi.utils.GlideLoader;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.JsonParser;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ParseEmojiMsgUtil;
import com.i1515.ywtx_yiwushi.utils.PermissionsActivity;
import com.i1515.ywtx_yiwushi.utils.PermissionsChecker;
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
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import vn.tungdx.mediapicker.MediaItem;

public class ReleaseGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * These public static fields outlive any one instance and are read through the static getters
     * below. refreshView writes the three category ids and releaseGoods sends them, while
     * clearDatas resets only itemCategoryId1, so the other two keep their last values into the
     * next listing.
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
     * JSON text of needsClassList, produced by getData just before submit; isCommit treats an
     * empty string or "[]" as no exchange demand chosen.
     */
    public static String demandList = "";
    /**
     * When non-empty, releaseGoods sends this as userId in place of the userId stored in
     * preferences; clearDatas empties it after a successful save, so the next listing goes back to
     * the stored user.
     */
    public static String clientId = "";
    /**
     * Request codes for startActivityForResult: RECORD_VIDEO results are handled by
     * deleteDefaultFile, while PLAY_VIDEO results are only logged.
     */
    private static final int PLAY_VIDEO = 6;
    private static final int RECORD_VIDEO = 5;
    /**
     * Request code for the permissions screen; onActivityResult closes this screen when that
     * request comes back with result code 1.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Checked on every onResume, so the permissions screen reopens each time the activity returns
     * to the foreground while any of the three is still missing.
     */
    static final String[] PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * PICTURE and VIDEO are the two media values of TYPE; the third value, 2, means no media mode
     * is active. These values also select which list MyHlvAdapter shows.
     */
    private static int PICTURE = 0;
    private static int VIDEO = 1;
    /**
     * Request code for the region picker; its result is accepted only with result code 200, which
     * is checked apart from the RESULT_OK switch.
     */
    private static final int CITY = 100;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_uploading)
    TextView tvUploading;
    @BindView(R.id.tv_text01)
    TextView tvText01;
    @BindView(R.id.tv_text02)
    TextView tvText02;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.img_voice_input)
    ImageView imgVoiceInput;
    @BindView(R.id.et_voice_text)
    EditText etVoiceText;
    @BindView(R.id.tv_key_title)
    TextView tvKeyTitle;
    @BindView(R.id.et_price_input_release)
    TextView etPriceInputRelease;
    @BindView(R.id.btn_sure_keyboard)
    Button btnSureKeyboard;
    @BindView(R.id.et_1_input_release)
    Button et1InputRelease;
    @BindView(R.id.et_2_input_release)
    Button et2InputRelease;
    @BindView(R.id.et_3_input_release)
    Button et3InputRelease;
    @BindView(R.id.et_4_input_release)
    Button et4InputRelease;
    @BindView(R.id.et_5_input_release)
    Button et5InputRelease;
    @BindView(R.id.et_6_input_release)
    Button et6InputRelease;
    @BindView(R.id.et_7_input_release)
    Button et7InputRelease;
    @BindView(R.id.et_8_input_release)
    Button et8InputRelease;
    @BindView(R.id.et_9_input_release)
    Button et9InputRelease;
    @BindView(R.id.et_point_input_release)
    Button etPointInputRelease;
    @BindView(R.id.et_0_input_release)
    Button et0InputRelease;
    @BindView(R.id.iv_backspace_keyboard)
    ImageView ivBackspaceKeyboard;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_needs)
    LinearLayout llNeeds;
    @BindView(R.id.ll_decs)
    LinearLayout llDecs;
    @BindView(R.id.rl_goods_desc)
    RelativeLayout rlGoodsDesc;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.tv_start_exchange_text)
    TextView tvStartExchangeText;
    @BindView(R.id.tv_stock_amount_text)
    TextView tvStockAmountText;
    @BindView(R.id.tv_expiration_choose)
    TextView tvExpirationChoose;
    @BindView(R.id.tv_produced_choose)
    TextView tvProducedChoose;
    @BindView(R.id.tv_unit_choose)
    TextView tvUnitChoose;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_uploading_parent)
    LinearLayout llUploadingParent;
    @BindView(R.id.iv_gone_input_release)
    ImageView ivGoneInputRelease;
    @BindView(R.id.rl_keyboard_price)
    RelativeLayout rlKeyboardPrice;
    @BindView(R.id.gv_pic_up_release)
    GridView gvPicUpRelease;
    @BindView(R.id.hsv_release)
    HorizontalScrollView hsvRelease;
    @BindView(R.id.rl_display_frame)
    RelativeLayout rlDisplayFrame;
    @BindView(R.id.rl_voice_input)
    RelativeLayout rlVoiceInput;
    @BindView(R.id.tv_delete_popupwindow_release)
    TextView tvDeletePopupwindowRelease;
    @BindView(R.id.iv_big_pic_popupwindow)
    ImageView ivBigPicPopupwindow;
    @BindView(R.id.ib_back_popupwindow_release)
    ImageButton ibBackPopupwindowRelease;
    @BindView(R.id.btn_set_main_popupwindow)
    Button btnSetMainPopupwindow;
    @BindView(R.id.rl_main_pic_windown_release)
    RelativeLayout rlMainPicWindownRelease;
    @BindView(R.id.activity_release_goods)
    RelativeLayout activityReleaseGoods;
    @BindView(R.id.btn_address_release_activity)
    Button btnAddressReleaseActivity;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_city_choose)
    TextView tvCityChoose;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.ll_start_amount)
    LinearLayout llStartAmount;
    @BindView(R.id.ll_stock_amount)
    LinearLayout llStockAmount;
    @BindView(R.id.ll_expiration_date)
    LinearLayout llExpirationDate;
    @BindView(R.id.ll_produced_date)
    LinearLayout llProducedDate;

    /**
     * Bound with findViewById in initView instead of ButterKnife, since ButterKnife cannot bind
     * static fields. Being static, each of these holds the view of the most recently created
     * instance, and must be assigned before refreshView or a click handler uses it.
     */
    public static TextView tvTypeChoose;
    @BindView(R.id.ll_prices)
    LinearLayout llPrices;
    public static TextView tvNeedsChoose;
    public static TextView tvSelectUser;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.ll_selectUser)
    LinearLayout llSelectUser;
    /**
     * One entry per picture tile in grid order. getPic first holds a path Glide can load and,
     * after a successful upload, the remote URL; flags on each entry record upload success,
     * waiting and whether it is the main picture.
     */
    private List<PubGoodsData.PicPutBeen> picBpList = new ArrayList<>();
    /**
     * Paths currently selected in the image picker; passed back as the picker's preselection and
     * replaced wholesale by each picker result in getImage.
     */
    private ArrayList<String> picLocalPathList = new ArrayList<>();
    private SharedPreferences mSharedPreferences;
    /**
     * Filled by refreshView with server image URLs, then cleared and rebuilt by getData from
     * uploaded non-main pictures; its JSON form becomes imgUrlList.
     */
    private ArrayList<String> remotePathList = new ArrayList<>();
    private MyHlvAdapter myHlvAdapter;
    /**
     * Rebuilt on each picker result from the entries in picBpList whose local path was selected
     * again.
     */
    private List<PubGoodsData.PicPutBeen> picBpListHasCommited = new ArrayList<>();  //  已经上传或者已经在等待的图片
    /**
     * One entry per video tile, either captured here and uploaded by uploadVideo or loaded from
     * the server by refreshView. The grid shows these while TYPE is VIDEO.
     */
    private List<PubGoodsData.VideosUploadBean> videosSelectedList = new ArrayList<>();
    private List<MediaItem> videoLocalPathList = new ArrayList<>();    //存储本地的视频
    private List<PubGoodsData.VideosUploadBean> videosUploadedList = new ArrayList<>();
    /**
     * Remote URLs of uploaded videos, kept in the same order as the succeeded entries of
     * videosSelectedList so that succeededVideosBefore gives the index for insert and removal;
     * getData serializes it as videoUrlList.
     */
    private List<String> videosList = new ArrayList<>();    //上传的视频
    /**
     * Tells onKeyDown what the back key closes: 0 lets the activity handle it, 1 hides the picture
     * preview overlay, 2 hides the number keyboard, 3 swallows the key.
     */
    private int backType = 0;
    private List<MediaItem> mMediaSelectedList;
    private Context mContext;
    private PermissionsChecker mPermissionsChecker;
    /**
     * Starts at 2, so isCommit asks for media until a picker or camera result, refreshView or
     * setClickType changes it.
     */
    private int TYPE = 2;
    private int picNumb = 0;
    private UnitBean unitBean;
    /**
     * Unit id sent as unitId. Set from the server item in refreshView or from the index picked in
     * the unit picker.
     */
    private String stockUnitId = "";
    private ReleaseGoodBean releaseGoodBean;
    /**
     * Count of media uploads that succeeded; getImage resets it to the number of kept pictures,
     * each successful upload adds one and a picture delete subtracts one.
     */
    private int commiteNum = 0;
    private boolean hasCommite = false;
    private UploadVideoBean uploadVideoBean;
    private String areaId;
    private String cityId;
    private String provinceId;
    private String areaName;
    private String simpleName;
    /**
     * True after the permanent option in the expiration picker's footer is chosen; picking a real
     * date clears it. It only sets the initial check state of that footer option.
     */
    private boolean isForever = false;
    private String mEngineType = "cloud";
    /**
     * Recognition fragments keyed by their sn value. A LinkedHashMap keeps insertion order, so
     * printResult concatenates fragments in the order they first arrived.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    int ret = 0; // 函数调用返回值
    /**
     * goodName through mainImgUrl are snapshots taken by getData and read by isCommit and
     * releaseGoods; they differ from the onClick locals of the same names, which exist only for
     * the emoji check.
     */
    private String goodName = "";
    private String goodDesc = "";
    private String goodPrice = "";
    private String imgUrlList = "";
    private String videoUrlList = "";
    private String mainImgUrl = "";
    private InputMethodManager imm1;
    /**
     * Null or empty for a new listing. When present, onCreate loads that item for editing and
     * releaseGoods sends it with the save request, with null sent as an empty string.
     */
    private String itemId = "";
    private GoodsBean goodsBean;
    private String goodType;
    /**
     * Characters typed on the in-screen number keyboard, one entry each, including at most one
     * point. Price, start quantity and stock share it, so every mode switch clears it first.
     */
    private List<String> priceInList = new ArrayList<>();
    private boolean noPoit = true;
    private int nowIndex = 0;
    /**
     * Field the number keyboard edits, read by echoResults: 0 is the price, 1 the start exchange
     * quantity, 2 the stock.
     */
    private int category = 0;
    /**
     * Public static lists. needsClassList is serialized into demandList by getData; refreshView
     * replaces it with the item's single demand and clearDatas empties it after a successful save.
     */
    public static List<PubGoodsData.ClassBeen> classList = new ArrayList<>();
    public static List<PubGoodsData.NeedBeen> needsClassList = new ArrayList<>();
    /**
     * Last value confirmed on the number keyboard. echoResults reuses it for all three modes,
     * formatting it only in price mode.
     */
    private String truePrice;
    private final String TAG = ReleaseGoodsActivity.class.getSimpleName();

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

    /**
     * Binding happens before any view is touched, and initView runs before getItemDetail so the
     * static text views exist when refreshView fills them. The permission checker can be created
     * last because onResume, which uses it, always follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the window slides up instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mContext = this;
        simpleName = getClass().getSimpleName();
        ButterKnife.bind(this);
        itemId = getIntent().getStringExtra("itemId");
        // Used by the price field tap to hide the soft keyboard before the in-screen number
        // keyboard opens.
        imm1 = (InputMethodManager) activityReleaseGoods.getContext().getSystemService(mContext.INPUT_METHOD_SERVICE);
        mSharedPreferences = getSharedPreferences("BARTER_APP", MODE_PRIVATE);
        initView();
        if (!TextUtils.isEmpty(itemId)) {
            getItemDetail(itemId);
        }

        mPermissionsChecker = new PermissionsChecker(this);
    }

    /**
     * The check repeats on every resume, so coming back from the permissions screen without
     * granting all three reopens it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_goods;
    }

    /**
     * Sets up the header, binds the three static text views, and attaches the listeners for the
     * description box, the title counter and the price text before the grid is created.
     */
    private void initView() {
        ibBack.setVisibility(View.GONE);
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("发布产品");
        tvRightTitle.setVisibility(View.GONE);
        tvTypeChoose = (TextView) findViewById(R.id.tv_type_choose);
        tvNeedsChoose = (TextView) findViewById(R.id.tv_needs_choose);
        tvSelectUser = (TextView) findViewById(R.id.tv_select_user);
        // Lets the multi-line description scroll inside the outer ScrollView. While the box has
        // focus, every touch asks its parent not to intercept, so drags scroll the text; on losing
        // focus the listener is replaced with one that lets the parent intercept again. Both
        // return false so the EditText still handles the touch itself.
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
                    });
                } else {
                    etVoiceText.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    });
                }
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed title, so leading and trailing spaces are not shown in the
                // length tag; for example "  cup " shows 3.
                String trim = etTitle.getText().toString().trim();
                tvTag.setText("" + trim.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSetting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Normalises the price text after every edit. A leading point gets a "0" in front
            // (".5" becomes "0.5"). Without a point among the first eight characters, not counting
            // a leading "￥", a ninth character is deleted unless it is the point, so
            // "123456789" becomes "12345678". At most two digits are kept after the point: "1.234"
            // has the point at 1 and three decimals, so the character at 4 is deleted, giving
            // "1.23". Each insert or delete re-enters this watcher, which then checks the
            // shortened text again.
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                //当只输入小数点时，自动在开头加入0
                int posDot = temp.indexOf(".");
                Log.i("TAG", "小数点的下标是：" + posDot);
                if (posDot == 0) {
                    s.insert(0, "0");
                } else {
                    int sign = temp.startsWith("￥") ? 1 : 0;
                    if ((temp.length() > 8 + sign) && (posDot < 0 || posDot > 8 + sign) &&
                            (!(""+temp.charAt(8 + sign)).equals("."))) {
                        s.delete(8 + sign, 9 + sign);
                    }
                    if (posDot >= 0) {
                        if ( temp.length() - posDot - 1> 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
            }
        });
        // The grid needs no media state at creation; the adapter reads TYPE and the lists each
        // time the grid redraws.
        initGridView();
    }

    /**
     * Clicks and long clicks on tiles go to this activity's onItemClick and onItemLongClick.
     */
    private void initGridView() {
        myHlvAdapter = new MyHlvAdapter();
        gvPicUpRelease.setAdapter(myHlvAdapter);
        gvPicUpRelease.setOnItemClickListener(this);
        gvPicUpRelease.setOnItemLongClickListener(this);
    }

    /**
     * Loads an existing item for editing. parseNetworkResponse stores the parsed bean in
     * goodsBean, and onResponse reads that field rather than its own parameter. The waiting layer
     * is shown in onBefore and hidden in onAfter; errors only show a toast and leave the form as
     * it was.
     */
    private void getItemDetail(String itemId) {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_DETAIL_URL)
                .addParams("itemId", itemId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<GoodsBean>() {
                    @Override
                    public GoodsBean parseNetworkResponse(Response response, int id) throws Exception {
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
                    public void onResponse(GoodsBean response, int id) {
                        // Code "0" is the success value in every server response handled here; any
                        // other code shows the server's message.
                        if ("0".equals(goodsBean.getCode())) {
                            refreshView(goodsBean.getContent());
                        } else {
                            ToastUtils.Show(mContext, goodsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills the whole form from a server item. Images and videos both arrive as already uploaded
     * entries, so they are not uploaded again; if the item has both, the video block runs second
     * and leaves TYPE as VIDEO.
     */
    private void refreshView(GoodsBean.ContentBean content) {
        etTitle.setText(content.getName());
        etVoiceText.setText(content.getMobileDesc());
        List<GoodsBean.ContentBean.ImgListBean> imgList = content.getImgList();
        List<GoodsBean.ContentBean.VideoListBean> videoList = content.getVideoList();
        // Lists are cleared only when the server sends images, so an item with none keeps whatever
        // the lists held.
        if(imgList != null && imgList.size() > 0){
            picBpList.clear();
            remotePathList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                // The first argument is true when the server's isMain value equals "0";
                // remotePathList gets the same URLs in the same order.
                picBpList.add(new PubGoodsData.PicPutBeen("0".equals(imgList.get(i).getIsMain()), true, imgList.get(i).getUrl(), false, "", true));
                remotePathList.add(imgList.get(i).getUrl());
            }
            LogUtil.Logi("tag", "网络获取要显示的图片长度====" + picBpList.size());
            LogUtil.Logi("tag", "网络获取要上传的图片长度====" + remotePathList.size());
            myHlvAdapter.notifyDataSetChanged();
            TYPE = PICTURE;
        }
        if(videoList != null){
            if(videoList.size() > 0){
                videosSelectedList.clear();
                videosList.clear();
                for (int i = 0; i < videoList.size(); i++) {
                    // Each server video becomes a tile carrying the server's thumbnail and video
                    // URLs, with a null file; videosList gets the URLs in the same order, which
                    // keeps the index rule used by succeededVideosBefore.
                    videosSelectedList.add(new PubGoodsData.VideosUploadBean(true, null, "", "", true, false, videoList.get(i).getImgUrl(), videoList.get(i).getUrl()));
                    videosList.add(videoList.get(i).getUrl());
                }
                myHlvAdapter.notifyDataSetChanged();
                TYPE = VIDEO;
                LogUtil.Logi("tag", "从网络获取的视频长度" + videosList.size());
            }
        }
        // Each field is written as plain text in the dark colour. isShow and isCommit decide
        // filled or not by comparing the text with literal prompt strings, so these values count
        // as entered.
        tvStartExchangeText.setText(content.getMinExchangeCount());
        tvStartExchangeText.setTextColor(Color.parseColor("#333333"));
        tvStockAmountText.setText(content.getStock());
        tvStockAmountText.setTextColor(Color.parseColor("#333333"));
        tvExpirationChoose.setText(content.getShelfTime());
        tvExpirationChoose.setTextColor(Color.parseColor("#333333"));
        tvProducedChoose.setText(content.getProductTime());
        tvProducedChoose.setTextColor(Color.parseColor("#333333"));
        stockUnitId = content.getUnitId();
        tvUnitChoose.setText(content.getUnitName());
        tvUnitChoose.setTextColor(Color.parseColor("#333333"));
        // Only one demand is restored, and only when the item has both an id and a name; otherwise
        // needsClassList keeps what the static list already held.
        if(!TextUtils.isEmpty(content.getDemandId()) && !TextUtils.isEmpty(content.getDemandName())){
            needsClassList.clear();
            needsClassList.add(new PubGoodsData.NeedBeen(content.getDemandId(), content.getDemandName()));
        }
        itemCategoryId1 = content.getItemCategoryId1();
        itemCategoryId2 = content.getItemCategoryId2();
        itemCategoryId3 = content.getItemCategoryId3();
        tvTypeChoose.setText(TextUtils.isEmpty(content.getCategoryName()) ? "选择" : content.getCategoryName());
        tvTypeChoose.setTextColor(Color.parseColor("#333333"));
        // The price is shown with the ￥ prefix that getData strips off again; an empty price shows
        // "￥0.00", which isCommit rejects.
        tvSetting.setText(TextUtils.isEmpty(content.getPrice()) ? "￥0.00" : ("￥" + content.getPrice()));
        tvSetting.setTextColor(Color.parseColor("#333333"));
        tvNeedsChoose.setText(TextUtils.isEmpty(content.getDemandName()) ? "选择" : content.getDemandName());
        tvNeedsChoose.setTextColor(Color.parseColor("#333333"));
        tvSelectUser.setText(TextUtils.isEmpty(content.getOwnMobile()) ? "选择" : content.getOwnMobile());
        tvSelectUser.setTextColor(Color.parseColor("#333333"));
        // The region text joins province, city and area with spaces, and the ids are kept so the
        // region picker and the save request receive them.
        tvCityChoose.setText(content.getProvinceName() + " " + content.getCityName() + " " + content.getAreaName());
        tvCityChoose.setTextColor(Color.parseColor("#333333"));
        areaId = content.getAreaId();
        cityId = content.getCityId();
        provinceId = content.getProvinceId();
        areaName = content.getAreaName();
    }

    /**
     * One ButterKnife handler for every bound control. The Intent is created up front and only
     * used by the cases that start another screen.
     */
    @OnClick({R.id.tv_stock_amount_text, R.id.tv_release, R.id.img_voice, R.id.tv_uploading, R.id.tv_start_exchange_text, R.id.ll_unit, R.id.et_9_input_release, R.id.ll_cities,
            R.id.tv_setting, R.id.tv_left_title, R.id.tv_needs_choose, R.id.tv_select_user, R.id.et_3_input_release, R.id.et_6_input_release, R.id.btn_sure_keyboard,
            R.id.et_1_input_release, R.id.et_4_input_release, R.id.et_7_input_release, R.id.et_0_input_release, R.id.et_5_input_release, R.id.et_2_input_release, R.id.et_8_input_release,
            R.id.iv_backspace_keyboard, R.id.et_point_input_release, R.id.iv_gone_input_release, R.id.tv_type_choose, R.id.ll_expiration_date, R.id.ll_produced_date})

    void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Stock, start quantity and price taps share the same keyboard: each sets the title
            // and category, clears the typed digits and sets backType to 2 so the back key hides
            // the keyboard.
            case R.id.tv_stock_amount_text:
                tvKeyTitle.setText("库存量：");
                rlKeyboardPrice.setVisibility(View.VISIBLE);
                category = 2;
                priceInList.clear();
                backType = 2;
                break;
            // Submit path. The emoji check uses the current text, not the stored snapshot, and on
            // failure scrolls to the top where those fields are.
            case R.id.tv_release:
                String goodName = etTitle.getText().toString().trim();
                String goodDesc = etVoiceText.getText().toString().trim();
                if (isContainsEmoji(goodName + goodDesc)) {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                    ToastUtils.ShowLong(mContext, "商品名称或描述中含有特殊字符，请修改后上传");
                    return;
                }
                // getData must run first: isCommit, inside releaseGoods, validates the fields that
                // getData captures.
                getData();
                releaseGoods();
                break;
            // The recognizer is created on every tap and before the permission check, so
            // startRecord finds it set whether it runs now or later from doNext with request code
            // 2.
            case R.id.img_voice:
                mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);    //强制隐藏键盘
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    startRecord();
                }
                break;
            // Opens a MediaDialog with argument 0; selectPic and selectVideo are public so that
            // callers outside this class can start picture or video capture.
            case R.id.tv_uploading:
                MediaDialog mediaDialog = new MediaDialog(this, 0);
                mediaDialog.show();
                break;
            case R.id.tv_start_exchange_text:
                tvKeyTitle.setText("起换量：");
                rlKeyboardPrice.setVisibility(View.VISIBLE);
                category = 1;
                priceInList.clear();
                backType = 2;
                break;
            case R.id.ll_expiration_date:   //保质期
                selectGuaranteeDate();
                break;
            case R.id.ll_produced_date:     //生产日期
                selectDate();
                break;
            // Units are fetched from the server on every tap; nothing is cached.
            case R.id.ll_unit:
                getItemsUnits();
                break;
            // Category and demand screens are started without a result request, so nothing comes
            // back here through onActivityResult.
            case R.id.tv_type_choose:
                intent.setClass(this, PublishClassActivity.class);
                intent.putExtra("source", "type");
                startActivity(intent);
                break;
            // Hides the soft keyboard first so it does not cover the in-screen number keyboard,
            // then opens that keyboard in price mode.
            case R.id.tv_setting:
                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(activityReleaseGoods.getApplicationWindowToken(), 0);    //强制隐藏键盘
                }
                tvKeyTitle.setText("换物价￥");
                rlKeyboardPrice.setVisibility(View.VISIBLE);
                category = 0;
                priceInList.clear();
                backType = 2;
                break;
            // Passes the current region ids and name to the region picker; its answer arrives in
            // onActivityResult under CITY with result code 200.
            case R.id.ll_cities:
                intent.setClass(mContext, CityActivity.class);
                intent.putExtra("regionDistrictId", areaId);
                intent.putExtra("regionCityId", cityId);
                intent.putExtra("regionProvinceId", provinceId);
                intent.putExtra("regionName", areaName);
                startActivityForResult(intent, CITY);
                break;
            case R.id.tv_needs_choose:
                intent.setClass(this, PublishClassActivity.class);
                intent.putExtra("source", "needs");
                startActivity(intent);
                break;
            case R.id.tv_select_user:
                intent.setClass(this, ClientActivity.class);
                intent.putExtra("source", "releaseGoods");
                startActivity(intent);
                break;
            // Each digit key follows the same rule: a list holding only "0" takes no more digits,
            // so "05" cannot be typed, while "0" followed by the point key still gives "0.5".
            // setChangePrice then trims the list and shows it.
            case R.id.et_1_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("1");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_2_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("2");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_3_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("3");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_4_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("4");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_5_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("5");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_6_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("6");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_7_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("7");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_8_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("8");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            case R.id.et_9_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("9");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            // The point key does nothing on an empty list or when a point is already present, so a
            // value has at most one point and never starts with one.
            case R.id.et_point_input_release:
                if (priceInList.size() == 0) {
                    return;
                }
                if (!priceInList.contains(".")) {
                    priceInList.add(".");
                    setChangePrice(priceInList);
                    noPoit = false;
                }
                break;
            case R.id.et_0_input_release:
                if (priceInList.size() == 1 && priceInList.get(0).equals("0")) {
                    ToastUtils.Show(mContext, "请正常输入");
                } else {
                    priceInList.add("0");
                    setChangePrice(priceInList);
                }
                Log.e("priceInList:", priceInList.toString());
                break;
            // Closing with this icon discards the typed value; the target field keeps its previous
            // text.
            case R.id.iv_gone_input_release:
                rlKeyboardPrice.setVisibility(View.GONE);
                backType = 0;
                priceInList.clear();
                etPriceInputRelease.setText("");
                break;
            // Backspace drops the last character and redraws; noPoit is recomputed by scanning the
            // remaining entries.
            case R.id.iv_backspace_keyboard:
                if (priceInList.size() == 0) {
                    return;
                }
                priceInList.remove(priceInList.size() - 1);
                setChangePrice(priceInList);
                noPoit = true;
                for (int i = 0; i < priceInList.size(); i++) {
                    if (priceInList.get(i).equals(".")) {
                        noPoit = false;
                    }
                }
                break;
            case R.id.btn_sure_keyboard:
                echoResults();
                break;
            // Leaving asks for confirmation when isShow finds any entered value; otherwise the
            // screen just finishes.
            case R.id.tv_left_title:
                if (isShow()) {
                    showDialog();
                } else {
                    finish();
                }
            default:
                break;
        }
    }

    /**
     * Production date picker limited to 1900-01-01 through today. Calendar months run 0 to 11
     * while the picker takes 1 to 12, hence the +1; the choice is shown as year-month-day.
     */
    private void selectDate() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        DatePicker picker = new DatePicker(this, 0);
        picker.setRangeEnd(mYear, mMonth, mDay);//年末 today
        picker.setRangeStart(1900, 1, 1);//年初
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvProducedChoose.setText(year + "-" + month + "-" + day);
                tvProducedChoose.setTextColor(Color.parseColor("#333333"));
            }
        });
        picker.show();
    }

    /**
     * Expiration picker running from today to 1 January a hundred years ahead. A footer radio
     * option sets the permanent value instead; the option starts checked when that was the last
     * choice.
     */
    private void selectGuaranteeDate() {
        final Calendar bc = Calendar.getInstance();
        int bmYear = bc.get(Calendar.YEAR); // 获取当前年份
        int bmMonth = bc.get(Calendar.MONTH) + 1;// 获取当前月份
        int bmDay = bc.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        final DatePicker bpicker = new DatePicker(this, 0);
        bpicker.setRangeStart(bmYear, bmMonth, bmDay);
        bpicker.setRangeEnd(bmYear + 100, 1, 1);
        bpicker.setSelectedItem(bmYear, bmMonth, bmDay);
        bpicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvExpirationChoose.setText(year + "-" + month + "-" + day);
                tvExpirationChoose.setTextColor(Color.parseColor("#333333"));
                isForever = false;
            }
        });
        View inflate = View.inflate(mContext, R.layout.expiration, null);
        RadioButton viewById = (RadioButton) inflate.findViewById(R.id.rb_null);
        if(isForever){
            viewById.setChecked(true);
        }else{
            viewById.setChecked(false);
        }
        // Clicking the radio writes the permanent text, marks isForever and dismisses the picker.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvExpirationChoose.setText("永久");
                tvExpirationChoose.setTextColor(Color.parseColor("#333333"));
                isForever = true;
                bpicker.dismiss();
            }
        });
        bpicker.setFooterView(inflate);
        bpicker.show();
    }

    /**
     * Opens the permissions screen with REQUEST_CODE; a result code of 1 from it makes
     * onActivityResult finish this screen.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * Delegates to ParseEmojiMsgUtil.containsEmoji; the release path refuses the submit when this
     * returns true.
     */
    private boolean isContainsEmoji(String input) {
        return ParseEmojiMsgUtil.containsEmoji(input);
    }

    /**
     * Confirms the keyboard value for the field chosen by category. An empty list, or a value that
     * GetDoubleNum.get2PointNum turns into "0.00", is refused with a toast and leaves the keyboard
     * open; every path that reaches the end of a case clears the typed digits and the display.
     */
    private void echoResults() {
        switch (category) {
            case 0:
                if ((priceInList.size() == 0) || ("0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString())))) {
                    if ("0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString()))) {
                        ToastUtils.Show(mContext, "价格必须大于0");
                    } else {
                        ToastUtils.Show(mContext, "请设置换物价");
                    }
                } else {
                    rlKeyboardPrice.setVisibility(View.GONE);
                    backType = 0;
                    // Only price mode formats through get2PointNum before writing "￥" plus the
                    // value; the quantity modes keep the raw typed text.
                    truePrice = GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString());
                    tvSetting.setText("￥" + truePrice);
                    tvSetting.setTextColor(Color.parseColor("#333333"));
                }
                priceInList.clear();
                etPriceInputRelease.setText("");
                break;
            case 1:
                if ((priceInList.size() == 0) || ("0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString())))) {
                    if ("0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString()))) {
                        ToastUtils.Show(mContext, "起换量必须大于0");
                    } else {
                        ToastUtils.Show(mContext, "请设置起换量");
                    }
                } else {
                    rlKeyboardPrice.setVisibility(View.GONE);
                    backType = 0;
                    truePrice = etPriceInputRelease.getText().toString().trim();
                    String starExchange = tvStockAmountText.getText().toString().trim();

                    // The pattern finds a match whenever the stock text holds a digit, so the
                    // comparison is skipped while that field still shows its prompt string. For
                    // example, stock "50" and a start of "60" gives 60 > 50 and is refused.
                    String regEx = "[0-9][0-9]{0,1}";
                    Pattern pat = Pattern.compile(regEx);
                    Matcher mat = pat.matcher(starExchange);
                    if (mat.find()) {
                        double anInt = Double.parseDouble(truePrice);
                        double start = Double.parseDouble(starExchange);
                        if (anInt > start) {
                            ToastUtils.Show(mContext, "起换量大于库存量，请重新输入");
                            // This return skips the clearing at the end of the case, so the typed
                            // value stays in priceInList and on the display after the refusal.
                            return;
                        } else {
                            tvStartExchangeText.setText(truePrice);
                            tvStartExchangeText.setTextColor(Color.parseColor("#333333"));
                        }
                    } else {
                        tvStartExchangeText.setText(truePrice);
                        tvStartExchangeText.setTextColor(Color.parseColor("#333333"));
                    }
                }
                priceInList.clear();
                etPriceInputRelease.setText("");
                break;
            // Stock mode mirrors start mode with the comparison reversed: stock smaller than the
            // current start quantity is refused, so stock "40" against start "60" is rejected.
            case 2:
                if ((priceInList.size() == 0) || ("0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString())))) {
                    if ("0.00".equals(GetDoubleNum.get2PointNum(etPriceInputRelease.getText().toString()))) {
                        ToastUtils.Show(mContext, "库存量必须大于0");
                    } else {
                        ToastUtils.Show(mContext, "请设置库存量");
                    }
                } else {
                    rlKeyboardPrice.setVisibility(View.GONE);
                    backType = 0;
                    truePrice = etPriceInputRelease.getText().toString().trim();
                    String starExchange = tvStartExchangeText.getText().toString().trim();

                    String regEx = "[0-9][0-9]{0,1}";
                    Pattern pat = Pattern.compile(regEx);
                    Matcher mat = pat.matcher(starExchange);
                    if (mat.find()) {
                        double anInt = Double.parseDouble(truePrice);
                        double start = Double.parseDouble(starExchange);
                        if (anInt < start) {
                            ToastUtils.Show(mContext, "库存量小于起换量，请重新输入");
                            return;
                        } else {
                            tvStockAmountText.setText(truePrice);
                            tvStockAmountText.setTextColor(Color.parseColor("#333333"));
                        }
                    } else {
                        tvStockAmountText.setText(truePrice);
                        tvStockAmountText.setTextColor(Color.parseColor("#333333"));
                    }
                }
                priceInList.clear();
                etPriceInputRelease.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the unit list and shows its names in an option picker. Names are collected in
     * content order, so the picked index maps back to the same entry for its unit id. Errors and
     * non-zero codes are only logged.
     */
    private void getItemsUnits() {
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_UNIT_URL)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<UnitBean>() {
                    @Override
                    public UnitBean parseNetworkResponse(Response response, int id) throws Exception {
                        unitBean = new Gson().fromJson(response.body().string(), UnitBean.class);
                        return unitBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("ReleaseGoodsActivity", e.getMessage());
                    }

                    @Override
                    public void onResponse(UnitBean response, int id) {
                        if ("0".equals(unitBean.getCode())) {
                            final List<UnitBean.ContentBean> content = unitBean.getContent();
                            if (content.size() > 0) {
                                ArrayList<String> unitName = new ArrayList<String>();
                                for (int i = 0; i < content.size(); i++) {
                                    unitName.add(content.get(i).getName());
                                }
                                if (unitName.size() > 0) {
                                    String[] strings = new String[unitName.size()];
                                    unitName.toArray(strings);
                                    // The picker is created inside the response callback with this
                                    // activity as context; it opens preselected on index 1.
                                    OptionPicker optionPicker = new OptionPicker(ReleaseGoodsActivity.this, strings);
                                    optionPicker.setOffset(3);
                                    optionPicker.setSelectedIndex(1);
                                    optionPicker.setTextSize(15);
                                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                                        @Override
                                        public void onOptionPicked(int index, String item) {
                                            tvUnitChoose.setText(item);
                                            tvUnitChoose.setTextColor(Color.parseColor("#333333"));
                                            stockUnitId = content.get(index).getUnitId();
                                        }
                                    });
                                    optionPicker.show();
                                }
                            }
                        } else {
                            LogUtil.Logi("ReleaseGoodsActivity", unitBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Created in the voice tap handler; startRecord logs and returns while it is still null.
     */
    private SpeechRecognizer mIat;

    /**
     * Starts dictation. The current description is saved in agoText so the final result can be
     * appended to it, old fragments are cleared, parameters are reapplied, and the voice overlay
     * is shown until onEndOfSpeech hides it. ret keeps startListening's return code.
     */
    private void startRecord() {
        if (mIat == null) {
            LogUtil.Logi("ReleaseGoodsActivity", "创建对象失败，请确认 libmsc.so 放置正确，且有调用 createUtility 进行初始化");
            return;
        } else {
            agoText = etVoiceText.getText().toString().trim();
            mIatResults.clear();
            // 移动数据分析，收集开始听写事件
            FlowerCollector.onEvent(mContext, "iat_recognize");
            setParam();
            rlVoiceInput.setVisibility(View.VISIBLE);
            ret = mIat.startListening(mRecognizerListener);
        }
    }

    /**
     * Snapshots the form into the fields that isCommit and releaseGoods use. remotePathList and
     * mainImgUrl are rebuilt from picBpList on every call, so a picture deleted or re-flagged
     * since the last call is reflected.
     */
    private void getData() {
        goodName = etTitle.getText().toString().trim();
        goodDesc = etVoiceText.getText().toString().trim();
        // substring(1) drops the first character, the ￥ prefix written by refreshView and
        // echoResults: "￥12.50" becomes "12.50".
        goodPrice = tvSetting.getText().toString().trim().substring(1);
        goodType = tvTypeChoose.getText().toString().trim();
        LogUtil.Logi("tag", "修改视频信息" + videosList.size());
        // Both lists are sent as JSON text; isCommit compares demandList against "[]" to detect an
        // empty demand choice.
        videoUrlList = GsonUtil.getGson().toJson(videosList);
        demandList = GsonUtil.getGson().toJson(needsClassList);
        remotePathList.clear();
        mainImgUrl = "";
        if (picBpList.size() > 0) {
            for (int i = 0; i < picBpList.size(); i++) {
                PubGoodsData.PicPutBeen picPutBeen = picBpList.get(i);
                // The picture with the type flag becomes mainImgUrl once its upload has
                // succeeded. The other pictures also need isSucceed to reach remotePathList.
                // mainImgUrl is reset here, so it stays empty if no uploaded picture is
                // flagged.
                if (picPutBeen.isType() && picPutBeen.isSucceed()) {
                    mainImgUrl = picPutBeen.getPic();
                } else if (picPutBeen.isSucceed()) {
                    remotePathList.add(picPutBeen.getPic());
                }
            }
        }
        if (!TextUtils.isEmpty(mainImgUrl)) {
            remotePathList.remove(mainImgUrl);
        }
        imgUrlList = GsonUtil.getGson().toJson(remotePathList);
        LogUtil.Logi(simpleName, "将要上传的图片的集合长度======" + remotePathList.size());
        LogUtil.Logi(simpleName, "goodPrice====" + goodPrice);
        LogUtil.Logi(simpleName, "demandList---------" + demandList);
    }

    /**
     * Posts the save request only when isCommit reports nothing missing. The user id comes from
     * clientId when set, otherwise from preferences; type is always "0". On success the shared
     * static data is cleared and the screen closes; on failure the server's message is shown and
     * the form stays.
     */
    private void releaseGoods() {
        boolean commit = isCommit();
        if (!commit) {
            LogUtil.Logi("上传图片的地址组合=========", imgUrlList);
            LogUtil.Logi("上传图片的主图地址=========", mainImgUrl);
            LogUtil.Logi("选择的需求的组合=========", demandList);
            OkHttpUtils
                    .post()
                    .url(ClientUtil.ITEM_SAVE_URL)
                    .addParams("userId", TextUtils.isEmpty(clientId) ? PrefUtils.getString(mContext, "userId") : clientId)
                    .addParams("itemId", itemId == null ? "" : itemId)
                    .addParams("type", "0")
                    .addParams("name", goodName)
                    .addParams("mobileDesc", goodDesc)
                    .addParams("price", goodPrice)
                    .addParams("itemCategoryId1", itemCategoryId1)
                    .addParams("itemCategoryId2", itemCategoryId2)
                    .addParams("itemCategoryId3", itemCategoryId3)
                    .addParams("demandList", demandList)
                    .addParams("mainImgUrl", mainImgUrl)
                    .addParams("imgUrlList", imgUrlList)
                    .addParams("videoUrlList", videoUrlList)
                    .addParams("stock", tvStockAmountText.getText().toString().trim())
                    .addParams("minExchangeCount", tvStartExchangeText.getText().toString().trim())
                    .addParams("unitId", stockUnitId)
                    .addParams("shelfTime", tvExpirationChoose.getText().toString().trim())
                    .addParams("productTime", tvProducedChoose.getText().toString().trim())
                    .addParams("provinceId", provinceId)
                    .addParams("cityId", cityId)
                    .addParams("areaId", areaId)
                    .headers(WelcomeActivity.headMap)
                    .build()
                    .execute(new Callback<ReleaseGoodBean>() {
                        @Override
                        public ReleaseGoodBean parseNetworkResponse(Response response, int id) throws Exception {
                            releaseGoodBean = new Gson().fromJson(response.body().string(), ReleaseGoodBean.class);
                            return releaseGoodBean;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                            ToastUtils.Show(mContext, "网络错误,请稍后重试");
                        }

                        @Override
                        public void onResponse(ReleaseGoodBean response, int id) {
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
     * Returns true when any field differs from its starting state: title or description text,
     * media in the current mode, or any quantity, date, unit, category, price or demand text that
     * no longer equals its literal prompt string.
     */
    private boolean isShow() {
        boolean showPop = false;
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim())
                || !TextUtils.isEmpty(etVoiceText.getText().toString().trim())
                || ((TYPE == PICTURE) && (picBpList.size() != 0))
                || ((TYPE == VIDEO) && (videosList.size() != 0))
                || !"请输入起换的数量".equals(tvStartExchangeText.getText().toString().trim())
                || !"请输入商品库存的数量".equals(tvStockAmountText.getText().toString().trim())
                || !"请选择保质期".equals(tvExpirationChoose.getText().toString().trim())
                || !"请选择生产日期".equals(tvProducedChoose.getText().toString().trim())
                || !"请选择商品单位".equals(tvUnitChoose.getText().toString().trim())
                || !"选择".equals(tvTypeChoose.getText().toString().trim())
                || !"￥0.00".equals(tvSetting.getText().toString().trim())
                || !"选择".equals(tvNeedsChoose.getText().toString().trim())) {
            showPop = true;
        }
        return showPop;
    }

    /**
     * Returns true when something is missing, toasting only the first gap in a fixed order: name,
     * description, media, pictures and main picture or videos, start quantity, stock, expiration,
     * production date, unit, category, price, region, demand. Only when every check passes does it
     * return false, which lets releaseGoods post.
     */
    private boolean isCommit() {
        boolean emptyType = true;
        if (TextUtils.isEmpty(goodName)) {
            ToastUtils.Show(mContext, "请输入产品名称");
        } else if (TextUtils.isEmpty(goodDesc)) {
            ToastUtils.Show(mContext, "请输入产品描述信息");
        } else if (TYPE == 2) {
            ToastUtils.Show(mContext, "请上传产品图片/视频信息");
        } else if ((TYPE == PICTURE) && TextUtils.isEmpty(imgUrlList)) {
            ToastUtils.Show(mContext, "请上传产品图片信息");
        } else if ((TYPE == PICTURE) && (remotePathList.size() < 2)) {
            ToastUtils.Show(mContext, "至少上传3张产品图片");
        } else if ((TYPE == PICTURE) && TextUtils.isEmpty(mainImgUrl)) {
            ToastUtils.Show(mContext, "请设置主图信息");
        } else if ((TYPE == VIDEO) && (videosList.size() == 0)) {
            ToastUtils.Show(mContext, "请上传产品视频信息");
        } else if ("请输入起换的数量".equals(tvStartExchangeText.getText().toString().trim())) {
            ToastUtils.Show(mContext, "请输入起换的数量");
        } else if ("请输入商品库存的数量".equals(tvStockAmountText.getText().toString().trim())) {
            ToastUtils.Show(mContext, "请输入商品库存的数量");
        } else if ("请选择保质期".equals(tvExpirationChoose.getText().toString().trim())) {
            ToastUtils.Show(mContext, "请选择保质期");
        } else if ("请选择生产日期".equals(tvProducedChoose.getText().toString().trim())) {
            ToastUtils.Show(mContext, "请选择生产日期");
        } else if ("请选择商品单位".equals(tvUnitChoose.getText().toString().trim())) {
            ToastUtils.Show(mContext, "请选择商品单位");
        } else if ("选择".equals(goodType)) {
            ToastUtils.Show(mContext, "请选择产品分类");
        } else if (TextUtils.isEmpty(goodPrice) || "0.00".equals(goodPrice)) {
            ToastUtils.Show(mContext, "请输入产品价格");
        } else if ("选择城市".equals(tvCityChoose.getText().toString().trim())) {
            ToastUtils.Show(mContext, "请选择所属地区");
        } else if (TextUtils.isEmpty(demandList) || "[]".equals(demandList)) {
            ToastUtils.Show(mContext, "请选择交换需求");
        } else {
            emptyType = false;
        }
        return emptyType;
    }

    /**
     * Called only after a successful save. It resets statics such as clientId and needsClassList
     * so the next instance of this screen does not inherit them, along with the snapshot fields.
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
     * Applies the same limits as the tvSetting watcher, but to the digit list itself so that later
     * keys build on the trimmed value. Without a point, a ninth entry is dropped unless it is the
     * point. After a
     * point, only two decimals are kept. For example, ["1","2",".","3","4","5"] has the point at
     * index 2 and size 6, which is more than 5, so the first five entries remain and the display
     * shows "12.34". A point at index 0 cannot occur, because the point key is ignored while the
     * list is empty.
     */
    public void setChangePrice(List<String> list) {
        String priceIn = "";
        List<String> trueList = new ArrayList<>();
        if (list.size() > 8 && !list.contains(".")) {
            if (!list.get(8).equals(".")) {
                list.remove(8);
            }
        }
        int index = list.indexOf(".");
        if (index > 0) {
            if (list.size() > (index + 3)) {
                for (int i = 0; i < (index + 3); i++) {
                    trueList.add(list.get(i));
                }
                list.clear();
                list.addAll(trueList);
            }
        }
        for (String priceChage : list) {
            priceIn += priceChage;
        }
        etPriceInputRelease.setText(priceIn);
    }

    /**
     * Request code 1 routes a permission answer to doNext, which opens the picker when both are
     * granted.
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
     * On API 23 and above, opens the system screen for this package's write-settings grant when it
     * is not yet granted. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
     * the application context, not from an activity.
     */
    @Deprecated
    private void detectionPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(MyApplication.context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + MyApplication.context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.context.startActivity(intent);
            } else {
                LogUtil.Logi("权限", "有权限了");
            }
        }
    }

    /**
     * Request code 3 routes the answer to doNext, which starts the camera when both are granted.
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
     * A tap whose position equals the number of pictures or videos lands on the trailing add tile
     * and starts the picker or camera after the permission check. A tap inside the list acts only
     * on entries whose upload succeeded: pictures open the preview overlay, videos open the
     * player.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (TYPE == PICTURE) {
            if ((position != 0) && (getDataSize() == position)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // nowIndex records the tapped add tile; the picker result itself is handled by
                    // getImage.
                    nowIndex = position;
                    picSelector(0);
                }
            } else if (picBpList.size() != 0 && position < picBpList.size()) {
                if (picBpList.get(position).isSucceed()) {
                    backType = 1;
                    rlMainPicWindownRelease.setVisibility(View.VISIBLE);
                    String pic = picBpList.get(position).getPic();
                    String picPath = picBpList.get(position).getPicPath();
                    LogUtil.Logi("pic", "pic的图片地址======" + pic);
                    LogUtil.Logi("picPath", "picPath图片地址=====" + picPath);
                    // The remote URL is preferred; the local path is used while getPic is empty.
                    Glide.with(this)
                            .load(TextUtils.isEmpty(pic) ? picPath : pic)
                            .placeholder(R.mipmap.loading)
                            .error(R.mipmap.load_failure)
                            .centerCrop()
                            .into(ivBigPicPopupwindow);
                    // The overlay's buttons are rebound on every open, so each listener captures
                    // the position of the picture being previewed.
                    ibBackPopupwindowRelease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rlMainPicWindownRelease.setVisibility(View.GONE);
                            backType = 0;
                        }
                    });
                    // Clears the main flag on all entries before setting it on this one, so
                    // exactly one picture is main. The overlay stays open.
                    btnSetMainPopupwindow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < picBpList.size(); i++) {
                                picBpList.get(i).setType(false);
                            }
                            PubGoodsData.PicPutBeen picBean = picBpList.get(position);
                            picBean.setType(true);
                            myHlvAdapter.notifyDataSetChanged();
                            Toast.makeText(ReleaseGoodsActivity.this, "已设为主图", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Deleting also removes the picture's path from picLocalPathList, so the next
                    // picker opening does not show it as selected.
                    tvDeletePopupwindowRelease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < picLocalPathList.size(); i++) {
                                if (picBpList.get(position).getPicPath().equals(picLocalPathList.get(i))) {
                                    picLocalPathList.remove(i);
                                }
                            }
                            commiteNum--;
                            LogUtil.Logi("tag", "删除的索引====" + position + "======集合picBpListde的长度" + picBpList.size());
                            PubGoodsData.PicPutBeen removedPic = picBpList.remove(position);
                            // Deleting the main picture promotes the new first picture,
                            // so a main picture stays set while any are left.
                            if (removedPic.isType()) {
                                if (picBpList.size() > 0) {
                                    picBpList.get(0).setType(true);
                                }
                            }
                            myHlvAdapter.notifyDataSetChanged();
                            LogUtil.Logi("tag", "删除索引====" + position + "======之后之后集合picBpListde的长度" + picBpList.size());
                            rlMainPicWindownRelease.setVisibility(View.GONE);
                            backType = 0;
                            // With no pictures left, TYPE falls back to 2 so isCommit asks for
                            // media again.
                            if (picBpList.size() == 0) {
                                TYPE = 2;
                            }
                        }
                    });
                }
                LogUtil.Logi(simpleName, "删除图片");
            } else {
                LogUtil.Logi(simpleName, "无图片");
            }
        } else if (TYPE == VIDEO) {
            if ((position != 0) && (getVideoDataSize() == position)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    startrecord();
                }
            } else if (videosSelectedList.size() != 0 && position < videosSelectedList.size()) {
                if (videosSelectedList.get(position).isSucceed()) {
                    backType = 1;
                    Intent intent = new Intent(mContext, VideoViewBuffer.class);
                    String videoPath = videosSelectedList.get(position).getVideoPath();
                    String remoteVideoPath = videosSelectedList.get(position).getRemoteVideoPath();
                    LogUtil.Logi("tag", "本地视频路径====" + videoPath);
                    LogUtil.Logi("tag", "远程视频路径====" + remoteVideoPath);
                    intent.putExtra("videoUrl", TextUtils.isEmpty(videoPath) ? remoteVideoPath : videoPath);
                    startActivity(intent);
                }
                LogUtil.Logi(simpleName, "播放本地视频");
            } else {
                LogUtil.Logi(simpleName, "无视频");
            }
        }
    }

    /**
     * Long press deletes a video after confirmation; pictures are deleted from the preview overlay
     * instead. Returning true consumes the long press, so no click follows.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        if (TYPE == VIDEO) {
            if (videosSelectedList.size() > 0) {
                if ((position < videosSelectedList.size())) {
                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    LayoutInflater inflater1 = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
                    LinearLayout layout1 = (LinearLayout) inflater1
                            .inflate(R.layout.shanchu, null);
                    dialog.setView(layout1);
                    dialog.show();
                    dialog.setCancelable(false);
                    // Buttons are looked up after show, once the dialog has inflated its content.
                    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The URL index is counted before the entry is removed. For tiles
                            // [uploaded a, failed, uploaded c], deleting position 2 counts one
                            // success before it, so videosList [a, c] loses index 1, which is c. A
                            // failed entry has no URL, so nothing is removed for it.
                            boolean hadUrl = videosSelectedList.get(position).isSucceed();
                            int urlIndex = succeededVideosBefore(position);
                            videosSelectedList.remove(position);
                            if (hadUrl && (urlIndex < videosList.size())) {
                                videosList.remove(urlIndex);
                            }
                            myHlvAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
            LogUtil.Logi("tag", "长安事件执行了");
        }
        return true;
    }

    /**
     * Uploads one picture. run works on a background thread started by getPicUrlFromNet: it
     * shrinks the bitmap with a size argument of 256, encodes it as a string and posts it as
     * imgStr. When tryagain is true, every finish, success or failure, starts the next entry, so a
     * new batch uploads one picture at a time in grid order.
     */
    class PostTheard implements Runnable {
        private String path;
        private Bitmap resource;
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
            Bitmap b = BitmapCompressUtils.imageZoom(resource, 256);
            String bitmap64 = BitmapUtils.bitmaptoString(b);
            OkHttpUtils
                    .post()
                    .url(ClientUtil.UPLOAD_IMG_URL)
                    .addParams("imgStr", bitmap64)
                    .build()
                    .execute(new Callback<PicBean>() {
                        @Override
                        public PicBean parseNetworkResponse(Response response, int id) throws Exception {
                            return new Gson().fromJson(response.body().string(), PicBean.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.Logi("TAG", "---------exception--------" + e.getMessage());
                            LogUtil.Logi("TAG", "网络错误");
                            // The entry is marked as failed and no longer waiting; the list redraw
                            // is posted to the UI thread with runOnUiThread.
                            picBpList.get(position).setIsSucceed(false);
                            picBpList.get(position).setIswaite(false);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myHlvAdapter.notifyDataSetChanged();
                                }
                            });
                            // A failure does not stop the batch; the chain moves on to the next
                            // entry and the failed tile shows its retry control.
                            if (tryagain) {
                                if (picBpList.size() > (position + 1)) {
                                    getPicUrlFromNet(picBpList.get(position + 1).getPic(), position + 1, true);
                                }
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            LogUtil.Logi("TAG", "ReleaseActivity onAfter()");
                        }

                        @Override
                        public void onResponse(PicBean response, int id) {
                            if ("0".equals(response.getCode())) {
                                LogUtil.Logi("TAG", "上传图片的顺序：" + picNumb);
                                picNumb++;
                                commiteNum++;
                                LogUtil.Logi("TAG", "上传成功后，返回的是：" + response.getContent().getUrl());
                                // setPic replaces the loadable path with the returned URL, which
                                // getData later collects.
                                picBpList.get(position).setIsSucceed(true);
                                picBpList.get(position).setIswaite(false);
                                picBpList.get(position).setPic(response.getContent().getUrl());
                            } else {
                                LogUtil.Logi("TAG", "上传失败" + response.getMsg());
                                picBpList.get(position).setIsSucceed(false);
                                picBpList.get(position).setIswaite(false);
                            }
                            myHlvAdapter.notifyDataSetChanged();
                            // The retry from a failed tile passes tryagain false, so only that one
                            // picture is uploaded.
                            if (tryagain) {
                                if (picBpList.size() > (position + 1)) {
                                    getPicUrlFromNet(picBpList.get(position + 1).getPic(), position + 1, true);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Opens a multi-select image picker limited to 9 - picNum pictures, preselecting
     * picLocalPathList; every caller passes 0, so up to nine. Photos taken inside it go to the
     * given folder, and the result returns under ImageSelector.IMAGE_REQUEST_CODE.
     */
    public void picSelector(int picNum) {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                // 图片加载器
                new GlideLoader())
                // 状态栏颜色
                .steepToolBarColor(Color.parseColor("#f9f9f9"))
                // 标题的背景颜色
                .titleBgColor(Color.parseColor("#f9f9f9"))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(Color.parseColor("#000000"))
                // 标题颜色
                .titleTextColor(Color.parseColor("#000000"))
                // 开启多选
                .mutiSelect()
                // 多选图片的最大数量
                .mutiSelectMaxSize(9 - picNum)
                // 显示拍照入口
                .showCamera()
                // 已选择的图片路径
                .pathList(picLocalPathList)
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(this, imageConfig);
    }

    /**
     * Camera and picker results switch TYPE to VIDEO or PICTURE, or to 2 when no data came back;
     * the list of the other mode is kept, but the grid shows only the current one. The region and
     * permissions results are checked outside the RESULT_OK switch because they use their own
     * result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RECORD_VIDEO:
                    try {
                        if (data != null) {
                            deleteDefaultFile(data.getData());
                            TYPE = VIDEO;
                        } else {
                            TYPE = 2;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PLAY_VIDEO:
                    LogUtil.Logi("play", "--over---");
                    break;
                case ImageSelector.IMAGE_REQUEST_CODE:
                    // 获取返回的图片列表
                    if (data != null) {
                        getImage(data);
                        TYPE = PICTURE;
                    } else {
                        TYPE = 2;
                    }
                    break;
                default:
                    break;
            }
        }
        // The region picker reports success with 200; the new ids replace the old ones used by the
        // save request.
        if ((requestCode == CITY) && (resultCode == 200)) {
            if(data != null){
                    String cityName = data.getStringExtra("cityName");
                    areaName = data.getStringExtra("areaName");
                    areaId = data.getStringExtra("regionDistrictId");
                    cityId = data.getStringExtra("cityId");
                    provinceId = data.getStringExtra("provinceId");
                    tvCityChoose.setText(cityName);
                    tvCityChoose.setTextColor(getResources().getColor(R.color.text_color_333333));
            }
        }
        // Request 0 is the permissions screen; result code 1 from it closes this screen.
        if(requestCode == 0 && resultCode == 1){
            finish();
        }
    }

    /**
     * Merges a picker result into picBpList. Entries whose local path is still selected are kept
     * and counted; selected paths not yet in the list are appended as new entries. Example:
     * entries for A and B, picker returns A, B, C, D: two are kept, first is 2, C and D are
     * appended, and upload starts at index 2 and then chains to 3.
     */
    private void getImage(Intent data) {
        List<String> pathList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
        for (String path : pathList) {
            LogUtil.Logi("ImagePathList", path);
        }
        picLocalPathList.clear();
        picLocalPathList.addAll(pathList);
        picBpListHasCommited.clear();
        for (int x = 0; x < picBpList.size(); x++) {
            for (int y = 0; y < picLocalPathList.size(); y++) {
                if (picBpList.get(x).getPicPath().equals(picLocalPathList.get(y))) {
                    picBpListHasCommited.add(picBpList.get(x));
                }
            }
        }
        // commiteNum restarts from the number of kept entries.
        commiteNum = picBpListHasCommited.size();
        int first = picBpList.size();
        for (int j = 0; j < picLocalPathList.size(); j++) {
            hasCommite = false;
            for (int l = 0; l < picBpListHasCommited.size(); l++) {
                if (picLocalPathList.get(j).equals(picBpListHasCommited.get(l).getPicPath())) {
                    hasCommite = true;
                }
            }
            if (!hasCommite) {
                picBpList.add(new PubGoodsData.PicPutBeen(false, true, picLocalPathList.get(j), true, picLocalPathList.get(j), false));
            }
        }
        // Sets the main flag on the first entry when no entry has it, so a fresh selection always has
        // a main picture for getData to find.
        boolean hasMain = false;
        for (PubGoodsData.PicPutBeen picPutBeen : picBpList) {
            if (picPutBeen.isType()) {
                hasMain = true;
            }
        }
        if (picBpList.size() > 0 && !hasMain) {
            picBpList.get(0).setType(true);
        }
        myHlvAdapter.notifyDataSetChanged();
        // Uploads start only when the picker added something; the chain started here walks from
        // first to the end of the list.
        if (picBpList.size() > 0) {
            if (picBpList.size() > first) {
                getPicUrlFromNet(picBpList.get(first).getPic(), first, true);
            }
        }
    }

    /**
     * Uploads one video as a multipart file. On success, the returned video URL is inserted into
     * videosList in grid order, and the thumbnail URL is stored on the entry at position. The position must
     * still point at the same entry when the response arrives.
     */
    private void uploadVideo(String fileName, File file, final int position, final boolean tryagain) {
        LogUtil.Logi(simpleName, "上传视频文件的大小" + file.length());
        //上传视频
        String url = ClientUtil.host("http://203.0.113.1/imgupload/barter/VideoUpload");
        LogUtil.Logi("视频上传", "开始了");
        // Sent as a multipart file under the field name "file" with the shared headers.
        OkHttpUtils
                .post()
                .url(url)
                .addFile("file", fileName, file)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback<UploadVideoBean>() {
                    @Override
                    public UploadVideoBean parseNetworkResponse(Response response, int id) throws Exception {
                        uploadVideoBean = new Gson().fromJson(response.body().string(), UploadVideoBean.class);
                        return uploadVideoBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi("TAG", "---------exception--------" + e.getMessage());
                        LogUtil.Logi("TAG", "网络错误");
                        // A network error marks the tile failed and redraws it; the tile's retry
                        // control calls uploadVideo again with tryagain false.
                        videosSelectedList.get(position).setSucceed(false);
                        videosSelectedList.get(position).setUploading(false);
                        myHlvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponse(UploadVideoBean response, int id) {
                        if ("0".equals(uploadVideoBean.getCode())) {
                            picNumb++;
                            commiteNum++;
                            LogUtil.Logi("TAG", "上传成功后，返回的是：" + uploadVideoBean.getImgUrl());
                            videosSelectedList.get(position).setSucceed(true);
                            videosSelectedList.get(position).setUploading(false);
                            videosSelectedList.get(position).setRemotePicVideo(uploadVideoBean.getImgUrl());
                            // Inserting at the count of succeeded entries before position keeps
                            // videosList aligned with the grid even when uploads finish out of
                            // order.
                            videosList.add(succeededVideosBefore(position), uploadVideoBean.getVideoUrl());
                        } else {
                            ToastUtils.Show(mContext, uploadVideoBean.getMsg());
                            videosSelectedList.get(position).setSucceed(false);
                            videosSelectedList.get(position).setUploading(false);
                        }
                        myHlvAdapter.notifyDataSetChanged();
                        if (tryagain) {
                            if (videosSelectedList.size() > (position + 1)) {
                            }
                        }
                    }
                });
    }

    /**
     * Number of picture entries, compared in onItemClick with the tapped position to find the add
     * tile.
     */
    private int getDataSize() {
        if (picBpList == null) {
            return 0;
        } else {
            return picBpList.size();
        }
    }

    private int getVideoDataSize() {
        if (videosSelectedList == null) {
            return 0;
        } else {
            return videosSelectedList.size();
        }
    }

    /**
     * Counts succeeded entries before position, which is the index of that entry's URL in
     * videosList. For [uploaded, failed, new] and position 2 the result is 1.
     */
    private int succeededVideosBefore(int position) {
        int count = 0;
        for (int i = 0; i < position && i < videosSelectedList.size(); i++) {
            if (videosSelectedList.get(i).isSucceed()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Loads the path or URL into a Bitmap with Glide and, once ready, starts a new thread running
     * PostTheard. Only a successful load starts an upload.
     */
    public void getPicUrlFromNet(final String path, final int position, final boolean tryagain) {
        LogUtil.Logi("TAG", "开始时请求的图片路径：" + path);
        Glide.with(mContext)
                .load(path)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Thread theard = new Thread(new PostTheard(path, resource, position, tryagain));
                        theard.start();
                    }
                });
    }

    /**
     * Every runtime permission answer goes to doNext.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Resumes the action that asked for permission: 1 opens the image picker, 2 starts dictation,
     * 3 starts the video camera, 4 only reports. Codes 1, 2 and 3 read two results because their
     * requests named two permissions; any denial shows a toast instead.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                nowIndex = getDataSize();
                picSelector(0);
            } else {
                Toast.makeText(this, "请在应用管理中打开相机和存储访问权限！", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 3) {
            if ((grantResults[0] != PackageManager.PERMISSION_GRANTED) || (grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "请在应用管理中打开相机和存储访问权限！", Toast.LENGTH_LONG).show();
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
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.Show(mContext, "权限申请完了，并且拥有哦了！");
            } else {
                ToastUtils.Show(mContext, "请在应用管理中打开“修改系统设置”权限！");
            }
        }
    }

    /**
     * TYPE is exposed through these two methods for callers outside this class; changing it
     * switches which list the grid and the click handlers use.
     */
    public void setClickType(int type) {
        TYPE = type;
    }

    public int getClickType() {
        return TYPE;
    }

    private Bitmap bitmap = null;
    /**
     * Receives the recognizer's init code; any code other than success is shown as a toast.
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
     * Description text saved at dictation start and put back in front of the final result.
     */
    private String agoText;

    /**
     * 获取视频
     */
    public void startrecord() {
        Intent mIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 设置视频质量(0=最小)，最大为1
        mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        // The capture result returns under RECORD_VIDEO and reaches deleteDefaultFile through
        // onActivityResult.
        startActivityForResult(mIntent, RECORD_VIDEO);
    }


    /**
     * Opens a viewer for a fixed file path as mp4; the result under PLAY_VIDEO is only logged.
     */
    public void playvideo(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("/mnt/sdcard/recordvideo.mp4"), "video/mp4"); // mp4播放格式
        startActivityForResult(intent, PLAY_VIDEO);
    }

    /**
     * Turns a captured video's content URI into a grid entry and starts its upload. It reads the
     * file path from the _data column and the row id, and refuses files over 5*1024*1024 =
     * 5,242,880 bytes. URIs with any other scheme are ignored, and the cursor is closed in finally
     * whatever happens.
     */
    private void deleteDefaultFile(Uri uri) {
        if (uri != null) {
            LogUtil.Logi("Scheme", uri.getScheme());
            if ((uri.getScheme()).equals("content")) {
                Cursor cursor = getContentResolver().query(uri,
                        null, null, null, null);
                if (cursor != null) {
                    try {
                    if (cursor.moveToNext()) {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        String fileName = cursor.getString(columnIndex);
                        LogUtil.Logi(simpleName, "视频的文件名字" + fileName);
                        File file = new File(fileName);
                        // The row id looks up the system's micro thumbnail, which
                        // BitmapUtils.saveBitmap stores; the returned path is kept on the new
                        // entry.
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        bitmap = MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), id,
                                MediaStore.Video.Thumbnails.MICRO_KIND, null);
                        String path = BitmapUtils.saveBitmap(mContext, bitmap);
                        if (file.length() > (5*1024*1024)) {
                            ToastUtils.Show(mContext, "视频文件大于5MB，请分段拍摄上传");
                        } else {
                            videosSelectedList.add(new PubGoodsData.VideosUploadBean(true, file, fileName, path, false, true, "", ""));
                            myHlvAdapter.notifyDataSetChanged();
                            // The new entry is last, so its position is size - 1; the entry's
                            // getPicVideo value is passed as the upload's file name.
                            uploadVideo(videosSelectedList.get(videosSelectedList.size() - 1).getPicVideo(), file, videosSelectedList.size() - 1, true);
                        }
                    }
                    } finally {
                        cursor.close();
                    }
                }
            }
        }
    }

    /**
     * Dictation callbacks: the overlay hides at end of speech, each result goes to printResult,
     * and errors and events are ignored.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.Logi(simpleName, "返回音频数据：" + data.length);
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            ToastUtils.Show(mContext, "录音已结束");
            rlVoiceInput.setVisibility(View.GONE);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(simpleName, results.getResultString());
            printResult(results, isLast);
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Resets all recognizer parameters, then applies engine, JSON output, language, silence
     * timeouts, punctuation and audio saving; the tunable values come from the BARTER_APP
     * preferences with the defaults shown.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        // For en_us no accent is set; any other stored value is used as the accent with Chinese as
        // the language, so the default "mandarin" gives zh_cn with accent mandarin.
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

        // 设置音频格式和保存路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Rebuilds the dictated text from every fragment received so far. During dictation the box
     * shows only the dictated text; on the last result agoText is put back in front. Example:
     * agoText "red cup" and fragments "big" then " mug" show "big", then "big mug", then "red
     * cupbig mug".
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

        // A repeated sn overwrites its fragment instead of adding one; if parsing failed, sn stays
        // null, which LinkedHashMap accepts as a key.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        etVoiceText.setText(resultBuffer.toString());
        etVoiceText.setSelection(etVoiceText.length());
        if (isLast) {
            // 最后的结果
            etVoiceText.setText(agoText + resultBuffer.toString());
        }
    }

    /**
     * Only the back key is intercepted; it closes the overlay named by backType and is consumed,
     * except in state 0 and unknown states, where the activity handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                switch (backType) {
                    case 0:
                        return super.onKeyDown(keyCode, event);
                    case 1:
                        rlMainPicWindownRelease.setVisibility(View.GONE);
                        backType = 0;
                        break;
                    case 2:
                        rlKeyboardPrice.setVisibility(View.GONE);
                        backType = 0;
                        break;
                    case 3:
                        break;
                    default:
                        return super.onKeyDown(keyCode, event);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirms leaving. Confirming finishes without clearDatas, so the static fields keep their
     * values.
     */
    private void showDialog() {
        final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        LayoutInflater inflater1 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout11 = (LinearLayout) inflater1
                .inflate(R.layout.logout, null);
        dialog1.setView(layout11);
        dialog1.show();
        dialog1.setCancelable(false);
        // Views are found after show, once the dialog content exists; the layout's text view is
        // reused to hold the question.
        TextView viewById = (TextView) dialog1.findViewById(R.id.tv_kefunum);
        Button btn_cancel1 = (Button) dialog1.findViewById(R.id.btn_cancel);
        Button btn_sure1 = (Button) dialog1.findViewById(R.id.btn_sure);
        viewById.setText("您确定取消发布商品吗?");
        btn_cancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        btn_sure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseGoodsActivity.this.finish();
                dialog1.dismiss();
            }
        });
    }

    /**
     * Shows the tiles of the current mode plus one trailing add tile, reading TYPE and the lists
     * on every call.
     */
    class MyHlvAdapter extends BaseAdapter {
        /**
         * Tiles are the items plus the add tile until nine items exist, then exactly nine with no
         * add tile. Three pictures give four tiles, with index 3 as the add tile.
         */
        @Override
        public int getCount() {
            List<?> list = TYPE == VIDEO ? videosSelectedList : picBpList;
            if (list.size() == 9) {
                return list.size();
            } else {
                return list.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            Object o = null;
            if (TYPE == PICTURE) {
                if (picBpList != null && picBpList.size() == 9) {
                    o = picBpList.get(position);
                } else if (picBpList != null && ((position - 1) >= 0 && (position) <= picBpList.size())) {
                    if (position != picBpList.size()) {
                        o = picBpList.get(position - 1);
                    }
                }
            } else {
                if (videosSelectedList != null && (videosSelectedList.size() == 9)) {
                    o = videosSelectedList.get(position);
                } else if (videosSelectedList != null && ((position - 1) >= 0 && (position) <= videosSelectedList.size())) {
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
         * Holder reuse means each branch must reset the markers it touches. Picture tiles show the
         * main label, failure and waiting markers from the entry; video tiles show the thumbnail
         * and the same failure and waiting markers.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(ReleaseGoodsActivity.this, R.layout.item_pic_up_release, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (TYPE == PICTURE) {
                if (picBpList.size() == 0) {
                    if (position == 0) {
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    } else {
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    }
                } else {
                    if (position == picBpList.size()) {
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                        holder.ll_wait.setVisibility(View.GONE);
                    } else if (position < picBpList.size()) {
                        LogUtil.Logi("TAG", "即将要显示的图片的URL是：" + picBpList.get(position).getPic());
                        if ("".equals(picBpList.get(position).getPic())) {
                            Glide.with(ReleaseGoodsActivity.this)
                                    .load(picBpList.get(position).getPic())
                                    .placeholder(R.mipmap.loading)
                                    .error(R.mipmap.load_failure)
                                    .centerCrop()
                                    .into(holder.itemPic);
                        } else {
                            Glide.with(ReleaseGoodsActivity.this)
                                    .load(picBpList.get(position).getPic())
                                    .placeholder(R.mipmap.loading)
                                    .error(R.mipmap.load_failure)
                                    .centerCrop()
                                    .into(holder.itemPic);
                        }
                        if (picBpList.get(position).isType()) {
                            holder.mainPic.setVisibility(View.VISIBLE);
                        } else {
                            holder.mainPic.setVisibility(View.GONE);
                        }
                        if (picBpList.get(position).isSucceed()) {
                            holder.failure.setVisibility(View.GONE);
                        } else {
                            holder.failure.setVisibility(View.VISIBLE);
                        }
                        if (picBpList.get(position).iswaite()) {
                            holder.ll_wait.setVisibility(View.VISIBLE);
                        } else {
                            holder.ll_wait.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (videosSelectedList.size() == 0) {
                    if (position == 0) {
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    } else {
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    }
                } else {
                    if (position == videosSelectedList.size()) {
                        holder.itemPic.setImageResource(R.mipmap.default_pic);
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    } else if (position < videosSelectedList.size()) {
                        // The local thumbnail is preferred; the remote one is used while it is
                        // empty.
                        String picVideo = videosSelectedList.get(position).getPicVideo();
                        String remotePicVideo = videosSelectedList.get(position).getRemotePicVideo();
                        Glide.with(ReleaseGoodsActivity.this)
                                .load(TextUtils.isEmpty(picVideo) ? remotePicVideo : picVideo)
                                .placeholder(R.mipmap.loading)
                                .error(R.mipmap.load_failure)
                                .centerCrop()
                                .into(holder.itemPic);
                        if (videosSelectedList.get(position).isSucceed()) {
                            holder.failure.setVisibility(View.GONE);
                        } else {
                            holder.failure.setVisibility(View.VISIBLE);
                        }
                        if (videosSelectedList.get(position).isUploading()) {
                            holder.ll_wait.setVisibility(View.VISIBLE);
                        } else {
                            holder.ll_wait.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mainPic.setVisibility(View.GONE);
                        holder.failure.setVisibility(View.GONE);
                    }
                }
            }
            final ViewHolder finalHolder = holder;
            // The failure marker is a retry button: it shows waiting at once and uploads this one
            // item again with tryagain false, so no chain follows.
            holder.failure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
         * Caches the four views of a tile layout so reused tiles skip the lookups.
         */
        class ViewHolder {

            private ImageView itemPic;
            private TextView mainPic;
            private LinearLayout failure;
            private LinearLayout ll_wait;

            public ViewHolder(View view) {
                itemPic = (ImageView) view.findViewById(R.id.iv_pic_item_release);
                mainPic = (TextView) view.findViewById(R.id.tv_is_main_pic_release);
                failure = (LinearLayout) view.findViewById(R.id.ll_failure_to_add);
                ll_wait = (LinearLayout) view.findViewById(R.id.ll_wait);
            }
        }
    }
}
