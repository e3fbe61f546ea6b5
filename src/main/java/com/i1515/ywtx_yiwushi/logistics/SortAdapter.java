/*
 * ListView adapter for a logistics-company picker whose rows show a name and, on the first row
 * with each initial letter, a letter header with two divider lines. Tapping a row posts an
 * EventLogistics carrying the item's type as code and its name through the default EventBus, then
 * finishes the hosting activity.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.LogisticsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择物流公司的界面的适配器
 */
public class SortAdapter extends BaseAdapter {

	/**
	 * Held by reference, so getCount and getView read the caller's current list.
	 */
	private List<LogisticsBean.Msg> mData;
	private Context context;

	public SortAdapter(Context context,List<LogisticsBean.Msg> data) {
		this.context = context;
		this.mData = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item, null);
			viewholder.tv_tag = (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
			viewholder.tv_name = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
			viewholder.view_lv_item_line1 = (View) convertView.findViewById(R.id.view_lv_item_line1);
			viewholder.view_lv_item_line2 = (View) convertView.findViewById(R.id.view_lv_item_line2);
			viewholder.rl_item_gen = (RelativeLayout) convertView.findViewById(R.id.rl_item_gen);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		// The listener is set again on every call because a recycled row would otherwise keep the
		// listener for its earlier position.
		viewholder.rl_item_gen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventLogistics eventLogistics = new EventLogistics("","","","");
				eventLogistics.setLogisticCode(mData.get(position).getType());
				eventLogistics.setLogisticName(mData.get(position).getName());
				// The cast on the next line requires the adapter's context to be a
				// SelectLogisticsActivity; any other context throws ClassCastException.
				EventBus.getDefault().post(eventLogistics);        //发送所选物流公司
				((SelectLogisticsActivity)context).finish();
			}
		});

		//当前条目的首字母
		int selection = mData.get(position).getLetter().toUpperCase().charAt(0);

		// A row gets the header only when it is the first with its letter: for letters A, A, B,
		// rows 0 and 2 match their first positions and show headers, while row 1 gets 0 and hides
		// it.
		int positionForSelection = getPositionForSelection(selection);

		//条目位置和 首字母位置一致 说明可以显示首字母了。大于 不是第一次出现
		if (position == positionForSelection) {
			// Both branches set every header view's visibility because a recycled row may still
			// carry the other state.
			viewholder.tv_tag.setVisibility(View.VISIBLE);
			viewholder.view_lv_item_line1.setVisibility(View.VISIBLE);
			viewholder.view_lv_item_line2.setVisibility(View.VISIBLE);
			viewholder.tv_tag.setText(mData.get(position).getLetter());
		} else {
			//隐藏字母条目
			viewholder.tv_tag.setVisibility(View.GONE);
			viewholder.view_lv_item_line1.setVisibility(View.GONE);
			viewholder.view_lv_item_line2.setVisibility(View.GONE);
		}

		viewholder.tv_name.setText(mData.get(position).getName());

		return convertView;

	}

	//获取该首字母第一次出现的位置，没有则返回 -1
	public int getPositionForSelection(int selection) {
		// Linear scan comparing upper-cased first characters, run once per row drawn; each item's
		// letter must be non-empty or charAt(0) throws.
		for (int i = 0 ; i < mData.size() ; i ++){
			String Fpinyin = mData.get(i).getLetter();
			char first = Fpinyin.toUpperCase().charAt(0);
			if (first == selection){
				return i;
			}
		}
		return -1;
	}

	class ViewHolder {
		TextView tv_tag;
		TextView tv_name;
		View view_lv_item_line1;
		View view_lv_item_line2;
		RelativeLayout rl_item_gen;
	}
}
