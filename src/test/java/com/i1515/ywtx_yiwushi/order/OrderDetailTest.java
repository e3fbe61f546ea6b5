package com.i1515.ywtx_yiwushi.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.logistics.LogisticsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Map;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static com.i1515.ywtx_yiwushi.order.Orders.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailTest extends AppTestBase {

    private static String shown(Activity detail) throws Exception {
        waitFor(() -> text(detail, R.id.tv_order_numb).length() > 5);
        return texts(detail.getWindow().getDecorView());
    }

    @Test
    public void orderRowOpensDetailThenAProductAndTheShipment() throws Exception {
        String me = logIn("13900007001");
        order("2024050300000001", me, "U13900007002", "4", "6", "receiveCountDown", "2天", "requestTime", "1714700000000",
                "receiverAddress", "张三;13900007001;浙江省义乌市福田街道", "oppReceiverAddress", "李四;;");
        server.add("logistics", "logicNum", "WL7001", "orderNo", "2024050300000001", "userId", "U13900007002", "itemId", "",
                "itemCount", "5", "mailNo", "SF7001", "logisticCode", "SF", "type", "1", "receivers", new ArrayList<>(),
                "sendCus", "0", "sendBar", "0", "sendOk", "0", "remark1", "", "remark2", "",
                "track", list(Map.of("status", "快件已到达义乌", "time", "2024-05-04 09:00"), Map.of("status", "已揽收", "time", "2024-05-03 18:00")));
        AllOrderActivity orders = fromMine(AllOrderActivity.class, R.id.ll_work_member_order).get();
        View list = BarterOrderListTest.tab(orders, 0).getView().findViewById(R.id.ryv_order);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.rl_root).performClick();
        Activity detail = follow(orders);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(shown(detail).matches("订单详情\n等待您收货\n剩余2天未收货，订单自动确认收货\n快件已到达义乌\n2024-05-04 09:00\n"
                + "对方收货地址\n收货人：\n李四\n暂无\n收货地址：\n暂无\n换入方：\n张三\n坚果礼盒\n¥12.50x2\n糖果\n¥3.00x1\n共3件商品 总价值：\n¥28.00\n"
                + "换出方：\n李四\n充电器\n¥6.00x5\n共5件商品 总价值：\n¥30.00\n我的收货地址\n收货人：\n张三\n13900007001\n收货地址：\n浙江省义乌市福田街道\n"
                + "订单编号：2024050300000001\n创建时间：2024-05-0\\d \\d\\d:\\d\\d:\\d\\d\n"));

        ((LinearLayout) detail.findViewById(R.id.ll_changeIn)).getChildAt(1).findViewById(R.id.rl_goods_item).performClick();
        Intent goods = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("J2024050300000001", goods.getStringExtra("itemId"));

        click(detail.findViewById(R.id.rl_logistics));
        Activity shipment = follow(detail);
        assertTrue(shipment instanceof LogisticsDetailsActivity);
        waitFor(() -> text(shipment, R.id.tv_odd_numb).contains("SF7001"));
        assertTrue(texts(shipment.getWindow().getDecorView()).contains("快件已到达义乌\n2024-05-04 09:00\n已揽收\n"));
    }

    @Test
    public void stateHeadlineAndCountdownFollowBothSidesStatus() throws Exception {
        String me = logIn("13900007003");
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
            String no = "20240504000000" + i, other = "U1390000710" + i;
            order(no, "in".equals(c[2]) ? me : other, "in".equals(c[2]) ? other : me, c[0], c[1],
                    "responseCountDown", "23小时", "payCountDown", "30分钟", "deliverCountDown", "1天");
            Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                    .putExtra("orderNo", no).putExtra("userId", me)).setup().get();
            String shown = shown(detail);
            assertTrue(shown, shown.contains("订单详情\n" + c[3] + "\n" + c[4] + "\n对方收货地址\n暂无收货地址\n"));
            assertEquals("暂无", text(detail, R.id.tv_receiver_name_my));
            assertFalse(detail.findViewById(R.id.rl_logistics).isShown());
        }
    }
}
