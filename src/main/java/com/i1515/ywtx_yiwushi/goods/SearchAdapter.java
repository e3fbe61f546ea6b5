/*
 * List adapter for letter-sorted entries that shows a letter header above the first entry of each
 * initial letter. getView reuses row views through a ViewHolder kept as the view's tag. It then
 * asks getPositionForSelection where that entry's initial first appears, and only the row at that
 * position shows the header and its two divider lines. Entries must already be grouped by initial;
 * otherwise a letter's header appears only above its earliest entry.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.Cities;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private List<Cities.ContentBean.Msg> mData;
    private Context context;
    private LayoutInflater inflater;

    public SearchAdapter(Context context, List<Cities.ContentBean.Msg> data) {
        this.context = context;
        this.mData = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply the positions.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewholder;
        // A recycled row keeps its holder in its tag, so findViewById runs only when a new row is
        // inflated.
        if (view == null) {
            viewholder = new ViewHolder();
            view = inflater.inflate(R.layout.list_item, null);
            viewholder.tv_tag = (TextView) view.findViewById(R.id.tv_lv_item_tag);
            viewholder.tv_name = (TextView) view.findViewById(R.id.tv_lv_item_name);
            viewholder.view_lv_item_line1 = view.findViewById(R.id.view_lv_item_line1);
            viewholder.view_lv_item_line2 = view.findViewById(R.id.view_lv_item_line2);
            viewholder.rl_item_gen = (RelativeLayout) view.findViewById(R.id.rl_item_gen);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        // Uses the uppercase first character as a char code; getLetter must be non-empty, or
        // charAt(0) throws.
        int titleSelection = mData.get(i).getLetter().toUpperCase().charAt(0);
        int position =getPositionForSelection(titleSelection);

        // Example: letters "a", "A", "b" show headers on rows 0 and 2 only, because both first
        // entries uppercase to 'A'; the header text keeps the entry's original case.
        if (i == position) {
            viewholder.tv_tag.setVisibility(View.VISIBLE);
            viewholder.view_lv_item_line1.setVisibility(View.VISIBLE);
            viewholder.view_lv_item_line2.setVisibility(View.VISIBLE);
            viewholder.tv_tag.setText(mData.get(i).getLetter());
        } else {
            // Hiding is needed because a recycled row may have shown a header before.
            viewholder.tv_tag.setVisibility(View.GONE);
            viewholder.view_lv_item_line1.setVisibility(View.GONE);
            viewholder.view_lv_item_line2.setVisibility(View.GONE);

        }
       viewholder.tv_name.setText(mData.get(i).getName());
        return view;
    }

    //根据asc码获取 首字母在list中第一个出现的位置

    public int getPositionForSelection(int titleSelection) {
        // Scans from the start, so each row costs time proportional to the list size; returns -1
        // when no entry matches.
        for (int i=0;i<mData.size() ;i++){
        String Fpinyin = mData.get(i).getLetter();
            char FirstChar = Fpinyin.toUpperCase().charAt(0);
            if(FirstChar==titleSelection){
              return i;
            }
        }
        return -1;
    }

    class ViewHolder{
        TextView tv_tag;
        TextView tv_name;
        View view_lv_item_line1;
        View view_lv_item_line2;
        RelativeLayout rl_item_gen;
    }
}
