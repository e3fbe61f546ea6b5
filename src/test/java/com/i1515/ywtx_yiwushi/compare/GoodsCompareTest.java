/*
 * Walks the goods comparison flow in one test: from a goods detail page into the compare screen,
 * through its composite, price and attention tabs and the filter drawer, ending on the offer web
 * page and its call dialog. Fifteen items of one seller are seeded. Twelve 酒 items are in category
 * 2 at 10.00 to 21.00 and three 百货 items in category 1 at 22.00 to 24.00, with browse counts
 * cycling 0 to 3, so each ordering and filter has a known first row and count.
 */
package com.i1515.ywtx_yiwushi.compare;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.i1515.ywtx_yiwushi.goods.GoodsManageTest.rows;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsCompareTest extends AppTestBase {

    /**
     * Text of the first attached child view, which is the top row shown.
     */
    private static String first(RecyclerView list) {
        return texts(list.getChildAt(0));
    }

    /**
     * True when every attached row contains part; an empty list also gives true, so callers check
     * the row count as well.
     */
    private static boolean all(RecyclerView list, String part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!texts(list.getChildAt(i)).contains(part)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void offersListSortFilterPageAndOpenTheOfferPage() throws Exception {
        String me = (String) signIn("13900000021").get("userId");
        // A customer of the signed-in user who owns every seeded item; its phone is what the call
        // dialog must show at the end.
        String seller = String.valueOf(server.add("users", "userId", "7021", "loginId", "13900007021", "name", "茶店", "parentId", me).get("userId"));
        for (int i = 0; i < 15; i++) {
            server.add("items", "itemId", "62" + (10 + i), "userId", seller, "name", (i < 12 ? "酒" : "百货") + "茶杯" + i, "price", (10 + i) + ".00",
                    "status", "1", "browseNum", String.valueOf(i % 4), "itemCategoryId1", i < 12 ? "2" : "1", "provinceId", "330000",
                    "mainImgUrl", "", "imgUrlList", new ArrayList<>(), "videoUrlList", new ArrayList<>(), "demandName", "");
        }
        Activity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("itemId", "6224").putExtra("itemName", "茶杯")).setup().get();
        // The details page shows the count of comparable offers; reaching 15 means all seeded
        // items are visible before the compare screen opens.
        waitFor(() -> texts(details.findViewById(R.id.ll_look_compare)).contains("15个商品"));
        details.findViewById(R.id.ll_look_compare).performClick();
        GoodsCompareActivity a = (GoodsCompareActivity) follow(details);

        RecyclerView composite = a.goodsCompositeFragment.recyclerview;
        waitFor(() -> rows(composite) == 10);
        assertTrue(first(composite).startsWith("百货茶杯14\n￥24.00\n有0人评价"));
        // The second page brings the last five of 15, and a third call finds nothing and toasts.
        a.goodsCompositeFragment.onBGARefreshLayoutBeginLoadingMore(a.goodsCompositeFragment.refreshLayout);
        waitFor(() -> rows(composite) == 15);
        a.goodsCompositeFragment.onBGARefreshLayoutBeginLoadingMore(a.goodsCompositeFragment.refreshLayout);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        TabLayout tabs = (TabLayout) a.findViewById(R.id.tablayout);
        RecyclerView price = a.goodsPriceFragment.recyclerview;
        tabs.getTabAt(1).select();
        // Selecting the price tab lists 酒茶杯0 at 10.00 first; tapping the selected tab again puts
        // 百货茶杯14 at 24.00 first, and a further tap restores the first order.
        waitFor(() -> rows(price) == 10 && first(price).startsWith("酒茶杯0\n"));
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        waitFor(() -> rows(price) == 10 && first(price).startsWith("百货茶杯14\n"));
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        waitFor(() -> rows(price) == 10 && first(price).startsWith("酒茶杯0\n"));
        tabs.getTabAt(2).select();
        RecyclerView attention = a.goodsAttentionFragment.recyclerview;
        waitFor(() -> rows(attention) == 10 && first(attention).startsWith("百货茶杯14\n") && texts(attention.getChildAt(1)).startsWith("酒茶杯11\n"));

        // the drawer: category 食品酒水 and a lowest price; page 2 of every list keeps the category
        tabs.getTabAt(1).select();
        // The drawer's category chips load asynchronously, so clickText is retried inside waitFor
        // until the chip can be tapped.
        a.findViewById(R.id.img_toggle).performClick();
        waitFor(() -> clickText(a.findViewById(R.id.flowlayout_category), "食品酒水"));
        ((TextView) a.findViewById(R.id.et_min_price_screen)).setText("11");
        a.findViewById(R.id.btn_sure_screen).performClick();
        // Category 2 with a lowest price of 11 leaves eleven items, 酒茶杯1 to 酒茶杯11, with ten on the
        // first page and one on the next.
        waitFor(() -> rows(price) == 10 && first(price).startsWith("酒茶杯1\n"));
        a.goodsPriceFragment.onBGARefreshLayoutBeginLoadingMore(a.goodsPriceFragment.refreshlayout);
        waitFor(() -> rows(price) == 11);
        assertTrue(all(price, "酒茶杯"));
        tabs.getTabAt(2).select();
        // The attention list's second page uses the same filter and also reaches the same eleven
        // items.
        a.goodsAttentionFragment.onBGARefreshLayoutBeginLoadingMore(a.goodsAttentionFragment.refreshlayout);
        waitFor(() -> rows(attention) == 11);
        assertTrue(all(attention, "酒茶杯"));

        // a filter that finds nothing empties every list and shows its empty view
        ((TextView) a.findViewById(R.id.et_min_price_screen)).setText("1000");
        // Only runs the looper until no request is pending, so the next tap lands after
        // ButterKnife has reopened its click gate.
        waitFor(() -> true);
        a.findViewById(R.id.btn_sure_screen).performClick();
        // A lowest price of 1000 matches no item; two of the tabs are off screen, so their empty
        // views are checked by visibility rather than isShown.
        waitFor(() -> a.goodsCompositeFragment.llWudianpu.getVisibility() == View.VISIBLE
                && a.goodsPriceFragment.llWudianpu.getVisibility() == View.VISIBLE && a.goodsAttentionFragment.llWudianpu.isShown());
        assertEquals(0, rows(attention));
        waitFor(() -> true);
        // Emptying the drawer and applying it again brings back the unfiltered list, so 百货 items
        // appear once more.
        a.findViewById(R.id.btn_empty_screen).performClick();
        waitFor(() -> true);
        a.findViewById(R.id.btn_sure_screen).performClick();
        waitFor(() -> rows(attention) == 10 && !all(attention, "酒茶杯"));

        attention.getChildAt(0).findViewById(R.id.rl_goods_compare).performClick();
        Activity web = follow(a);
        assertTrue(web instanceof GoodsCompareWeb);
        // The offer page loads from the test server, and its text must include the 24.00 price
        // before the call button is used.
        assertTrue(web.getIntent().getStringExtra("url").startsWith(server.url() + "/h5/item?itemId="));
        waitFor(() -> texts(web.getWindow().getDecorView()).contains("24.00"));
        web.findViewById(R.id.tv_call_barter).performClick();
        // The call dialog shows the seller's phone.
        assertEquals("13900007021", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_mobile)).getText().toString());
    }
}
