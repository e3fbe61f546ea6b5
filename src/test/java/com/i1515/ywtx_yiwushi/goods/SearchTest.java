/*
 * Drives the search screen under Robolectric: keyword search, including the empty and no-hit
 * cases, paging by load-more, opening an item's details, the saved search history, and area search
 * by hot city and by the letter side bar. Items are seeded through the inherited item helper
 * before the activity starts. The two private helpers type into the search box and read the result
 * rows. Results read as empty text while the refresh layout is hidden, so every contains() check
 * fails instead of matching rows left over from an earlier search.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.fragment.BrowseTestBase;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import java.util.*;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends BrowseTestBase {

    /**
     * Sets the text, then fires IME_ACTION_SEARCH on the field, so the activity's editor-action
     * handling runs as if the keyboard's search key had been pressed.
     */
    private static void search(SearchNewActivity s, String keyWord) {
        EditText et = (EditText) s.findViewById(R.id.et_search);
        et.setText(keyWord);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String results(SearchNewActivity s) {
        // Any visibility other than VISIBLE yields "", so a hidden list counts as no results at
        // all.
        return s.findViewById(R.id.refreshlayout).getVisibility() == View.VISIBLE ? texts(rows((RecyclerView) s.findViewById(R.id.recyclerview))) : "";
    }

    @Test
    public void keywordSearchWithPagingHistoryAndDetails() throws Exception {
        List<Map<String, Object>> pots = new ArrayList<>();
        // Eleven items, as the checks below expect: the first search shows 紫砂壶10, load-more adds
        // 紫砂壶0, and row 10 is that eleventh item.
        for (int i = 0; i < 11; i++) {
            pots.add(item("紫砂壶" + i, "300", "1", "seller", "1"));
        }
        SearchNewActivity s = Robolectric.setupActivity(SearchNewActivity.class);
        // An empty keyword is refused with a toast at once, so this check needs no wait.
        search(s, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(s, "没有这种东西");
        waitFor(() -> "没有相关商品".equals(ShadowToast.getTextOfLatestToast()));
        // When nothing is found ll_title stays visible; after a hit (below) it is GONE.
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_title).getVisibility());

        search(s, "紫砂壶");
        waitFor(() -> results(s).contains("紫砂壶10"));
        assertEquals(View.GONE, s.findViewById(R.id.ll_title).getVisibility());
        ((BGARefreshLayout) s.findViewById(R.id.refreshlayout)).beginLoadingMore();
        waitFor(() -> results(s).contains("紫砂壶0"));
        // Lets 400 ms pass so the first load-more settles before the second one, which finds no
        // further page and toasts.
        idleFor(400);
        ((BGARefreshLayout) s.findViewById(R.id.refreshlayout)).beginLoadingMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // Row 10 is the last row, 紫砂壶0, loaded by the first load-more.
        click((RecyclerView) s.findViewById(R.id.recyclerview), 10);
        Intent details = shadowOf(s).getNextStartedActivity();
        assertEquals(pots.get(0).get("itemId"), details.getStringExtra("itemId"));
        assertEquals("紫砂壶0", details.getStringExtra("itemName"));
        // History is one pref string with each keyword prefixed by %; neither the empty nor the
        // no-hit keyword was added.
        assertEquals("%紫砂壶", PrefUtils.getString(s, "search"));

        // a new search, by the search icon, starts at the first page on an empty list
        for (int i = 0; i < 11; i++) {
            item("铜壶" + i, "500", "1", "seller", "1");
        }
        ((EditText) s.findViewById(R.id.et_search)).setText("铜壶");
        tap(s.findViewById(R.id.img_search));
        waitFor(() -> results(s).contains("铜壶10"));
        // No 紫砂壶 rows remain, so the icon search cleared the old list instead of appending to it.
        assertFalse(results(s).contains("紫砂壶"));
        // The second keyword is appended after the first: "%紫砂壶" becomes "%紫砂壶%铜壶".
        assertEquals("%紫砂壶%铜壶", PrefUtils.getString(s, "search"));

        // history: kept across screens, searched again by a tap, cleared
        tap(s.findViewById(R.id.tv_message));
        assertEquals(View.VISIBLE, s.findViewById(R.id.sv_search).getVisibility());
        // A fresh activity rebuilds the history view from the pref, one line per keyword in the
        // order they were saved.
        SearchNewActivity again = Robolectric.setupActivity(SearchNewActivity.class);
        assertEquals("紫砂壶\n铜壶\n", texts(again.findViewById(R.id.flowlayout)));
        tap(find(again.findViewById(R.id.flowlayout), "紫砂壶"));
        waitFor(() -> results(again).contains("紫砂壶10"));
        tap(again.findViewById(R.id.tv_message));
        tap(again.findViewById(R.id.tv_remove_search));
        assertEquals("", texts(again.findViewById(R.id.flowlayout)));
        assertEquals("", PrefUtils.getString(again, "search"));
        // With the history view already showing, tv_message closes the screen instead of switching
        // views.
        tap(again.findViewById(R.id.tv_message));
        assertTrue(again.isFinishing());
    }

    @Test
    public void areaSearchByHotCityAndLetterList() throws Exception {
        // Each item carries its own provinceId, so filtering by province keeps exactly one of the
        // two.
        item("西湖龙井", "200", "2", "seller", "1").put("provinceId", "330000");
        item("南京云锦", "900", "1", "seller", "1").put("provinceId", "320000");
        SearchNewActivity s = Robolectric.setupActivity(SearchNewActivity.class);
        ListView cities = (ListView) s.findViewById(R.id.listview);
        // The city list's adapter arrives after startup, so the area panel is opened only once it
        // is set.
        waitFor(() -> cities.getAdapter() != null);
        tap(s.findViewById(R.id.tv_area));
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_list).getVisibility());
        assertEquals("北京市\n上海市\n浙江省\n", texts(s.findViewById(R.id.tfl_hot_city)));

        tap(find(s.findViewById(R.id.tfl_hot_city), "浙江省"));
        waitFor(() -> results(s).contains("西湖龙井"));
        assertFalse(results(s).contains("南京云锦"));
        // From area results, tv_message goes back to the area list, not out of the screen.
        tap(s.findViewById(R.id.tv_message));
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_list).getVisibility());

        View bar = s.findViewById(R.id.sidebar);
        long now = SystemClock.uptimeMillis();
        // y = height × 9.5 / 27 is the middle of slot 9 when the bar's height is split into 27
        // equal slots, the slot the test expects to be J.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 9.5f / 27, 0));
        assertEquals("J", texts(s.findViewById(R.id.dialog)).trim());
        // The side bar moves the list selection to the J section; that row's text starts with the
        // header J and then its first entry, 江苏省.
        int row = cities.getSelectedItemPosition();
        assertTrue(texts(cities.getChildAt(row)).startsWith("J\n江苏省"));
        // Clicking that row searches its province, so only the item with the matching provinceId
        // is shown.
        cities.performItemClick(cities.getChildAt(row), row, row);
        waitFor(() -> results(s).contains("南京云锦"));
        assertFalse(results(s).contains("西湖龙井"));
    }
}
