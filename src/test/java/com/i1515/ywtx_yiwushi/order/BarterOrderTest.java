/*
 * Tests the barter order list and detail screens against seeded server orders. product and order
 * store an order in which one user takes in two products and the other gives out one; extra fields
 * are appended as key-value pairs. tab selects a page in AllOrderActivity and looks up its
 * OrderFragment by the pager's fragment tag. The tests check which orders land on which status
 * tab, paging by ten, the detail text and its links, and how the headline and countdown depend on
 * both statuses and the viewer's side.
 */
package com.i1515.ywtx_yiwushi.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.logistics.LogisticsDetailsActivity;
import com.i1515.ywtx_yiwushi.order.fragment.OrderFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BarterOrderTest extends AppTestBase {

    /**
     * Map.of builds an immutable map of the seven keys. The picture URL points at the test
     * server's /img path under the item id.
     */
    static Map<String, Object> product(String itemId, String name, String price, String changeNum) {
        return Map.of("productNo", itemId, "productName", name, "price", price, "changeNum", changeNum, "stock", "100",
                "minExchangeCount", "1", "pic", server.url() + "/img/" + itemId + ".png");
    }

    /** userIn takes two products (3 pieces, 28.00), userOut one (5 pieces, 30.00). */
    static void order(String no, String userIn, String userOut, String status, String opposite, Object... more) {
        // server.add returns the stored record, so the extra pairs below are written into the
        // order the app will read.
        Map<String, Object> o = server.add("barterOrders", "orderNo", no, "status", status, "oppositeStatus", opposite,
                "changeIn", Map.of("userId", userIn, "userRealName", "张三", "products",
                        Arrays.asList(product("I" + no, "坚果礼盒", "12.50", "2"), product("J" + no, "糖果", "3.00", "1"))),
                "changeOut", Map.of("userId", userOut, "userRealName", "李四", "products", Arrays.asList(product("K" + no, "充电器", "6.00", "5"))));
        // more is read as alternating key and value; for example, "receiveCountDown", "2天" sets
        // that field.
        for (int i = 0; i < more.length; i += 2) o.put((String) more[i], more[i + 1]);
    }

    static OrderFragment tab(AllOrderActivity a, int i) throws Exception {
        ((TabLayout) a.findViewById(R.id.tabLayoutOrder)).getTabAt(i).select();
        waitFor(() -> true);
        // The tag follows FragmentPagerAdapter's android:switcher:<pager id>:<position> form, so
        // the lookup finds a page only after it has been created.
        return (OrderFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    @Test
    public void mineRowOpensSevenTabsWithMyOrdersByStatus() throws Exception {
        String me = (String) signIn("13900006001").get("userId");
        // Seen from this user, as taker the status field applies and as giver oppositeStatus does.
        // So order 2, status 2 with oppositeStatus 3 and the user giving, counts under 待发货 (tab
        // 3), which gives the counts below. Order 5 involves neither side and appears on no tab.
        order("2024050100000001", me, "U1", "1", "1");
        order("2024050100000002", "U2", me, "2", "3");
        order("2024050100000003", me, "U3", "6", "6");
        order("2024050100000004", me, "U4", "8", "8");
        order("2024050100000005", "U5", "U6", "1", "1");
        AllOrderActivity a = fromMine(AllOrderActivity.class, R.id.ll_work_member_order).get();
        assertTrue(shown(a).contains("全部\n待回复\n待支付\n待发货\n待收货\n已完成\n已关闭\n"));
        int[] counts = {4, 1, 0, 1, 0, 1, 1};
        for (int i = 0; i < 7; i++) {
            View page = tab(a, i).getView(), list = page.findViewById(R.id.ryv_order);
            int n = counts[i];
            // An empty tab shows iv_nodata instead of rows. n is a fresh local on each pass so the
            // lambda captures that tab's count.
            waitFor(() -> n == 0 ? page.findViewById(R.id.iv_nodata).isShown() : rows(list) == n);
        }
        View all = tab(a, 0).getView().findViewById(R.id.ryv_order);
        waitFor(() -> rows(all) == 4);
        // The order number keeps its first eight and last four digits, so 2024050100000004 shows
        // as 20240501****0004. Totals: 2 x 12.50 + 1 x 3.00 = 28.00 over 3 pieces, and 5 x 6.00 =
        // 30.00 over 5. Lines holding 换入 or 换出 are removed before comparing.
        assertEquals("订单号：20240501****0004\n张三\n坚果礼盒\n¥12.50 x 2\n共3件商品 总价值：¥28.00\n李四\n充电器\n¥6.00 x 5\n共5件商品 总价值：¥30.00\n",
                texts(row(all, 0)).replaceAll("(?m)^.*(换入|换出).*\\n", ""));
    }

    @Test
    public void ordersPageTenAtATime() throws Exception {
        String me = (String) signIn("13900006002").get("userId");
        // Eleven orders numbered 10 to 20, all with status 3, fill the 待发货 tab at index 3.
        for (int i = 10; i < 21; i++) order("20240502000000" + i, me, "U1", "3", "3");
        OrderFragment shipping = tab(fromMine(AllOrderActivity.class, R.id.ll_work_member_order).get(), 3);
        View list = shipping.getView().findViewById(R.id.ryv_order);
        BGARefreshLayout pull = (BGARefreshLayout) shipping.getView().findViewById(R.id.define_bga_refresh_with_load);
        waitFor(() -> rows(list) == 10);
        // The first load shows ten rows. Loading more returns true and adds the eleventh; a
        // further load finds nothing, shows the no-more toast and leaves 11 rows.
        assertTrue(shipping.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(list) == 11);
        shipping.onBGARefreshLayoutBeginLoadingMore(pull);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows(list));
    }

    private static String loaded(Activity detail) throws Exception {
        // An order number field longer than five characters marks the detail as loaded.
        waitFor(() -> text(detail, R.id.tv_order_numb).length() > 5);
        return shown(detail);
    }

    @Test
    public void orderRowOpensDetailThenAProductAndTheShipment() throws Exception {
        String me = (String) signIn("13900007001").get("userId");
        // Status 4 with the viewer taking gives 等待您收货 and the 2天 countdown. The other side's
        // address has an empty phone and address, both shown as 暂无.
        order("2024050300000001", me, "U2", "4", "6", "receiveCountDown", "2天", "requestTime", "1714700000000",
                "receiverAddress", "张三;13900007001;浙江省义乌市", "oppReceiverAddress", "李四;;");
        // A logistics record for the same order supplies the detail's latest track line and the
        // shipment screen's full history, newest first.
        server.add("logistics", "logicNum", "WL7001", "orderNo", "2024050300000001", "userId", "U2", "itemCount", "5", "mailNo", "SF7001",
                "logisticCode", "SF", "type", "1", "receivers", new ArrayList<>(), "track",
                Arrays.asList(Map.of("status", "快件已到达义乌", "time", "2024-05-04 09:00"), Map.of("status", "已揽收", "time", "2024-05-03 18:00")));
        AllOrderActivity orders = fromMine(AllOrderActivity.class, R.id.ll_work_member_order).get();
        View list = tab(orders, 0).getView().findViewById(R.id.ryv_order);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.rl_root).performClick();
        Activity detail = follow(orders);
        // (?s) lets .* span lines, skipping labels between the checked values. The creation time
        // is matched by pattern, since it is formatted from requestTime in local time.
        assertTrue(loaded(detail).matches("(?s)订单详情\n等待您收货\n剩余2天未收货，订单自动确认收货\n快件已到达义乌\n2024-05-04 09:00\n.*李四\n暂无\n.*暂无\n"
                + ".*坚果礼盒\n¥12.50x2\n糖果\n¥3.00x1\n共3件商品 总价值：\n¥28.00\n.*¥6.00x5\n共5件商品 总价值：\n¥30.00\n"
                + ".*张三\n13900007001\n.*浙江省义乌市\n订单编号：2024050300000001\n创建时间：2024-05-0\\d \\d\\d:\\d\\d:\\d\\d\n"));

        ((LinearLayout) detail.findViewById(R.id.ll_changeIn)).getChildAt(1).findViewById(R.id.rl_goods_item).performClick();
        // The clicked child of ll_changeIn opens the second product taken in, whose id is J
        // followed by the order number.
        Intent goods = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("J2024050300000001", goods.getStringExtra("itemId"));

        click(detail.findViewById(R.id.rl_logistics));
        Activity shipment = follow(detail);
        assertTrue(shipment instanceof LogisticsDetailsActivity);
        // The shipment screen loads on its own, so the tracking number showing SF7001 marks it as
        // ready.
        waitFor(() -> text(shipment, R.id.tv_odd_numb).contains("SF7001"));
        assertTrue(shown(shipment).contains("快件已到达义乌\n2024-05-04 09:00\n已揽收\n"));
    }

    @Test
    public void stateHeadlineAndCountdownFollowBothSidesStatus() throws Exception {
        String me = (String) signIn("13900007003").get("userId");
        // Each case gives status, oppositeStatus, the viewer's side, the expected headline and the
        // expected countdown line.
        String[][] cases = {
                {"1", "1", "in", "等待对方回复", "剩余23小时未回复，订单自动关闭"},
                {"1", "1", "out", "等待您回复", "剩余23小时未回复，订单自动关闭"},
                {"2", "3", "in", "等待您支付", "剩余30分钟未支付，订单自动关闭"},
                {"2", "3", "out", "等待对方支付", "剩余30分钟未支付，订单自动关闭"},
                {"3", "3", "in", "等待您发货", "剩余1天未发货，订单自动关闭"},
                {"6", "6", "in", "订单已完成", "双方都已收货"},
                {"8", "8", "out", "订单已关闭", "订单支付超时关闭"}};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            String no = "20240504000000" + i;
            // The viewer is the taker in in cases and the giver in out cases, with U3 on the other
            // side. All three countdowns are seeded so the chosen state picks one.
            order(no, "in".equals(c[2]) ? me : "U3", "in".equals(c[2]) ? "U3" : me, c[0], c[1],
                    "responseCountDown", "23小时", "payCountDown", "30分钟", "deliverCountDown", "1天");
            Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                    .putExtra("orderNo", no).putExtra("userId", me)).setup().get();
            // No addresses are set, so both sides show placeholders. No order has logistics, so
            // the logistics row stays hidden.
            assertTrue(loaded(detail).contains("订单详情\n" + c[3] + "\n" + c[4] + "\n对方收货地址\n暂无收货地址\n"));
            assertEquals("暂无", text(detail, R.id.tv_receiver_name_my));
            assertFalse(detail.findViewById(R.id.rl_logistics).isShown());
        }
    }
}
