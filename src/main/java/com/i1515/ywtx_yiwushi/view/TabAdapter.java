/*
 * Supplies the rows for an endlessly looping list: it keeps the caller's texts and optional icon
 * URLs, each wrapped with a copy of the last entry in front and a copy of the first at the end.
 * Subclasses fill each inflated row through getView, and VerticalScrollView reads getSize,
 * getText, getIcon and mResId to build one row per padded entry.
 */
package com.i1515.ywtx_yiwushi.view;

import android.view.View;

import java.util.ArrayList;

public abstract class TabAdapter {
	private ArrayList<String> textArray = new ArrayList<String>();
	private ArrayList<String> iconArray = new ArrayList<String>();
	final int mResId;

	/**
	 * @param resId
	 *            布局资源ID
	 * @param textArray
	 *            显示的文字
	 */
	public TabAdapter(int resId, ArrayList<String> textArray) {
		this.mResId = resId;
		setTexts(textArray);
	}

	/**
	 * @param resId
	 *            布局资源ID
	 * @param textArray
	 *            显示的文字
	 */
	public TabAdapter(int resId, ArrayList<String> textArray,
			ArrayList<String> iconArray) {
		this.mResId = resId;
		setIconTexts(textArray, iconArray);
	}

	/**
	 * 获取文字
	 * 
	 * @param position
	 * @return
	 */
	public String getText(int position) {
		return textArray.get(position);
	}

	/**
	 * 获取图片URL
	 * 
	 * @param position
	 * @return
	 */
	public String getIcon(int position) {
		return iconArray.isEmpty() ? "" : iconArray.get(position);
	}

	/**
	 * 设置文字，图片
	 */
	private void setTexts(ArrayList<String> textArray) {
		setIconTexts(textArray, null);
	}

	/**
	 * 设置文字，图片
	 */
	private void setIconTexts(ArrayList<String> textArray,
			ArrayList<String> iconArray) {
		// Rejected input leaves both lists as they were, which from a constructor means empty and
		// getSize() of 0: no texts, an empty icon list, or icon and text counts that differ.
		if (textArray == null || textArray.size() <= 0)
			return;
		if (iconArray != null) {
			if (iconArray.size() <= 0) {
				return;
			} else {
				if (textArray.size() != iconArray.size()) {
					return;
				}
			}
		}
		// Padding example: texts A, B, C become C, A, B, C, A, so getSize() is 5 and the real
		// items sit at positions 1 to 3.
		this.textArray.clear();
		this.textArray.add(textArray.get(textArray.size() - 1));
		this.textArray.addAll(textArray);
		this.textArray.add(textArray.get(0));

		this.iconArray.clear();
		if (iconArray != null && iconArray.size() != 0) {
			this.iconArray.add(iconArray.get(iconArray.size() - 1));
			this.iconArray.addAll(iconArray);
			this.iconArray.add(iconArray.get(0));
		}
	}

	/**
	 * @return 个数
	 */
	public int getSize() {
		return textArray.size();
	}

	/**
	 * @param item
	 *            布局
	 * @param text
	 *            显示文字
	 * @param icon
	 *            图片URL
	 */
	public abstract void getView(View item, String text, String icon);
}
