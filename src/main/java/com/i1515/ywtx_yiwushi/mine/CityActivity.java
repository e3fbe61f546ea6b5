/*
 * Hosts a three-step region picker for province, city and district, shown as three fragments in a
 * non-swiping pager with tabs. The chosen ids and names, the views, the adapter and the fragment
 * manager are public static, so other classes can reach them without a reference to this activity.
 * onCreate copies any earlier selection from the intent and then calls showCity. showCity rebuilds
 * the adapter, and when a district id is present it loads all three lists and jumps to the third
 * tab. The back key uses backType: the first press hides the picker, and the next one asks for
 * confirmation before finishing.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.mine.cityFragment.Address_1Fragment;
import com.i1515.ywtx_yiwushi.mine.cityFragment.Address_2Fragment;
import com.i1515.ywtx_yiwushi.mine.cityFragment.Address_3Fragment;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends AppCompatActivity implements View.OnClickListener {
	private LinearLayout addressLayout;
	public static TextView tv_address2;
	public static TextView tv_address3;
	public static TabLayout tabLayout;
	public static NoScrollViewPager viewPager;
	private ImageView iv_setting_fanhui;
	public static String regionProvinceId = "";
	public static String regionProvinceName = "";
	public static String regionCityId = "";
	public static String regionCityName = "";
	public static String regionDistrictId = "";
	public static String regionDistrictName = "";
	public static List<Integer> indexCh = new ArrayList<>();
	public static FragmentManager fragmentManager;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		initView();
		fragmentManager = getSupportFragmentManager();
		// Missing extras leave these fields null; the TextUtils.isEmpty check in showCity treats
		// null as empty.
		regionDistrictId = getIntent().getStringExtra("regionDistrictId");
		regionCityId = getIntent().getStringExtra("regionCityId");
		regionProvinceId = getIntent().getStringExtra("regionProvinceId");
		// The incoming "regionName" extra is stored as the district name.
		regionDistrictName = getIntent().getStringExtra("regionName");
		type = getIntent().getStringExtra("type");
		if ("add".equals(type)) {
		} else if ("edit".equals(type)) {
			tv_title.setText("编辑地址");
		}
		// Hidden here, but showCity at the end of onCreate makes it visible again and sets
		// backType to 1.
		addressLayout.setVisibility(View.GONE);
		tabAdapter = new TabAdapter(getSupportFragmentManager());
		viewPager.setAdapter(tabAdapter);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#C80000"));
		tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#C80000"));
		showCity();
	}

	private void initView() {
		addressLayout = (LinearLayout) findViewById(R.id.rl_address_choose_release);
		tabLayout = (TabLayout) findViewById(R.id.tl_address_choose_release);
		tv_address2 = (TextView) findViewById(R.id.tv_address2);
		tv_address3 = (TextView) findViewById(R.id.tv_address3);
		viewPager = (NoScrollViewPager) findViewById(R.id.vp_address_class_release);
		// With three pages and a limit of 2, all three fragments stay attached whichever tab is
		// shown.
		viewPager.setOffscreenPageLimit(2);

		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_setting_fanhui = (ImageView) findViewById(R.id.iv_setting_fanhui);
		iv_setting_fanhui.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// 0 means the picker is hidden, so back asks for confirmation; 1 means it is
				// showing, so back hides it and resets to 0.
				switch (backType) {
					case 0:
						over();
						Log.i("TAG", "点击的返回按钮：0");
						return true;
					case 1:
						Log.i("TAG", "点击的返回按钮：1");
						addressLayout.setVisibility(View.GONE);
						backType = 0;
						break;
					default:
						Log.i("TAG", "点击的返回按钮：默认");
						return super.onKeyDown(keyCode, event);
				}
		}
		// Every key other than back also reaches this line, so it is consumed as well.
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_setting_fanhui:
				over();
				break;
			case R.id.rl_address_choose_release:
				addressLayout.setVisibility(View.GONE);
				break;
		}
	}

	private void over() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout popupView = (LinearLayout) inflater.inflate(R.layout.dizhi, null);
		dialog.setView(popupView);
		// The buttons are looked up after show() because the AlertDialog's content views exist
		// only once it has been shown.
		dialog.show();
		// With cancelling off, the dialog closes only through its two buttons.
		dialog.setCancelable(false);
		final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		final Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirming closes the whole activity.
				finish();
			}
		});
	}

	// 地址
	public static TabAdapter tabAdapter;
	private boolean isDefult = false;
	private String name = "";
	private String phone = "";
	private String address = "";
	private String addressMsg = "";
	private String addressNo = "";
	private String id = "";
	private String oldDefault = "";
	/**
	 * Set to 1 by showCity and back to 0 by the back key.
	 */
	private int backType = 0;
	private String type = "";

	private void showCity() {
		Address_1Fragment.dizhiisShow = true;
		// The TabAdapter constructor adds three new fragments to this shared list, so it has to be
		// cleared first or it would grow to six.
		fragmentList.clear();
		tabAdapter = new TabAdapter(getSupportFragmentManager());
		viewPager.setAdapter(tabAdapter);
		tabLayout.setupWithViewPager(viewPager);
		addressLayout.setVisibility(View.VISIBLE);
		backType = 1;
		// The casts depend on the order in which the constructor adds fragments: index 0 is
		// province, 1 is city, 2 is district.
		if (!TextUtils.isEmpty(regionDistrictId)) {
			((Address_1Fragment) tabAdapter.getItem(0)).getDataFromNet();
			((Address_2Fragment) tabAdapter.getItem(1)).getDataFromNet(regionProvinceId);
			((Address_3Fragment) tabAdapter.getItem(2)).getDataFromNet(regionCityId);
			viewPager.setCurrentItem(2);
		}
	}

	List<Fragment> fragmentList = new ArrayList<>();

	/**
	 * Pages come from the activity's fragmentList, which each new instance fills with three fresh
	 * fragments.
	 */
	class TabAdapter extends FragmentStatePagerAdapter {
		/**
		 * Only the first tab starts with a label; the other two start blank.
		 */
		String[] titles = {"请选择", "", ""};

		public TabAdapter(FragmentManager fm) {
			super(fm);
			fragmentList.add(new Address_1Fragment());
			fragmentList.add(new Address_2Fragment());
			fragmentList.add(new Address_3Fragment());
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
}
