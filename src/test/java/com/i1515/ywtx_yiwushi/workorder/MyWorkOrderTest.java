/*
 * Seeds work orders on the test server and checks the work order screen: one tab list per status,
 * paging in tens, the empty view, row clicks, and the same lists inside the home screen's order
 * tab. order() creates a customer whose parent is the handling user, one item for each side and
 * the order row. The static counter keeps order numbers unique for as long as the class stays
 * loaded. OrderDetailsTest also calls order().
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import com.i1515.ywtx_yiwushi.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyWorkOrderTest extends AppTestBase {
    /**
     * Never reset, so numbers keep rising across tests in the same JVM.
     */
    private static int orders;

    /** A customer's work order handled by the barter: the customer's goods against the barter's. */
    static Map<String, Object> order(String barterId, String status) {
        // The customer's parentId is the handling user, and the old TV item belongs to the
        // customer while the fridge belongs to the handling user.
        String customer = (String) user(null, "parentId", barterId, "isAuthen", "0").get("userId");
        return server.add("orders", "orderNo", "GD" + (++orders), "userId", customer, "barterId", barterId, "status", status,
                "itemId", item("旧电视", "300", "", customer, "1").get("itemId"), "ownItemId", item("新冰箱", "280", "", barterId, "1").get("itemId"), "content", "换一台冰箱",
                "isDelete", "0", "feedInfo", "");
    }

    static View list(FragmentManager fm, int i) {
        // Pager fragments are found by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives them.
        return fm.findFragmentByTag("android:switcher:" + R.id.view_nsc_viewpager + ":" + i).getView();
    }

    static int rows(View list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void listsOrdersByStatePagedWithEmptyStateAndRowsOpenGoodsAndDetails() throws Exception {
        String me = (String) signIn(null).get("userId");
        // Eleven pending orders fill one page of 10 plus one more, and one finished order fills
        // the success tab.
        for (int i = 0; i < 11; i++) order(me, "0");
        Map<String, Object> done = order(me, "2");
        MyWorkOrderActivity screen = Robolectric.buildActivity(MyWorkOrderActivity.class).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).startsWith("我的工单\n待处理\n处理中\n处理成功\n处理失败\n"));
        FragmentManager fm = screen.getSupportFragmentManager();
        View pending = list(fm, 0), processing = list(fm, 1), success = list(fm, 2);
        // The processing tab has no orders, so it shows its default view instead of rows.
        waitFor(() -> rows(pending) == 10 && rows(success) == 1 && processing.findViewById(R.id.rl_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pending.findViewById(R.id.rl_default).getVisibility());
        // The first load-more adds the eleventh order; the second finds nothing, keeps 11 rows and
        // shows the no-more-data toast.
        for (int n : new int[]{11, 11}) {
            idleFor(300); // the layout takes the next load-more once it has hidden the last one's footer
            ((BGARefreshLayout) pending.findViewById(R.id.refreshlayout)).beginLoadingMore();
            waitFor(() -> rows(pending) == n);
        }
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        View row = ((RecyclerView) success.findViewById(R.id.recyclerview)).getChildAt(0);
        assertTrue(texts(row).startsWith(done.get("orderNo") + "\n"));
        // The row lists the customer's goods, the order content and its price, followed by the
        // details link.
        assertTrue(texts(row).endsWith("旧电视\n换一台冰箱\n￥300\n查看详情\n"));
        row.findViewById(R.id.rl_goods_details).performClick();
        Intent goods = shadowOf(screen).getNextStartedActivity();
        // The goods area opens the customer's item, not the handling user's.
        assertEquals(done.get("itemId"), goods.getStringExtra("itemId"));
        row.findViewById(R.id.tv_see_details).performClick();
        assertEquals(done.get("orderNo"), shadowOf(screen).getNextStartedActivity().getStringExtra("orderNo"));

        // the 工单 tab of the home screen holds the same lists
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_tab_order).performClick();
        // The tab fragment is added asynchronously, so the test waits for it before reading its
        // child fragment manager.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("tab3") != null);
        FragmentManager tab = home.getSupportFragmentManager().findFragmentByTag("tab3").getChildFragmentManager();
        waitFor(() -> list(tab, 0) != null && rows(list(tab, 0)) == 10);
    }
}
