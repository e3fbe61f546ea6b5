/*
 * Shows and edits the user's profile. On creation, and again when the screen comes back, it posts
 * the stored userId to the profile endpoint and fills the views through refreshView. Taps go
 * through one onClick switch, which opens another screen, shows an in-page sheet (photo source or
 * gender), or sends a change. A new avatar goes from camera or gallery to the system crop screen,
 * then through onActivityResult to postDataToNet (image upload), uploadDataToNet (profile update)
 * and getUserInfos. Gender, birthday and city changes enter uploadDataToNet directly. Each network
 * callback stores its parsed reply in a field that its onResponse then reads.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.PicBean;
import com.i1515.ywtx_yiwushi.bean.UserInfosBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.BitmapUtils;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.DensityUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.CircleImageViewNew;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ApplicationActivity extends BaseActivity {
    public  static final String TAG="ApplicationActivity";
    @BindView(R.id.img_menus)
    ImageView imgMenus;
    @BindView(R.id.rl_setting_1)
    RelativeLayout rlSetting1;
    @BindView(R.id.img_arrow_front)
    ImageView imgArrowFront;
    @BindView(R.id.activity_application)
    RelativeLayout activityApplication;
    @BindView(R.id.iv_geren_shoujihao1)
    ImageView ivGerenShoujihao1;
    @BindView(R.id.rl_applymoney_01)
    RelativeLayout rlApplymoney01;
    @BindView(R.id.tv_applymoney_paizhao)
    TextView tvApplymoneyPaizhao;
    @BindView(R.id.rl_applymoney_paizhao)
    RelativeLayout rlApplymoneyPaizhao;
    @BindView(R.id.tv_applymoney_xiangce)
    TextView tvApplymoneyXiangce;
    @BindView(R.id.rl_applymoney_xiangce)
    RelativeLayout rlApplymoneyXiangce;
    @BindView(R.id.btn_activity_quxiao)
    Button btnActivityQuxiao;
    /**
     * Sheet for choosing the avatar source. The avatar row shows it; its cancel button hides it,
     * and so does launching the camera or the gallery.
     */
    @BindView(R.id.rl_applymoney_zhaopian)
    RelativeLayout rlApplymoneyZhaopian;
    /**
     * Loading overlay, shown in onBefore and hidden in onAfter of each profile fetch.
     */
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.iv_setting_fanhui)
    ImageView ivSettingFanhui;
    @BindView(R.id.iv_geren_denglutouxiang)
    CircleImageViewNew ivGerenDenglutouxiang;
    @BindView(R.id.tv_geren_yonghuming)
    TextView tvGerenYonghuming;
    @BindView(R.id.iv_geren_touxiang)
    RelativeLayout ivGerenTouxiang;
    @BindView(R.id.iv_geren_yonghuming_1)
    ImageView ivGerenYonghuming1;
    @BindView(R.id.iv_geren_yonghuming)
    RelativeLayout ivGerenYonghuming;
    @BindView(R.id.tv_geren_shoujihao)
    TextView tvGerenShoujihao;
    @BindView(R.id.iv_geren_shoujihao)
    RelativeLayout ivGerenShoujihao;
    @BindView(R.id.tv_geren_renzheng)
    TextView tvGerenRenzheng;
    @BindView(R.id.iv_geren_renzheng1)
    ImageView ivGerenRenzheng1;
    /**
     * refreshView switches this row's clickability according to isAuthen.
     */
    @BindView(R.id.iv_geren_renzheng)
    RelativeLayout ivGerenRenzheng;
    @BindView(R.id.ll_geren_part1)
    LinearLayout llGerenPart1;
    @BindView(R.id.tv_geren_xingbie)
    TextView tvGerenXingbie;
    @BindView(R.id.iv_geren_xingbie1)
    ImageView ivGerenXingbie1;
    @BindView(R.id.iv_geren_xingbie)
    RelativeLayout ivGerenXingbie;
    @BindView(R.id.tv_geren_shengri)
    TextView tvGerenShengri;
    @BindView(R.id.iv_geren_shengri1)
    ImageView ivGerenShengri1;
    @BindView(R.id.iv_geren_shengri)
    RelativeLayout ivGerenShengri;
    @BindView(R.id.tv_geren_QQ)
    TextView tvGerenQQ;
    @BindView(R.id.iv_geren_qq1)
    ImageView ivGerenQq1;
    @BindView(R.id.iv_geren_qq)
    RelativeLayout ivGerenQq;
    @BindView(R.id.ll_geren_part2)
    LinearLayout llGerenPart2;
    @BindView(R.id.iv_geren_city)
    ImageView ivGerenCity;
    @BindView(R.id.tv_geren_city)
    TextView tvGerenCity;
    @BindView(R.id.tv_xingbie_nan)
    TextView tvXingbieNan;
    @BindView(R.id.rl_xingbie_nan)
    RelativeLayout rlXingbieNan;
    @BindView(R.id.tv_xingbie_nv)
    TextView tvXingbieNv;
    @BindView(R.id.rl_xingbie_nv)
    RelativeLayout rlXingbieNv;
    @BindView(R.id.btn_xingbie_quxiao)
    Button btnXingbieQuxiao;
    /**
     * Gender panel. The gender row shows it; cancel hides it, and so does sending either gender.
     */
    @BindView(R.id.rl_xingbie)
    RelativeLayout rlXingbie;
    private Context mContext;
    /**
     * Set inside parseNetworkResponse and read back by onResponse, which ignores its own response
     * argument; picBean and isSucceed work the same way.
     */
    private UserInfosBean userInfosBean;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Used both as the camera's activity request code and as the camera permission request code.
     * Permission answers arrive through onRequestPermissionsResult, so onActivityResult only ever
     * sees the camera use.
     */
    public static final int TAKE_PHOTO = 1;
    /**
     * Request code for the gallery pick; its result leads to startPhotoZoom.
     */
    public static final int PHOTO_ZOOM = 0; // 缩放
    /**
     * Request code for the camera-path crop, whose bitmap comes back in the result extras.
     */
    public static final int PHOTO_RESULT = 2;// 结果
    private IsCommitSucceed isSucceed;
    /**
     * File name under external storage for the camera photo. It is set just before the camera
     * launches and read when request code 1 returns.
     */
    private String imageDir;
    private PicBean picBean;
    private File mHeadCacheFile;
    /**
     * Starts as the crop output directory and is then replaced by the absolute path of head.png,
     * which case 2000 decodes.
     */
    private String mHeadCachePath;
    /**
     * False until the first onPause, which lets onResume skip the fetch that onCreate has already
     * made.
     */
    private boolean isfrist;
    /**
     * These region values are passed as extras to CityActivity when the city row is tapped.
     */
    private String regionProvinceId;
    private String regionName;
    private String regionCityId;
    private String regionDistrictId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // Binding has to come before getUserInfos, because that method's callbacks touch llWait
        // and the text views.
        ButterKnife.bind(this);
        LogUtil.Logi("ApplicationActivity","用户的userid001"+PrefUtils.getString(mContext,"userId"));
        // The userId comes from preferences; every later fetch and update reads the same key
        // again.
        getUserInfos(PrefUtils.getString(mContext,"userId"));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_application;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning after a stop refetches here. The onResume that follows fetches again, because
        // isfrist is true by then.
        getUserInfos(PrefUtils.getString(mContext,"userId"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isfrist){
            getUserInfos(PrefUtils.getString(mContext,"userId"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once set, this stays true, so every later onResume refetches the profile.
        isfrist = true;
    }

    /**
     * 获取用户资料信息
     *
     * @param userId
     */
    private void getUserInfos(String userId) {
        // Posts userId with the shared header map from WelcomeActivity. The reply is parsed into
        // userInfosBean and is applied only when its code is "0".
        OkHttpUtils.post().url(ClientUtil.GET_USER_INFO_URL)
                .addParams("userId", userId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public UserInfosBean parseNetworkResponse(Response response, int id) throws Exception {
                        // Assigns the field as well as returning it, because onResponse reads the
                        // field.
                        userInfosBean = new Gson().fromJson(response.body().string(),
                                UserInfosBean.class);
                        return userInfosBean;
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
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        // A network failure only shows a toast; the views keep whatever they
                        // showed before.
                        ToastUtils.Show(ApplicationActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // A reply that comes after the screen was closed is dropped.
                        if (isFinishing()) {
                            return;
                        }
                        // Code "0" means success, and any other code shows the server's message. A
                        // success without content leaves the views untouched.
                        if ("0".equals(userInfosBean.getCode())) {
                            UserInfosBean.ContentBean contentBean = userInfosBean.getContent();
                            if (contentBean != null) {
                               refreshView(contentBean);
                            }
                        } else {
                            ToastUtils.Show(mContext, userInfosBean.getMessage());
                        }
                    }
                });
    }

    private void refreshView(UserInfosBean.ContentBean contentBean) {
        // Glide shows the placeholder while loading and the failure image if the URL cannot be
        // loaded.
        Glide.with(mContext).load(contentBean.getImage())
                .placeholder(R.mipmap.icon_default_minerva)
                .error(R.mipmap.load_failure)
                .into(ivGerenDenglutouxiang);
        tvGerenYonghuming.setText(contentBean.getName());
        tvGerenShoujihao.setText(contentBean.getLoginId());
        // An isAuthen of "1" sets the 马上认证 text and keeps the row tappable. "0" sets 已认证 and
        // disables it. Any other value leaves both the text and the clickability as they were.
        if ("1".equals(contentBean.getIsAuthen())) {
            tvGerenRenzheng.setText("马上认证");
            ivGerenRenzheng.setClickable(true);
        } else if("0".equals(contentBean.getIsAuthen())){
            tvGerenRenzheng.setText("已认证");
            ivGerenRenzheng.setClickable(false);
        }
        // Only "0" shows 男; "1", null or any other value shows 女.
        tvGerenXingbie.setText("0".equals(contentBean.getUserGender())?"男":"女");//0-男 1-女
        // An empty birthday or QQ leaves the view's existing text in place rather than clearing
        // it.
        if(!TextUtils.isEmpty(contentBean.getBirthday())){
            tvGerenShengri.setText(contentBean.getBirthday());
        }
        if(!TextUtils.isEmpty(contentBean.getQq())){
            tvGerenQQ.setText(contentBean.getQq());
        }

        // The names are joined without a separator, and each level needs the one above it. For
        // example, RegionName1 "A", RegionName2 "B" and RegionName "C" give "ABC". If RegionName2
        // is empty, the result is "A" even when RegionName is set. If RegionName1 is empty, the
        // city text is not touched.
        if (!TextUtils.isEmpty(contentBean.getRegionName1())) {
            String cityName=contentBean.getRegionName1();
            if(!TextUtils.isEmpty(contentBean.getRegionName2())){
                cityName=cityName+contentBean.getRegionName2();
                if(!TextUtils.isEmpty(contentBean.getRegionName())){
                    cityName=cityName+contentBean.getRegionName();
                }
            }
            tvGerenCity.setText(cityName);
        }
    }

    /**
     * One handler serves all fifteen clickable views, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_setting_fanhui, R.id.iv_geren_touxiang,
            R.id.iv_geren_yonghuming, R.id.iv_geren_shoujihao, R.id.iv_geren_renzheng,
            R.id.iv_geren_xingbie, R.id.iv_geren_shengri, R.id.iv_geren_qq, R.id.btn_activity_quxiao,
            R.id.rl_applymoney_paizhao, R.id.rl_applymoney_xiangce,R.id.btn_xingbie_quxiao,
            R.id.rl_xingbie_nan,R.id.rl_xingbie_nv,R.id.rl_city})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_fanhui:
                finish();
                break;
            case R.id.iv_geren_touxiang://显示选择头像来源的弹框
                rlApplymoneyZhaopian.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_geren_yonghuming:
              Intent intent = new Intent(mContext,SetUserNameActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_geren_shoujihao:
                startActivity(new Intent(mContext, BindingPhoneActivity.class));
                break;
            case R.id.iv_geren_renzheng://判断是否认证
                // Reads isAuthen from preferences, not from the fetched profile, and this class
                // never writes that key. Any value other than "0" or "1" does nothing.
                if("0".equals(PrefUtils.getString(this,"isAuthen"))){//已认证--->AuthSuccessActivity
                    Intent intent1 = new Intent(this,AuthSuccessActivity.class);
                    startActivity(intent1);
                }else if ("1".equals(PrefUtils.getString(this,"isAuthen"))){
                    Intent intent1 = new Intent(this,AuthActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_geren_xingbie://弹出性别选择
                rlXingbie.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_geren_shengri://show年月日的选择
                setBirthday();
                break;
            case R.id.iv_geren_qq:
                Intent intent3 = new Intent(mContext,SetQQActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_city:
                // Opened with request code 10. onActivityResult expects result code 200 with
                // cityName and regionDistrictId extras.
                Intent intent4 = new Intent(mContext,CityActivity.class);
                intent4.putExtra("regionDistrictId",regionDistrictId);
                intent4.putExtra("regionCityId",regionCityId);
                intent4.putExtra("regionProvinceId",regionProvinceId);
                intent4.putExtra("regionName",regionName);
                startActivityForResult(intent4,10);
                break;

            case R.id.btn_activity_quxiao:
                rlApplymoneyZhaopian.setVisibility(View.GONE);
                break;
            case R.id.rl_applymoney_paizhao:
                // Without camera permission, only the request is made. The sheet stays open, and
                // the user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO);
                }else {
                    //调用相机拍照
                    imageDir = "temp.jpg";
                    // The camera writes the photo to temp.jpg at the external storage root through
                    // EXTRA_OUTPUT, so request code 1 reads that file back instead of a returned
                    // bitmap.
                    Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), imageDir)));
                    startActivityForResult(intent2, TAKE_PHOTO);
                    rlApplymoneyZhaopian.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_applymoney_xiangce:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 here is a permission code, so it does not meet PHOTO_RESULT
                    // in onActivityResult.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }else {
                    Intent intent11 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent11.setType("image/*");
                    // setAction replaces the capture action, so the intent that is sent is
                    // ACTION_GET_CONTENT filtered to images.
                    intent11.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent11, PHOTO_ZOOM);
                    rlApplymoneyZhaopian.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_xingbie_quxiao:
                rlXingbie.setVisibility(View.GONE);
                break;
            case R.id.rl_xingbie_nan:
                // Gender is sent with every other field empty. "0" here and "1" in the next case
                // match the mapping that refreshView uses.
                uploadDataToNet("", "0", "","");
                rlXingbie.setVisibility(View.GONE);
                break;
            case R.id.rl_xingbie_nv:
                uploadDataToNet("", "1", "","");
                rlXingbie.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    //调用系统的图片进行裁剪动作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 run only on RESULT_OK. Code 10 checks its own result value 200. In the
        // switch below, case 0 (the gallery) relies on data being non-null, and case 2000 runs
        // only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {//是否选择，没选择就不会继续
            // Camera path: the full photo file goes through photoZoom, whose answer comes back as
            // PHOTO_RESULT.
            if (requestCode == 1) {
                File picture = new File(Environment.getExternalStorageDirectory() + "/" + imageDir);
                Uri uri = Uri.fromFile(picture);
                photoZoom(uri);//裁剪
            }
            if (requestCode == PHOTO_RESULT) {//裁剪完成后选择一个结果，显示在界面
                // photoZoom asked for return-data, so the cropped bitmap arrives in the extras
                // under "data".
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (photo != null) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);//压缩处理，数值指的是压缩率
                    }
                    //第二步:photo转成base64格式的string后上传
                    String photo1 = BitmapUtils.bitmaptoString(photo);
                    postDataToNet(photo1);
                }

            }

        }

        //选择市区完成更新
        if (requestCode == 10 && resultCode == 200) {
            // The new city name is shown straight away. After the update succeeds, the refetch
            // replaces it with the server's joined region names.
            if (data!=null){
                tvGerenCity.setText(data.getStringExtra("cityName"));
                uploadDataToNet("", "", "",data.getStringExtra("regionDistrictId"));
            }
        }

        // Runs after the checks above for every result. Codes 0 and 2000 are not handled there, so
        // each code reaches only one branch.
        switch (requestCode) {
            case PHOTO_ZOOM:
                if (data != null) {
                    //进入裁剪
                    startPhotoZoom(data.getData(), 1);
                }
                break;
            case 2000:
                // mHeadCachePath was set by startPhotoZoom to the head.png that the crop screen
                // was told to write.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(mHeadCachePath)) {
                    //把本地图片变成bitmap类型后在转成string类型存到网上
                    Bitmap bitmap = BitmapFactory.decodeFile(mHeadCachePath);
                    //取消裁剪时文件为空，解码结果为null
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);//压缩处理，数值指的是压缩率
                        //第二步:photo转成base64格式的string后上传
                        String photo = BitmapUtils.bitmaptoString(bitmap);
                        postDataToNet(photo);
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    // 从相册选图后调用此方法进行裁剪
    public void startPhotoZoom(Uri uri, int from) {
        // Gallery-path crop. It asks the system crop screen for a 1:1, 100 by 100 result that is
        // written to head.png rather than returned, and the answer comes back with request code
        // 2000.
        Intent intent = new Intent("com.android.camera.action.CROP");//com.android.camera.action.CROP这个action是调用系统自带的裁剪功能
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");//裁剪框的设置
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);//输出大小
        intent.putExtra("outputY", 100);

        // With storage mounted, the cache directory is hb/headCache under external storage;
        // otherwise the relative path hb/headCache is used.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            mHeadCachePath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "hb" + File.separator + "headCache";

        } else {
            mHeadCachePath = "hb" + File.separator + "headCache";
        }
        // 创建目录
        File outDir = new File(mHeadCachePath);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        // 创建文件
        mHeadCacheFile = new File(outDir, "head.png");
        // An existing head.png is reused; if creating it fails, the exception is only printed.
        if (!mHeadCacheFile.exists()) {
            try {
                mHeadCacheFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // From here on, mHeadCachePath holds the file path, which case 2000 decodes.
        mHeadCachePath = mHeadCacheFile.getAbsolutePath();
        Uri outUri = Uri.parse("file://" + mHeadCacheFile.getAbsolutePath());  //设置输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        //文件输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //不需要直接返回图片数据
        intent.putExtra("return-data", false);
        //回传标识
        startActivityForResult(intent, 2000);
    }


    /**
     * //set图像
     *
     * @param photo1
     */
    private void postDataToNet(String photo1) {
        // Sends the image string as imgStr. On code "0", the returned URL is saved as the profile
        // image through uploadDataToNet. A non-zero code or a network error shows a toast.
        OkHttpUtils.post().url(ClientUtil.UPLOAD_IMG_URL)
                .addParams("imgStr", photo1)
                .headers(WelcomeActivity.headMap)
                .build().execute(new com.zhy.http.okhttp.callback.Callback() {
            // Stores the parsed reply in picBean for onResponse to read.
            @Override
            public PicBean parseNetworkResponse(Response response, int id) throws Exception {
                picBean = new Gson().fromJson(response.body().string(), PicBean.class);
                return picBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                ToastUtils.Show(mContext, "头像上传失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                if ("0".equals(picBean.getCode())) {
                    // Only the image URL is sent; gender, birthday and region go as empty strings.
                    uploadDataToNet(picBean.getContent().getUrl(), "", "","");
                } else {
                    ToastUtils.Show(mContext, "头像上传失败");
                }
            }
        });

    }

    /**
     * set图像和性别等信息
     *
     * @param url
     */
    private void uploadDataToNet(final String url, String gender, String birthday,String regionId) {
        // Every field is posted on each call, and callers pass "" for the ones they are not
        // changing. On code "0", a non-empty url argument is stored as headImage, and the profile
        // is fetched again.
        LogUtil.Logi(TAG, "用户的userid002" + PrefUtils.getString(mContext, "userId"));
        LogUtil.Logi(TAG, "image头像信息---" + url);
        // All five fields are posted together with the shared headers.
        OkHttpUtils.post().url(ClientUtil.SET_USER_INFO_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("image", url)
                .addParams("gender", gender)
                .addParams("birthday", birthday)
                .addParams("regionId", regionId)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public IsCommitSucceed parseNetworkResponse(Response response, int id) throws Exception {
                        isSucceed = new Gson().fromJson(response.body().string(), IsCommitSucceed.class);
                        return isSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed update is only logged: there is no toast and no refetch.
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (isSucceed.getCode().equals("0")) {
                            android.util.Log.e("TAG", "图片上传成功");
                            if (!TextUtils.isEmpty(url)) {
                                PrefUtils.putString(mContext, "headImage", url);
                            }
                            getUserInfos(PrefUtils.getString(mContext,"userId"));
                        } else {
                            // A non-zero code only logs the reply's message, and the screen keeps
                            // its previous values.
                            android.util.Log.e("TAG", "图片上传失败" + isSucceed.getMsg());
                        }
                    }
                });
    }


    /**
     * Camera-path crop. It asks for a 1:1 crop sized by DensityUtil.dip2px(this, 100) and for the
     * bitmap to be returned in the result, which is handled under PHOTO_RESULT.
     */
    public void photoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");//com.android.camera.action.CROP这个action是调用系统自带的裁剪功能
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("aspectX", 1);//裁剪框的比例：1：1
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", DensityUtil.dip2px(this, 100));//输出的分辨率
        intent.putExtra("outputY", DensityUtil.dip2px(this, 100));
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_RESULT);            //setResult返回的数据
        //裁剪之后回到该Activity，在onActivityResult中判断requestCode==PHOTO_RESULT可捕获
    }

    /**
     * 设置出生年月日（非当前所在的年月日）
     */
    private void setBirthday() {

        // The picker's range ends today, so a future birthday cannot be picked.
        Calendar c = Calendar.getInstance();

        int mYear = c.get(Calendar.YEAR); // 当前年

        // For example, in the third month of the year, get(MONTH) gives 2, so mMonth is 3.
        int mMonth = c.get(Calendar.MONTH) + 1; // 月份是从0开始，所以要加1

        int mDay = c.get(Calendar.DAY_OF_MONTH); // 当前日期


        DatePicker picker = new DatePicker(this, 0);

        Log.i("TAG", "月份的显示：" + mMonth + "");
        picker.setRangeStart(1900, 1, 1);// 起始日期
        picker.setRangeEnd(mYear, mMonth, mDay); // 终止日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override

            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with hyphens and sent as the birthday alone. The
                // shown date changes only after the update succeeds and the profile is refetched.
                uploadDataToNet("", "", year + "-" + month + "-" + day,"");

            }

        });

        // The picker opens on top of this screen, and nothing is sent unless a date is picked.
        picker.show();

    }
}
