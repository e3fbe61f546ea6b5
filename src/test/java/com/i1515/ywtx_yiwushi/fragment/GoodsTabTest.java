/*
 * Drives the home screen's goods tab under Robolectric against the test server. Each test seeds
 * items, waits for the list to fill, then filters by price or category, pages with load-more, and
 * taps the ticker, rows, search and the category strip, checking the intents and toasts that
 * follow. names() reads the list's row texts, price() fills both price fields and confirms, and
 * copy() gives the category chooser its own parcelled Intent. Every step waits on visible state
 * before it asserts.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.EditText;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import java.util.*;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTabTest extends BrowseTestBase {

    /**
     * Row texts as one string; the tests use contains() on it to see which goods are shown.
     */
    private static String names(RecyclerView list) {
        return texts(rows(list));
    }

    /**
     * Both bounds go in as strings before the confirm tap, so two empty strings produce the
     * missing-input toast checked below.
     */
    private static void price(View tab, String min, String max) throws Exception {
        ((EditText) tab.findViewById(R.id.et_min_price_screen)).setText(min);
        ((EditText) tab.findViewById(R.id.et_max_price_screen)).setText(max);
        tap(tab.findViewById(R.id.tv_ok));
    }

    /**
     * Round-trips the Intent through a Parcel so the opened chooser gets a new instance, and the
     * original chooser intent stays as it was started for the later receiveResult call.
     */
    private static Intent copy(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void goodsListPricePagingTickerAndDetails() throws Exception {
        // Kept so the itemIds carried by later intents can be compared with the seeded records.
        List<Map<String, Object>> goods = new ArrayList<>();
        // Twelve category-1 items priced 7001 to 7012. The 7001–7100 range keeps all of them: ten
        // on the first page and two more after one load-more.
        for (int i = 0; i < 12; i++) {
            goods.add(item("景德镇瓷碗" + i, String.valueOf(7001 + i), "1", "seller", "1"));
        }
        // Priced 1 and added after the twelve, so it is the newest. The price filter must drop it,
        // and it shows up in the ticker again after the restart at the end.
        item("纸杯", "1", "1", "seller", "1");
        HomeActivity home = home(1, R.id.tv_tab_goods);
        View tab = tab(home, 1).getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.my_recycler_view);
        // Rows come newest first, so the last seeded item appearing shows the first page has
        // loaded.
        waitFor(() -> names(list).contains("景德镇瓷碗11"));
        // Signed out, the strip holds only the three categories, with no 我要换的 chip.
        assertEquals("日用百货\n食品酒水\n数码家电\n", texts(tab.findViewById(R.id.hv_scrollview)));

        price(tab, "", "");
        assertEquals("请输入参数", ShadowToast.getTextOfLatestToast());
        price(tab, "7001", "7100");
        // Ten is one page of the filtered result, and the price-1 item is absent.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && !names(list).contains("纸杯"));
        BGARefreshLayout refresh = (BGARefreshLayout) tab.findViewById(R.id.refershlayout);
        refresh.beginLoadingMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        idleFor(400);
        refresh.beginLoadingMore();
        // All twelve are loaded, so this load-more fetches nothing and only toasts.
        assertEquals("没有更多了，您可以尝试搜索更多商品", ShadowToast.getTextOfLatestToast());

        // the ticker names page 0's goods; a tap opens the one it names, also after a load-more
        tap(find(tab.findViewById(R.id.scroll_textView), "景德镇瓷碗10"));
        Intent ticked = shadowOf(home).getNextStartedActivity();
        assertEquals(goods.get(10).get("itemId") + " 景德镇瓷碗10", ticked.getStringExtra("itemId") + " " + ticked.getStringExtra("itemName"));
        // With twelve rows newest first, position 11 is goods 0; by the same rule, position 1
        // would be goods 10.
        click(list, 11);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(goods.get(0).get("itemId"), details.getStringExtra("itemId"));
        assertEquals("景德镇瓷碗0", details.getStringExtra("itemName"));
        // The details screen opened from the intent should show the first item's price, 7001.
        Activity shown = open(details);
        waitFor(() -> texts(shown.getWindow().getDecorView()).contains("7001"));

        tap(tab.findViewById(R.id.img_search));
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("SearchNewActivity"));

        // Home started again: its goods tab starts at the first page, so the ticker is built
        View again = tab(home(1, R.id.tv_tab_goods), 1).getView();
        waitFor(() -> find(again.findViewById(R.id.scroll_textView), "纸杯") != null);
    }

    @Test
    public void categoriesChooserAndWhatIWant() throws Exception {
        // Signing in puts the 我要换的 chip before the three categories, so the strip has four
        // children.
        Map<String, Object> me = signIn(null);
        // My own item in category 2 that asks for category 3 through demandId. 我要换的 should then
        // list other users' category-3 goods and none of mine.
        Map<String, Object> mine = item("旧茶壶", "50", "2", (String) me.get("userId"), "1");
        mine.put("demandId", "3");
        item("旧花瓶", "30", "1", (String) me.get("userId"), "1");
        item("蓝牙音箱", "90", "3", "seller", "1");
        item("保温杯", "40", "1", "seller", "1");
        HomeActivity home = home(1, R.id.tv_tab_goods);
        View tab = tab(home, 1).getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.my_recycler_view);
        ViewGroup strip = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.hv_scrollview)).getChildAt(0);
        waitFor(() -> strip.getChildCount() == 4 && names(list).contains("保温杯"));
        assertEquals("我要换的\n日用百货\n食品酒水\n数码家电\n", texts(strip));

        // 我要换的: goods of the categories my own goods ask for, not my own
        tap(strip.getChildAt(0));
        // Only the category-3 speaker matches what my goods ask for. The cup in category 1 and my
        // own teapot stay out.
        waitFor(() -> names(list).contains("蓝牙音箱") && !names(list).contains("保温杯"));
        assertFalse(names(list).contains("旧茶壶"));
        tap(strip.getChildAt(1));
        waitFor(() -> names(list).contains("保温杯") && !names(list).contains("蓝牙音箱"));
        // The all button drops the category, so goods from both categories come back.
        tap(tab.findViewById(R.id.tv_goods_all));
        waitFor(() -> names(list).contains("保温杯") && names(list).contains("蓝牙音箱"));

        // the chooser: the current category preselected, a tag or a price range comes back
        tap(strip.getChildAt(3));
        tap(tab.findViewById(R.id.img_arrow_down));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(3, chooser.getIntExtra("position", -1));
        Activity type = open(copy(chooser));
        // The chooser's tags put 全部 first, so each category sits one place after its position in
        // the strip.
        assertEquals("全部\n我要换的\n日用百货\n食品酒水\n数码家电\n", texts(type.findViewById(R.id.flowlayout)));
        // Confirming with no price filled in only toasts and does not return.
        tap(type.findViewById(R.id.tv_ok_search));
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // The tag's parent is the clickable cell. Picking a tag finishes the chooser right away,
        // with no confirm step.
        tap((View) find(type.findViewById(R.id.flowlayout), "日用百货").getParent());
        assertTrue(type.isFinishing());
        // Hands the chooser's result code and data to home, as if the chooser had returned.
        shadowOf(home).receiveResult(chooser, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        // The returned tag limits the list to category 1.
        waitFor(() -> names(list).contains("保温杯") && !names(list).contains("蓝牙音箱"));

        tap(tab.findViewById(R.id.img_arrow_down_shade));
        chooser = shadowOf(home).getNextStartedActivity();
        // 日用百货 is now the current category, so the shade arrow sends position 1.
        assertEquals(1, chooser.getIntExtra("position", -1));
        Activity prices = open(copy(chooser));
        ((EditText) prices.findViewById(R.id.et_min_price_screen_search)).setText("80");
        tap(prices.findViewById(R.id.tv_ok_search));
        shadowOf(home).receiveResult(chooser, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
        // A minimum of 80 drops the cup (40) and the teapot (50).
        waitFor(() -> !names(list).contains("保温杯") && !names(list).contains("旧茶壶"));
    }
}
