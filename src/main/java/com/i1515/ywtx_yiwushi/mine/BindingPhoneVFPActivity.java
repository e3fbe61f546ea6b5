/*
 * Lets the user bind a new mobile number: enter the number, request an SMS code, type the 6-digit
 * code, then submit both to the server. Text-change callbacks switch the code button and the
 * commit button on or off as the input becomes valid. The handler runs a 60-second countdown by
 * re-posting message 0 every second, and that pending message also marks the countdown as active.
 * The number is stored in phoneNum when the code is requested, and that stored value, not the
 * current field text, is what the commit sends. A successful commit saves the number locally and
 * moves on to BindingPhoneEndActivity.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.IsCommitSucceed;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.PhoneNumUtils;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BindingPhoneVFPActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

	private TextView tv_bangding_getYanzhengma;
	private EditText et_bangding_newNum;
	private EditText et_bangding_yanzhengma;
	private Button btn_commit;
	/**
	 * Seconds left in the resend countdown; reset to 60 each time a code is sent successfully.
	 */
	private int getTime = 60;
	/**
	 * Number captured when the code was requested; postNewPhoneNo sends this value.
	 */
	private String phoneNum;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// Decrements before checking, so starting at 60 the first tick after one
					// second shows "59s" and the last visible value is "1s".
					getTime--;
					if (getTime > 0) {
						//返回剩余时间
						tv_bangding_getYanzhengma.setText(getTime + "s");
						tv_bangding_getYanzhengma.setClickable(false);
						tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#999999"));
						// Re-posting keeps the countdown going, and while a message is queued
						// onTextChanged will not re-enable the code button.
						handler.sendEmptyMessageDelayed(0, 1000);
					} else {
						// Clears any queued tick so hasMessages(0) reports false and the button
						// can be enabled again.
						handler.removeMessages(0);
						tv_bangding_getYanzhengma.setText("重获验证码");
						tv_bangding_getYanzhengma.setClickable(true);
						tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#c80000"));
					}
					break;
				default:
					break;
			}
		}
	};

	private String simpleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_phone_vfp);
		simpleName = getClass().getSimpleName();
		initView();
	}

	@Override
	protected void onDestroy() {
		// Drops queued countdown ticks so the handler does not touch this activity's views after
		// it is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initView() {
		ImageView iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);
		et_bangding_newNum = (EditText) findViewById(R.id.et_bangding_newNum);
		et_bangding_yanzhengma = (EditText) findViewById(R.id.et_bangding_yanzhengma);
		tv_bangding_getYanzhengma = (TextView) findViewById(R.id.tv_bangding_getYanzhengma);
		btn_commit = (Button) findViewById(R.id.btn_commit);
		iv_setting_fanhui.setOnClickListener(this);
		tv_bangding_getYanzhengma.setOnClickListener(this);
		btn_commit.setOnClickListener(this);
		// Both buttons start disabled; onTextChanged enables them once the input is valid.
		btn_commit.setClickable(false);
		tv_bangding_getYanzhengma.setClickable(false);
		et_bangding_newNum.addTextChangedListener(this);
		et_bangding_yanzhengma.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_setting_fanhui:
				finish();
				break;
			case R.id.btn_commit:
				postNewPhoneNo(phoneNum);
				break;
			case R.id.tv_bangding_getYanzhengma:
				// Read and trimmed only here, when the code is requested.
				phoneNum = et_bangding_newNum.getText().toString().trim();
				if (PhoneNumUtils.isMobileNO(phoneNum)) {
					getYanzhengma(phoneNum);
				} else {
					ToastUtils.Show(this, "请输入正确的手机号码");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Checks the number first and then the code, and shows a toast for the first one that is
	 * empty; it sends nothing.
	 */
	private void submit() {
		// validate
		String newNum = et_bangding_newNum.getText().toString().trim();
		if (TextUtils.isEmpty(newNum)) {
			ToastUtils.Show(this, "请输入需要新绑定的手机号");
		} else {
			String yanzhengma = et_bangding_yanzhengma.getText().toString().trim();
			if (TextUtils.isEmpty(yanzhengma)) {
				ToastUtils.Show(this, "请输入验证码");
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The commit button turns on only when the code is exactly 6 characters long and the
		// number passes isMobileNO; a 5-character code keeps it off with the white background.
		if (et_bangding_yanzhengma.getText().length() == 6 && PhoneNumUtils.isMobileNO(et_bangding_newNum.getText().toString())) {
			btn_commit.setClickable(true);
			btn_commit.setBackgroundResource(R.drawable.circle_btn_red);
		} else {
			btn_commit.setClickable(false);
			btn_commit.setBackgroundResource(R.drawable.circle_btn_white);
		}
		// The number must be valid and no countdown tick may be pending, so editing the number
		// during the countdown does not unlock the code button.
		if (PhoneNumUtils.isMobileNO(et_bangding_newNum.getText().toString()) && !handler.hasMessages(0)) {
			tv_bangding_getYanzhengma.setClickable(true);
			tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#c80000"));
		} else {
			tv_bangding_getYanzhengma.setClickable(false);
			tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#999999"));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	// GET_MSG_CODE_URL
	private void getYanzhengma(String phoneNum) {
		OkHttpUtils
				.post()
				.url(ClientUtil.GET_MSG_CODE_URL)
				.addParams("loginId", phoneNum)
				.addParams("type", "2")
				.headers(WelcomeActivity.headMap)
				.build()
				.execute(new Callback() {
					@Override
					public Object parseNetworkResponse(Response response, int id) throws Exception {
						// parse
						Gson gson = new Gson();
						// The parsed IsCommitSucceed is what onResponse receives as its Object
						// argument.
						return gson.fromJson(response.body().string(), IsCommitSucceed.class);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						Log.i("TAG", "网络错误");
						// Lets the user retry after a network failure.
						tv_bangding_getYanzhengma.setClickable(true);
						ToastUtils.Show(BindingPhoneVFPActivity.this, "网络错误");
					}

					@Override
					public void onResponse(Object response, int id) {
						IsCommitSucceed isCommitSucceed = (IsCommitSucceed) response;
						// Code "0" is treated as success and starts the countdown; any other code
						// re-enables the button and shows the server message.
						if ("0".equals(isCommitSucceed.getCode())) {
							Log.i("TAG", "验证码发送成功");
							getTime = 60;
							tv_bangding_getYanzhengma.setTextColor(Color.parseColor("#999999"));
							// Removing first ensures only one chain of ticks runs; two chains
							// would count down twice per second.
							handler.removeMessages(0);
							handler.sendEmptyMessageDelayed(0, 1000);
						} else {
							tv_bangding_getYanzhengma.setClickable(true);
							Log.i("TAG", "验证码发送失败" + isCommitSucceed.getMsg());
							ToastUtils.Show(BindingPhoneVFPActivity.this, "验证码发送失败：" + isCommitSucceed.getMsg());
						}
					}
				});
	}

	// SET_USER_INFO_URL
	private void postNewPhoneNo(final String phoneNum) {
		OkHttpUtils
				.post()
				.url(ClientUtil.SET_USER_INFO_URL)
				.addParams("userId", PrefUtils.getString(BindingPhoneVFPActivity.this, "userId"))
				.addParams("loginId", phoneNum)
				.addParams("randNum", et_bangding_yanzhengma.getText().toString().trim())
				.addParams("oldRandNum", getIntent().getStringExtra("oldRandNum"))
				.headers(WelcomeActivity.headMap)
				.build()
				.execute(new Callback() {
					@Override
					public Object parseNetworkResponse(Response response, int id) throws Exception {
						// parse
						Gson gson = new Gson();
						return gson.fromJson(response.body().string(), IsCommitSucceed.class);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						Log.i("TAG", "网络错误");
						tv_bangding_getYanzhengma.setClickable(true);
						ToastUtils.Show(BindingPhoneVFPActivity.this, "网络错误");
					}

					@Override
					public void onResponse(Object response, int id) {
						IsCommitSucceed isCommitSucceed = (IsCommitSucceed) response;
						if ("0".equals(isCommitSucceed.getCode())) {
							Log.i("TAG", "设置新手机成功");
							// The new number is stored locally only after the server confirms the
							// change.
							PrefUtils.putString(BindingPhoneVFPActivity.this, "mobile", phoneNum);
							Intent intent = new Intent(BindingPhoneVFPActivity.this, BindingPhoneEndActivity.class);
							startActivity(intent);
							finish();
						} else {
							tv_bangding_getYanzhengma.setClickable(true);
							LogUtil.Logi(simpleName, "设置新手机失败" + isCommitSucceed.getMsg());
							ToastUtils.Show(BindingPhoneVFPActivity.this, "设置新手机失败：" + isCommitSucceed.getMsg());
						}
					}
				});
	}
}
