/*
 * Shows one member's details (picture, name, membership status and level, phone number, dates and
 * amounts) and lets the user dial the number shown. onCreate inflates and binds the layout, then
 * passes the userId extra to MemberNet to fetch the record, and refreshView fills the views from a
 * MemberDetailBean.ContentBean. The call icon reads the number back from tvPhoneNum, so that text
 * view is the state that refreshView and the dialing path share. Dialing asks for CALL_PHONE at
 * run time under request code 111, and onRequestPermissionsResult tries the call again once that
 * permission is granted.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.MemberDetailBean;
import com.i1515.ywtx_yiwushi.utils.DateFormatUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.CircleImageViewNew;

public class MemberDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.icon)
    CircleImageViewNew icon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_member_class)
    LinearLayout llMemberClass;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_regtime)
    LinearLayout llRegtime;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_paytime)
    LinearLayout llPaytime;
    @BindView(R.id.ll_validtime)
    LinearLayout llValidtime;
    @BindView(R.id.ll_pay_count)
    LinearLayout llPayCount;
    @BindView(R.id.ll_pay_total_count)
    LinearLayout llPayTotalCount;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_status)
    TextView tvShopStatus;
    @BindView(R.id.tv_shop_level)
    TextView tvShopLevel;
    @BindView(R.id.img_shop_icon)
    ImageView imgShopIcon;
    @BindView(R.id.tv_shop_register_time)
    TextView tvShopRegisterTime;
    @BindView(R.id.tv_shop_pay_time)
    TextView tvShopPayTime;
    @BindView(R.id.tv_shop_valid_time)
    TextView tvShopValidTime;
    @BindView(R.id.tv_shop_pay_count)
    TextView tvShopPayCount;
    @BindView(R.id.tv_shop_total_count)
    TextView tvShopTotalCount;

    /**
     * 会员详情
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind needs the content view in place to find its ids, and
        // initView uses bound fields, so it must run after bind.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("会员详情");
        tvRightTitle.setVisibility(View.GONE);

        // A missing or empty userId skips the fetch and leaves the layout's default contents on
        // screen.
        String userId = getIntent().getStringExtra("userId");
        if(!TextUtils.isEmpty(userId)){
            MemberNet.getInstance().getUserLevelDetails(this, userId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_details;
    }

    /**
     * These ids match the listeners set up in the view binder. tv_release falls into an empty
     * case, so tapping it does nothing.
     */
    @OnClick({R.id.ib_back, R.id.img_call, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.img_call:
                // The number comes from the displayed text, so before refreshView sets it the text
                // is whatever the layout holds. An empty result makes callPhone return without
                // doing anything.
                callPhone(tvPhoneNum.getText().toString().trim());
                break;
            case R.id.tv_release:
                break;
        }
    }
    /**
     * 拨打电话
     */
    private void callPhone(String phone){

        // If the permission is missing on API 23 or later, a request is made and the call is tried
        // again from onRequestPermissionsResult. Below API 23 a missing permission simply ends
        // here.
        if(!TextUtils.isEmpty(phone)){
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE)!=PackageManager.PERMISSION_GRANTED){
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},111);
                }
            }else{
                // ACTION_CALL dials at once rather than opening the dialer. The number becomes a
                // tel URI, so "123" turns into tel:123.
                startActivity(new Intent(android.content.Intent.ACTION_CALL, Uri.parse("tel:"+
                        phone)));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 111, the one that callPhone requests with, is handled here. An empty
        // grantResults counts as a denial and shows the toast.
        if (requestCode == 111){
            if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED ){
                // Reads the number again instead of keeping the earlier one, so a refresh between
                // the request and the grant dials the newer number.
                callPhone(tvPhoneNum.getText().toString().trim());
            }else{
                ToastUtils.ShowLong(MemberDetailsActivity.this, "请在应用设置中的“权限管理”中打开“拨打电话”的权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void refreshView(MemberDetailBean.ContentBean content) {
        // A null content leaves every view unchanged, and so does a reply that comes after the
        // screen was closed.
        if(content!=null && !isFinishing()){

            // If the image fails to load, the vip mipmap is shown in its place.
            Glide.with(this).load(content.getImage()).error(R.mipmap.vip).into(icon);
            // The name falls back to the real name and then the login id. If all three are empty,
            // the previous text stays. tvShopName below is filled in the same order.
            if(!TextUtils.isEmpty(content.getName())){
                tvName.setText(content.getName());
            }else if(!TextUtils.isEmpty(content.getRealName())){
                tvName.setText(content.getRealName());
            }else if(!TextUtils.isEmpty(content.getLoginId())){
                tvName.setText(content.getLoginId());
            }

            if(!TextUtils.isEmpty(content.getName())){
                tvShopName.setText(content.getName());
            }else if(!TextUtils.isEmpty(content.getRealName())){
                tvShopName.setText(content.getRealName());
            }else if(!TextUtils.isEmpty(content.getLoginId())){
                tvShopName.setText(content.getLoginId());
            }

            // Codes other than 0, 1 and 2 leave the previous status text in place. Because this
            // switch is on a String, getIsOver must not return null, or a NullPointerException is
            // thrown.
            switch (content.getIsOver()){
                case "0":
                    tvShopStatus.setText("未充值");
                    break;
                case "1":
                    tvShopStatus.setText("正常");
                    break;
                case "2":
                    tvShopStatus.setText("过期");
                    break;
            }

            // Level 0 sets only the text, so imgShopIcon keeps whatever it showed before. Levels
            // outside 0 to 3 change neither view. getLevel must also be non-null.
            switch (content.getLevel()){
                case "0":
                    tvShopLevel.setText("注册会员");
                    break;
                case "1":
                    tvShopLevel.setText("一星会员");
                    imgShopIcon.setImageResource(R.mipmap.v1_rect);
                    break;
                case "2":
                    tvShopLevel.setText("二星会员");
                    imgShopIcon.setImageResource(R.mipmap.v2_rect);
                    break;
                case "3":
                    tvShopLevel.setText("三星会员");
                    imgShopIcon.setImageResource(R.mipmap.v3_rect);
                    break;
            }

            // This text is the number that the call icon dials.
            tvPhoneNum.setText(content.getLoginId());
            // Times go through Long.parseLong, so any non-empty value must be a plain decimal
            // number or NumberFormatException is thrown. Empty values show the "--" placeholder
            // instead.
            if(!TextUtils.isEmpty(content.getRegisterTime())){
                tvShopRegisterTime.setText(DateFormatUtil.transForDates_05(Long.parseLong(content.getRegisterTime())));
            }else{
                tvShopRegisterTime.setText("--");
            }
            if(!TextUtils.isEmpty(content.getBeginTime())){
                tvShopPayTime.setText(DateFormatUtil.transForDates_05(Long.parseLong(content.getBeginTime())));
            }else{
                tvShopPayTime.setText("--");
            }
            if(!TextUtils.isEmpty(content.getEndTime())){
                tvShopValidTime.setText(DateFormatUtil.transForDates_05(Long.parseLong(content.getEndTime())));
            }else{
                tvShopValidTime.setText("--");
            }
            // Amounts are shown as received with 元 appended, so "99" becomes 99元. No numeric
            // parsing happens here.
            if(!TextUtils.isEmpty(content.getPrice())){
                tvShopPayCount.setText(content.getPrice()+"元");
            }else{
                tvShopPayCount.setText("--");
            }
            if(!TextUtils.isEmpty(content.getTotalPrice())){
                tvShopTotalCount.setText(content.getTotalPrice()+"元");
            }else{
                tvShopTotalCount.setText("--");
            }



        }
    }
}
