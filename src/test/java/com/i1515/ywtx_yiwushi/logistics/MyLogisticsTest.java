/*
 * Covers the three-tab shipment list: sent, received and ended. It also covers the add button,
 * which opens the publishing screen when the user has no goods and the add-shipment screen
 * otherwise. The static helpers build server rows and locate tab pages, and the other logistics
 * tests reuse them. Because every shipment creates an item for its owner, calling shipment also
 * changes which way the add button goes.
 */
package com.i1515.ywtx_yiwushi.logistics;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyLogisticsTest extends AppTestBase {

    /**
     * Stores a shipment whose logicNum is "WL" + mailNo, with a new 货-named item priced 9 for the
     * same user. Receivers and track are mutable lists, so code working on the returned map can
     * change them in place.
     */
    static Map<String, Object> shipment(String userId, String type, String mailNo, String... receivers) {
        return server.add("logistics", "logicNum", "WL" + mailNo, "userId", userId, "itemId", item("货" + mailNo, "9", "", userId, "1").get("itemId"),
                "itemCount", "1", "mailNo", mailNo, "logisticCode", "SF", "type", type, "receivers", new ArrayList<>(Arrays.asList(receivers)),
                "sendCus", "0", "sendBar", "0", "sendOk", "0", "remark1", "", "remark2", "", "track", new ArrayList<>());
    }

    static Map<String, Object> event(String status, String time) {
        // Gson's fromJson reads this single-quoted, unquoted-key text leniently. The status and
        // time go in unescaped, so they must not contain a quote.
        return new com.solidfire.gson.Gson().fromJson("{status:'" + status + "',time:'" + time + "'}", Map.class);
    }

    /**
     * Selects tab i, idles 100 ms for the pager, then finds the page by the
     * "android:switcher:<pager id>:<position>" tag the fragment pager adapter gives it.
     */
    static View tab(MyLogisticsActivity screen, int i) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(i).select();
        idleFor(100);
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_nsc_viewpager + ":" + i).getView();
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled out of view still count.
     */
    static int rows(View list) {
        return ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void listsSentReceivedAndEndedShipmentsPagedAndGatesAddingOnPublishedGoods() throws Exception {
        String me = (String) signIn(null).get("userId"), other = (String) user(null, "isAuthen", "0").get("userId");
        ActivityController<MyLogisticsActivity> c = Robolectric.buildActivity(MyLogisticsActivity.class).setup();
        MyLogisticsActivity screen = c.get();
        View sent = tab(screen, 0);
        // At this point there are no shipments, so the sent tab shows its empty message.
        waitFor(() -> sent.findViewById(R.id.tv_no_logistics).getVisibility() == View.VISIBLE);
        assertTrue(texts(screen.getWindow().getDecorView()).startsWith("我的物流\n我发出的\n我收到的\n已结束的\n"));

        // no published goods: the dialog leads to publishing
        screen.findViewById(R.id.img_select).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("您还没有发布过商品，\n请您先发布商品。\n取消\n发布商品\n", texts(warning.getWindow().getDecorView()));
        warning.findViewById(R.id.update_dialog_ok).performClick();
        assertEquals(ReleaseGoodsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Twenty-one sent shipments SF101 to SF121, one received shipment (YT200, sent by the
        // other user with me as receiver) and one ended shipment (type 3).
        for (int i = 1; i <= 21; i++) shipment(me, "0", "SF" + (100 + i));
        shipment(other, "0", "YT200", me);
        shipment(me, "3", "SF300");
        screen.findViewById(R.id.img_select).performClick();
        // The shipments above gave this user published items, so the same button now opens the add
        // screen.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AddLogisticsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Cycling the lifecycle back to resumed makes the sent tab load its first page again.
        c.pause().stop().restart().start().resume();
        waitFor(() -> rows(sent) == 10);
        assertEquals(View.GONE, sent.findViewById(R.id.tv_no_logistics).getVisibility());
        View first = ((RecyclerView) sent.findViewById(R.id.recycler_view)).getChildAt(0);
        // The first row is SF121, the shipment created last.
        assertTrue(texts(first).startsWith("顺丰速运  SF121\n未签收\n货SF121\n"));
        // Pages hold 10: the first load-more reaches 20, the second 21, and the third adds nothing
        // and toasts that there is no more data.
        for (int n : new int[]{20, 21, 21}) {
            idleFor(300); // the layout takes the next load-more once it has hidden the last one's footer
            ((BGARefreshLayout) sent.findViewById(R.id.refresh_layout)).beginLoadingMore();
            waitFor(() -> rows(sent) == n);
        }
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        View ended = tab(screen, 2);
        // The ended tab lists only the type 3 shipment; the 21 type 0 rows stay out.
        waitFor(() -> rows(ended) == 1);
        assertTrue(texts(ended).contains("SF300\n已签收\n"));
        View received = tab(screen, 1);
        // The received tab still shows its empty state from before YT200 was added, until a
        // pull-to-refresh loads it.
        assertEquals(View.VISIBLE, received.findViewById(R.id.tv_no_logistics).getVisibility());
        ((BGARefreshLayout) received.findViewById(R.id.refresh_layout)).beginRefreshing();
        waitFor(() -> rows(received) == 1);
        assertEquals(View.GONE, received.findViewById(R.id.tv_no_logistics).getVisibility());
        assertTrue(texts(received).contains("YT200\n未签收\n"));
    }
}
