/*
 * Collects a text complaint and up to three pictures and posts them as user feedback. Pictures
 * chosen in the image selector come back through onActivityResult to getImage, which merges them
 * into picBpList, the grid's backing list, and starts a chain of uploads. getPicUrlFromNet decodes
 * each picture with Glide, a PostTheard worker shrinks and posts it, and its callback marks the
 * entry and starts the next one. Server URLs of finished uploads sit in remotePathListArray at the
 * same index as their entry, so deleting or reselecting pictures shifts that array too. On commit
 * the non-empty slots are joined with "|" and sent with the text.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.bean.PicBean;
import com.i1515.ywtx_yiwushi.bean.PubGoodsData;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.BitmapCompressUtils;
import com.i1515.ywtx_yiwushi.utils.BitmapUtils;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GlideLoader;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as the grid's item click listener and as the text watcher that drives the character
 * counter and the commit button's enabled state.
 */
public class FeedBackActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher {
    private final String TAG = "FeedBackActivity";
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.et_idea)
    EditText etIdea;
    @BindView(R.id.activity_feed_back)
    RelativeLayout activityFeedBack;
    @BindView(R.id.but_commit)
    Button butCommit;
    @BindView(R.id.gv_pic)
    GridView gvPic;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    private Context context;
    private IsCommitSucceed isCommitSucceed;
    /**
     * Grid entries in display order; getPicPath keeps the local path used to match picker results,
     * while getPic starts as that path and becomes the server URL once the upload succeeds.
     */
    private List<PubGoodsData.PicPutBeen> picBpList = new ArrayList<PubGoodsData.PicPutBeen>();
    private MyHlvAdapter myHlvAdapter;
    //把已经选择的图片把集合传递到ImageSelect中，以便在再次调用的时候把原已经选择的图片信息任然保存显示
    private ArrayList<String> picLocalPathList = new ArrayList<>();
    //已经添加过且仍被选中的图片信息集合
    private List<PubGoodsData.PicPutBeen> picBpListHasCommited = new ArrayList<>();
    /**
     * One slot per grid position holding the server URL of a successfully uploaded picture; slots
     * start null and are later set to "" when cleared, and both count as empty on commit.
     */
    String[] remotePathListArray = new String[3];
    /**
     * Rebuilt from the non-empty slots on every commit, so it never carries URLs over from an
     * earlier press.
     */
    private ArrayList<String> remotePathList = new ArrayList<>();
    /**
     * Scratch flag for getImage's loop, reset for each returned path.
     */
    private boolean hasCommite = false;
    //开始上传的下标偏移量
    private int nowIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and initGridView, which use the bound fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        initGridView();


    }


    private void initGridView() {
        myHlvAdapter = new MyHlvAdapter();
        // The adapter reads picBpList directly, so every change to that list must be followed by
        // notifyDataSetChanged.
        gvPic.setAdapter(myHlvAdapter);
        gvPic.setOnItemClickListener(this);
    }

    private void initView() {
        tvTitle.setText("意见反馈");
        tvRightTitle.setVisibility(View.GONE);
        butCommit.setEnabled(true);

        etIdea.addTextChangedListener(this);
        // The final state is disabled; onTextChanged enables the button once the text is not
        // blank.
        butCommit.setEnabled(false);
    }

    private void addView(LinearLayout llPic, View inflate) {
        llPic.addView(inflate);
    }

    /**
     * 监听按钮的点击事件，根据点击的id跳转页面或者实现功能
     *
     * @param view 点击的控件的引用
     */
    @OnClick({R.id.ib_back, R.id.but_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_commit:
                //收集已上传成功的图片地址
                remotePathList.clear();
                // remotePathList was just cleared, so this logs a size of 0; the list is refilled
                // from the array below.
                LogUtil.Logi(TAG, "上传成功后的图片集合" + remotePathList.size());
                LogUtil.Logi(TAG, "上传成功后的图片" + remotePathList);
                LogUtil.Logi(TAG, "上传成功后的图片数组" + remotePathListArray);
                LogUtil.Logi(TAG, "本地的图片" + picLocalPathList);
                String problem = etIdea.getText().toString().trim();
                String imgStr = "";
                //去除数组里面的空值，然后拼接字符串
                for (int i = 0; i < remotePathListArray.length; i++) {
                    if (!TextUtils.isEmpty(remotePathListArray[i])) {
                        remotePathList.add(remotePathListArray[i]);
                    }
                }

                // Joins with "|" only between items, e.g. slots {"u1", "", "u3"} give "u1|u3", and
                // no slots give "".
                for (int i = 0; i < remotePathList.size(); i++) {
                    if (i != remotePathList.size() - 1) {
                        imgStr = imgStr + remotePathList.get(i) + "|";
                    } else {
                        imgStr = imgStr + remotePathList.get(i);

                    }
                }
                LogUtil.Logi(TAG, imgStr);

                // Blank text only shows a hint and sends nothing; pictures alone are not enough to
                // submit.
                if (TextUtils.isEmpty(problem)) {
                    ToastUtils.Show(context, "请输入您的问题信息");
                } else {
                    insertUserFeedback(problem, imgStr);
                }
                break;
            case R.id.ib_back:
                // Leaving does not wait for uploads in progress; their callbacks still run against
                // this activity's lists.
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //GridView的监听，当点击其中的一个的时候的添加动作
        if (getDataSize() == 0) {//如果图片信息集合里面没有东西，显示加号图标，让用户添加
            selectPic();
        } else if (position == getDataSize()) { //如果有东西，且点击的位置和集合的大小正好是最后一位的时候显示加号图标，让用户添加的动作
            selectPic();

        }
        //点击已上传成功的图片时将其删除
        if (picBpList.size() != 0 && (position < picBpList.size())) {
            if (picBpList.get(position).isSucceed()) {
                // 把对应的本地图片地址集合去掉
                for (int i = 0; i < picLocalPathList.size(); i++) {
                    // Removing the local path too keeps the picker from preselecting the deleted
                    // picture next time.
                    if (picBpList.get(position).getPicPath().equals(picLocalPathList.get(i))) {
                        picLocalPathList.remove(i);
                    }
                }
                //将图片信息集合里面对应位置的条目去除
                picBpList.remove(position);
                myHlvAdapter.notifyDataSetChanged();

                //后面条目的服务器地址前移一位，与图片集合对齐，最后一位清空
                System.arraycopy(remotePathListArray, position + 1, remotePathListArray, position, remotePathListArray.length - position - 1);
                remotePathListArray[remotePathListArray.length - 1] = "";
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field instead of s, and counts trimmed text, e.g. "  hi " leaves 148 of 150.
        String trim = etIdea.getText().toString().trim();
        tvNumber.setText((150 - trim.length()) + "字");
        // Re-evaluated on every edit, so clearing the text disables commit again.
        if (!TextUtils.isEmpty(trim)) {
            butCommit.setEnabled(true);
        } else {
            butCommit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Each cell shows one picture with its upload state, plus a trailing plus cell while there is
     * room for more.
     */
    class MyHlvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            //未满3张时多显示一个加号条目
            return picBpList.size() == 0 ? 1 : picBpList.size() <= 2 ? picBpList.size() + 1 : picBpList.size();
        }

        @Override
        public Object getItem(int position) {
            return picBpList != null && picBpList.size() == 3 ? picBpList.get(position) : picBpList != null && (position - 1) >= 0 && position <= picBpList.size() ? picBpList.get(position - 1) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            //可以显示的条目对应的引用类
            if (convertView == null) {
                //此处是可见条目用holder绑定好对应的控件，避免多次寻找id
                convertView = View.inflate(context, R.layout.item_feed, null);
                holder = new ViewHolder(convertView);
                //保存holder以便复用
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (picBpList.size() == 0) {

                if (position == 0) {
                    holder.itemPic.setImageResource(R.mipmap.plus_bg);
                    holder.failure.setVisibility(View.GONE);
                    holder.close.setVisibility(View.GONE);

                }


            } else {
                // Position equal to the size is the trailing plus cell, so its status overlays are
                // hidden.
                if (position == picBpList.size()) {
                    holder.itemPic.setImageResource(R.mipmap.plus_bg);
                    holder.failure.setVisibility(View.GONE);
                    holder.ll_wait.setVisibility(View.GONE);
                    holder.close.setVisibility(View.GONE);

                } else if (position < picBpList.size()) {

                    //未上传成功时显示本地地址，上传成功后显示服务器返回的地址

                    LogUtil.Logi(TAG, "即将要显示的图片的URL是：" + picBpList.get(position).getPic());
                    // getPic is the local path until an upload succeeds and the server URL
                    // afterwards, so the same call shows either.
                    Glide.with(MyApplication.context)
                            .load(picBpList.get(position).getPic())
                            .placeholder(R.mipmap.loading)
                            .error(R.mipmap.load_failure)
                            .centerCrop()
                            .into(holder.itemPic);
                    //此处是为了显示状态
                    if (picBpList.get(position).isSucceed()) {
                        holder.failure.setVisibility(View.GONE);
                        holder.close.setVisibility(View.VISIBLE);
                    } else {
                        holder.failure.setVisibility(View.VISIBLE);
                        holder.close.setVisibility(View.GONE);
                    }
                    if (picBpList.get(position).iswaite()) {
                        holder.ll_wait.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_wait.setVisibility(View.GONE);
                    }
                }
            }
            //添加对应条目的再次上传功能
            final ViewHolder finalHolder = holder;
            // Reattached on every getView so a recycled cell retries the entry at its current
            // position; tryagain false retries only this picture and does not continue the chain.
            holder.failure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalHolder.ll_wait.setVisibility(View.VISIBLE);
                    finalHolder.failure.setVisibility(View.GONE);
                    getPicUrlFromNet(picBpList.get(position).getPic(), position, false);
                }
            });

            return convertView;
        }

        /**
         * Caches a cell's child views so getView does not look them up on every call.
         */
        class ViewHolder {
            private ImageView itemPic;
            private LinearLayout failure;
            private LinearLayout ll_wait;
            private ImageView close;

            public ViewHolder(View view) {
                itemPic = (ImageView) view.findViewById(R.id.iv_pic_item_release);//item的iamgeView
                failure = (LinearLayout) view.findViewById(R.id.ll_failure_to_add);//上传失败时显示的布局
                ll_wait = (LinearLayout) view.findViewById(R.id.ll_wait);
                close = (ImageView) view.findViewById(R.id.img_close);//删除的关闭按钮


            }
        }
    }

    /**
     * 提交用户反馈到网络上
     *
     * @param content  用户反馈内容
     * @param imageUrl 用户的图片地址，以“|”分隔
     */
    private void insertUserFeedback(String content, String imageUrl) {

        // userId comes from saved preferences, and imageUrl is the "|"-joined string, possibly
        // empty.
        OkHttpUtils.post()
                .url(ClientUtil.INSERT_USER_FEEDBACK_URL)
                .addParams("userId", PrefUtils.getString(this, "userId"))
                .addParams("content", content)
                .addParams("imageUrl", imageUrl)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs off the main thread and stores the parsed result in a field, which
                        // onResponse reads instead of its own argument.
                        isCommitSucceed = GsonUtil.fromJson(response.body().string(), IsCommitSucceed.class);
                        return isCommitSucceed;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(context, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Code "0" means the server accepted the feedback and the screen closes;
                        // any other code shows the server's message and keeps the input.
                        if ("0".equals(isCommitSucceed.getCode())) {
                            ToastUtils.Show(context, "提交成功");
                            finish();
                        } else {
                            ToastUtils.Show(context, isCommitSucceed.getMsg());
                        }
                    }
                });
    }

    /**
     * 打开图片选择器添加照片，需要照相机和sd卡写入权限
     */
    public void selectPic() {
        // If either permission is missing, both are requested with request code 1 and the picker
        // is not opened by this call.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Always passes 0, so the picker allows up to three selections in total.
            picSelector(0);
        }

    }

    /**
     * @param picNum 已选择的图片数量，用于计算还能选择的数量
     */
    public void picSelector(int picNum) {
        // The picker receives the current selection through pathList and returns the complete new
        // selection, not only additions.
        ImageConfig imageConfig = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                // 修改状态栏颜色
                .steepToolBarColor(Color.parseColor("#f9f9f9"))
                // 标题的背景颜色
                .titleBgColor(Color.parseColor("#f9f9f9"))
                //标题 下拉箭头颜色
                .titleSubmitTextColor(Color.parseColor("#000000"))
                // 标题颜色
                .titleTextColor(Color.parseColor("#000000"))
                // 开启多选
                .mutiSelect()
                // 多选时的最大数量
                .mutiSelectMaxSize(3 - picNum)
                // 显示拍照
                .showCamera()
                // 已选择的图片路径
                .pathList(picLocalPathList)
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(FeedBackActivity.this, imageConfig);   // 开启图片选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker leaves the pictures and slots unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                // 图片选择器的请求码
                case 1002:
                    // 获取选择图片返回值路径 实现方法在下方
                    getImage(data);
                    break;
            }
        }
    }

    /**
     * 处理返回的图片，根据本地集合和返回集合的各个项目，处理集合中的哪些同时存在一个地址（即为最后确认存在的下次直接跳过上传）和只存在一处的
     *
     * @param data Intent
     */
    private void getImage(Intent data) {

        // The returned list replaces the old selection as a whole, so pictures the user deselected
        // are dropped below.
        List<String> pathList = data.getStringArrayListExtra("select_result");
        for (String path : pathList) {
            LogUtil.Logi("ImagePathList", path);
        }
        //把选择图片把本地地址备份集合重新组加
        picLocalPathList.clear();
        picLocalPathList.addAll(pathList);
        //重新解析返回的集合
        picBpListHasCommited.clear();
        //根据原集合和本地集合，获取已经添加过的集合
        for (int x = 0; x < picBpList.size(); x++) {
            for (int y = 0; y < picLocalPathList.size(); y++) {
                if (picBpList.get(x).getPicPath().equals(picLocalPathList.get(y))) {
                    picBpListHasCommited.add(picBpList.get(x));
                }
            }
        }
        //只保留仍被选中的条目，并按新位置重排服务器地址
        picBpList.clear();
        picBpList.addAll(picBpListHasCommited);
        // Slots are rebuilt from the new positions, e.g. previous entries A (uploaded as uA) and
        // B, with the picker returning A and C, give slots {uA, "", ""}.
        for (int k = 0; k < remotePathListArray.length; k++) {
            remotePathListArray[k] = k < picBpList.size() && picBpList.get(k).isSucceed() ? picBpList.get(k).getPic() : "";
        }
        //把没有添加过的本地路径加入图片信息集合
        for (int j = 0; j < picLocalPathList.size(); j++) {
            hasCommite = false;
            for (int l = 0; l < picBpListHasCommited.size(); l++) {
                if (picLocalPathList.get(j).equals(picBpListHasCommited.get(l).getPicPath())) {
                    hasCommite = true;
                }
            }
            if (!(hasCommite)) {

                picBpList.add(new PubGoodsData.PicPutBeen(false, true, picLocalPathList.get(j), true, picLocalPathList.get(j), false));
            }
        }
        if (picBpList.size() > 0) {
            // Flags only the first entry; the others keep whatever type their constructor or
            // earlier state gave them.
            picBpList.get(0).setType(true);
        }
        myHlvAdapter.notifyDataSetChanged();
        //网络联网上传
        if (picBpList.size() > picBpListHasCommited.size() + nowIndex) {
            getPicUrlFromNet(picBpList.get(picBpListHasCommited.size() + nowIndex).getPic(), picBpListHasCommited.size() + nowIndex, true);
        }
    }


    /**
     * 联网上传图片的方法
     *
     * @param path     需要上传的图片路径
     * @param position 此参数为对应图片列表的位置
     * @param tryagain 是否接着上传下一张图片
     */
    public void getPicUrlFromNet(final String path, final int position, final boolean tryagain) {

        LogUtil.Logi("TAG", "开始时请求的图片路径：" + path);
        // The entry object is captured now because its index can change while Glide loads; the
        // callbacks look it up again by identity.
        final PubGoodsData.PicPutBeen item = picBpList.get(position);
        Glide.with(MyApplication.context)
                .load(path).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //在子线程中压缩并上传图片
                        if (!picBpList.contains(item)) {
                            return;
                        }
                        // Compression and encoding run on a separate thread to keep that work off
                        // the main thread.
                        Thread theard = new Thread(new PostTheard(path,
                                resource, item, tryagain));
                        theard.start();
                    }
                });


    }

    //主要提供上传的runable
    class PostTheard implements Runnable {
        private String path;
        private Bitmap resource;
        private boolean tryagain;
        private PubGoodsData.PicPutBeen item;

        public PostTheard(String path, Bitmap resource, PubGoodsData.PicPutBeen item, boolean tryagain) {
            this.path = path;
            this.resource = resource;
            this.tryagain = tryagain;
            this.item = item;
        }

        @Override
        public void run() {
            LogUtil.Logi("TAG", "快要联网时的图片路径：" + path);
            // The bitmap is scaled down by imageZoom with the limit 256.00 before being converted
            // to the string sent as imgStr.
            Bitmap b = BitmapCompressUtils.imageZoom(resource, 256.00);
            final String bitmap64 = BitmapUtils.bitmaptoString(b);
            LogUtil.Logi("TAG", "即将要上传的base64是：" + bitmap64);

            OkHttpUtils
                    .post()
                    .url(ClientUtil.UPLOAD_IMG_URL)
                    .addParams("imgStr", bitmap64)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            return new Gson().fromJson(response.body().string(), PicBean.class);

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.Logi("TAG", "---------exception--------" + e.getMessage());
                            LogUtil.Logi("TAG", "网络错误");
                            // The index is looked up again because deletions or a new selection
                            // may have moved or removed the entry during the request.
                            int position = picBpList.indexOf(item);
                            if (position < 0) {
                                return;
                            }
                            picBpList.get(position).setIsSucceed(false);
                            picBpList.get(position).setIswaite(false);


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myHlvAdapter.notifyDataSetChanged();
                                }
                            });

                            // Failure does not stop the chain; the next entry is still uploaded
                            // and this one keeps its retry button.
                            if (tryagain) {//按顺序接着上传下一张图片
                                if (picBpList.size() > (position + 1)) {
                                    getPicUrlFromNet(picBpList.get(position + 1).getPic(), position + 1, true);
                                }
                            }

                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            //此方法可以设置进度条功能
                            LogUtil.Logi("TAG", "上传的进度：" + progress);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            //此方法可以设置显示进度条功能
                            LogUtil.Logi("TAG", "ReleaseActivity onBefore()");
                        }

                        @Override
                        public void onAfter(int id) {
                            //此方法可以设置关闭进度条功能
                            LogUtil.Logi("TAG", "ReleaseActivity onAfter()");

                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            // picBean is the object returned by parseNetworkResponse, taken from
                            // the response argument. Code "0" marks the upload as succeeded.
                            PicBean picBean = (PicBean) response;
                            // A negative index means the entry was removed meanwhile, so the URL
                            // is discarded and no further upload starts from here.
                            int position = picBpList.indexOf(item);
                            if (position < 0) {
                                return;
                            }
                            if ("0".equals(picBean.getCode())) {

                                LogUtil.Logi("TAG", "联网上传的base64是：" + bitmap64);

                                LogUtil.Logi("TAG", "上传成功后，返回的是：" + picBean.getContent().getUrl());
                                picBpList.get(position).setIsSucceed(true);
                                picBpList.get(position).setIswaite(false);
                                // Replacing getPic with the server URL makes the cell load the
                                // remote copy while getPicPath still matches picker results.
                                picBpList.get(position).setPic(picBean.getContent().getUrl());
                                // Writes the slot at the entry's current index, keeping the slots
                                // aligned with picBpList for commit.
                                remotePathListArray[position] = picBean.getContent().getUrl();
                            } else {
                                LogUtil.Logi("TAG", "上传失败" + picBean.getMsg());
                                picBpList.get(position).setIsSucceed(false);
                                picBpList.get(position).setIswaite(false);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myHlvAdapter.notifyDataSetChanged();
                                }
                            });

                            // Uploads run one at a time, e.g. three new entries at 0, 1 and 2 go
                            // 0, then 1, then 2, and the chain stops once position + 1 reaches the
                            // size.
                            if (tryagain) {
                                if (picBpList.size() > (position + 1)) {
                                    getPicUrlFromNet(picBpList.get(position + 1).getPic(), position + 1, true);
                                }
                            }

                        }
                    });
        }
    }

    private int getDataSize() {
        // Returns 0 when the list is null, so callers can compare positions without a null check.
        return picBpList == null ? 0 : picBpList.size();
    }
}
