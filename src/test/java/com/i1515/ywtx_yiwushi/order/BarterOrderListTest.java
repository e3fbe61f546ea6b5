package com.i1515.ywtx_yiwushi.order;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.order.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static com.i1515.ywtx_yiwushi.order.Orders.order;
import static org.junit.Assert.*;

public class BarterOrderListTest extends AppTestBase {

    static OrderFragment tab(AllOrderActivity a, int i) throws Exception {
        ((TabLayout) a.findViewById(R.id.tabLayoutOrder)).getTabAt(i).select();
        waitFor(() -> true);
        return (OrderFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    @Test
    public void mineRowOpensSevenTabsWithMyOrdersByStatus() throws Exception {
        String me = logIn("13900006001");
        order("2024050100000001", me, "U1", "1", "1");
        order("2024050100000002", "U2", me, "2", "3");
        order("2024050100000003", me, "U3", "6", "6");
        order("2024050100000004", me, "U4", "8", "8");
        order("2024050100000005", "U5", "U6", "1", "1");
        AllOrderActivity a = fromMine(AllOrderActivity.class, R.id.ll_work_member_order).get();
        TabLayout tabs = (TabLayout) a.findViewById(R.id.tabLayoutOrder);
        String titles = "";
        for (int i = 0; i < tabs.getTabCount(); i++) titles += tabs.getTabAt(i).getText() + " ";
        assertEquals("全部 待回复 待支付 待发货 待收货 已完成 已关闭 ", titles);

        int[] counts = {4, 1, 0, 1, 0, 1, 1};
        for (int i = 0; i < 7; i++) {
            View page = tab(a, i).getView(), list = page.findViewById(R.id.ryv_order);
            int n = counts[i];
            waitFor(() -> n == 0 ? page.findViewById(R.id.iv_nodata).isShown() : rows(list) == n);
        }
        View all = tab(a, 0).getView().findViewById(R.id.ryv_order);
        assertEquals("订单号：20240501****0004\n张三\n坚果礼盒\n¥12.50 x 2\n共3件商品 总价值：¥28.00\n李四\n充电器\n¥6.00 x 5\n共5件商品 总价值：¥30.00\n",
                texts(row(all, 0)).replaceAll("(?m)^[^\\n]*(换入|换出)[^\\n]*\\n", ""));
    }

    @Test
    public void ordersPageTenAtATime() throws Exception {
        String me = logIn("13900006002");
        for (int i = 10; i < 21; i++) order("20240502000000" + i, me, "U1", "3", "3");
        AllOrderActivity a = fromMine(AllOrderActivity.class, R.id.ll_work_member_order).get();
        OrderFragment shipping = tab(a, 3);
        View list = shipping.getView().findViewById(R.id.ryv_order);
        BGARefreshLayout pull = (BGARefreshLayout) shipping.getView().findViewById(R.id.define_bga_refresh_with_load);
        waitFor(() -> rows(list) == 10);
        assertTrue(shipping.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(list) == 11);
        shipping.onBGARefreshLayoutBeginLoadingMore(pull);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows(list));
    }
}
