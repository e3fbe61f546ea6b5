/*
 * Orders items by their letter, putting those whose uppercased first character is A to Z before
 * all others, and comparing within each group by String.compareTo on the letter as stored; for
 * example "b" comes before "#".
 */
package com.i1515.ywtx_yiwushi.logistics;

import com.i1515.ywtx_yiwushi.bean.LogisticsBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<LogisticsBean.Msg> {

	public int compare(LogisticsBean.Msg lhs, LogisticsBean.Msg rhs) {
		return sort(lhs,rhs);
	}

	private int sort (LogisticsBean.Msg lhs, LogisticsBean.Msg rhs) {
		int lhs_ascii = lhs.getLetter().toUpperCase().charAt(0);
		int rhs_ascii = rhs.getLetter().toUpperCase().charAt(0);
		if (lhs_ascii >= 65 && lhs_ascii <= 90) {
			if (rhs_ascii >= 65 && rhs_ascii <= 90)
				return lhs.getLetter().compareTo(rhs.getLetter());
			else
				return -1;
		} else {
			if (rhs_ascii >= 65 && rhs_ascii <= 90)
				return 1;
			else
				return lhs.getLetter().compareTo(rhs.getLetter());
		}
	}
}
