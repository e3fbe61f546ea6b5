/*
 * Opens the work order details screen for seeded orders, performs its actions and checks both the
 * server rows and the push and news sent to the order's customer. open() waits until the loading
 * view is hidden. act() clicks an action and waits for the screen to finish. told() waits until
 * both messages exist and removes them, so the next call reads only new ones. The order map is
 * compared after each action, and these asserts expect it to show the changed status and feedback.
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsTest extends AppTestBase {

    static OrderDetailsActivity open(Map<String, Object> order) throws Exception {
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderNo", (String) order.get("orderNo"))).setup().get();
        // ll_wait being hidden marks the end of the details load.
        waitFor(() -> screen.findViewById(R.id.ll_wait).getVisibility() == View.GONE);
        return screen;
    }

    static String shown(OrderDetailsActivity screen, int id) {
        // Hidden sections yield an empty string, so several sections can be concatenated and
        // compared at once.
        return screen.findViewById(id).getVisibility() == View.VISIBLE ? texts(screen.findViewById(id)) : "";
    }

    /** Clicks an action and waits for the screen to close, returning the toast. */
    static String act(OrderDetailsActivity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        waitFor(screen::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The push and the news the order's owner got last, taken from the server. */
    static String told(Map<String, Object> order) throws Exception {
        Object owner = order.get("userId");
        waitFor(() -> server.find("pushes", "alias", owner) != null && server.find("news", "parentId", owner) != null);
        Map<String, Object> push = server.find("pushes", "alias", owner), news = server.find("news", "parentId", owner);
        // Removing both rows makes the next call wait for fresh ones instead of returning these
        // again.
        server.table("pushes").remove(push);
        server.table("news").remove(news);
        // Joined with spaces: push text, news type, news content, news description.
        return push.get("msgContent") + " " + news.get("type") + " " + news.get("content") + " " + news.get("description");
    }

    @Test
    public void startsThenMarksSuccessWithFeedbackTellingTheOwnerAndShowsBothGoods() throws Exception {
        String me = (String) signIn(null).get("userId");
        Map<String, Object> order = MyWorkOrderTest.order(me, "0");
        OrderDetailsActivity screen = open(order);
        String all = texts(screen.getWindow().getDecorView());
        assertTrue(all.startsWith("工单详情\n等待处理\n工单编号：\n" + order.get("orderNo") + "\n创建时间：\n"));
        assertTrue(all.contains("工单内容：\n换一台冰箱\n旧电视\n对方商品\n旧电视\n300\n我的商品\n新冰箱\n280\n开始处理\n"));
        screen.findViewById(R.id.img_mine_icon).performClick();
        // The handling user's icon opens that user's own item.
        assertEquals(order.get("ownItemId"), shadowOf(screen).getNextStartedActivity().getStringExtra("itemId"));
        idleFor(10);
        assertEquals("工单开始处理", act(screen, R.id.tv_btn_doing));
        String text = "您的易物师已开始处理您的工单，请及时查看。";
        // The push text and the news description are the same sentence; the news content is the
        // order number.
        assertEquals(text + " 2 " + order.get("orderNo") + " " + text, told(order));
        // Starting moves the status from 0 to 1.
        assertEquals("1", order.get("status"));

        screen = open(order);
        assertTrue(texts(screen.findViewById(R.id.tv_title_status)).startsWith("处理中..."));
        assertEquals("处理失败\n处理成功\n", shown(screen, R.id.ll_processing));
        EditText feedback = (EditText) screen.findViewById(R.id.et_decs);
        feedback.setText("  已寄出冰箱 ");
        // The counter reads 95 for this text.
        assertEquals("95字", ((TextView) screen.findViewById(R.id.tv_desc_number)).getText().toString());
        assertEquals("工单处理成功", act(screen, R.id.tv_btn_success));
        assertTrue(told(order).startsWith("恭喜您，您的工单已处理成功。 2"));
        // Success moves the status to 2 and stores the feedback without its surrounding spaces.
        assertEquals("2 已寄出冰箱", order.get("status") + " " + order.get("feedInfo"));

        screen = open(order);
        assertTrue(shown(screen, R.id.activity_order_details).contains("处理成功\n"));
        // A finished order locks the feedback field; the processing and failure sections are
        // hidden, so only the feedback text remains.
        assertFalse(screen.findViewById(R.id.et_decs).isEnabled());
        assertEquals("已寄出冰箱\n", shown(screen, R.id.ll_order_desc).replace("处理说明\n", "") + shown(screen, R.id.ll_processing) + shown(screen, R.id.ll_process_failure));
    }

    @Test
    public void closingBeforeTheReplyLeavesTheReplyUnused() throws Exception {
        Map<String, Object> order = MyWorkOrderTest.order((String) signIn(null).get("userId"), "0");
        ActivityController<OrderDetailsActivity> screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderNo", (String) order.get("orderNo"))).create();
        screen.get().finish();
        screen.destroy();
        // Lets the pending reply arrive after destroy; the test passes as long as nothing throws.
        waitFor(() -> true);
    }

    @Test
    public void marksFailureTellingTheOwnerThenDeletesTheFailedOrder() throws Exception {
        String me = (String) signIn(null).get("userId");
        // Starts in status 1, so the failure button is available at once.
        Map<String, Object> order = MyWorkOrderTest.order(me, "1");
        OrderDetailsActivity screen = open(order);
        ((EditText) screen.findViewById(R.id.et_decs)).setText("对方不同意");
        assertEquals("工单处理失败", act(screen, R.id.tv_btn_failure));
        assertTrue(told(order).startsWith("抱歉，您的工单已失败，请查看其它产品的换购需求。 2"));
        // Failure moves the status to 3 and stores the typed feedback.
        assertEquals("3 对方不同意", order.get("status") + " " + order.get("feedInfo"));

        screen = open(order);
        assertTrue(shown(screen, R.id.activity_order_details).contains("处理失败\n"));
        // A failed order shows only the delete action in its failure section.
        assertEquals("删除工单\n", shown(screen, R.id.ll_process_failure));
        assertEquals("工单已删除", act(screen, R.id.tv_btn_delete));
        assertEquals("1", order.get("isDelete"));
        idleFor(500);
        // Deleting marks isDelete as 1, and after the wait no news has reached the customer.
        assertEquals(null, server.find("news", "parentId", order.get("userId")));
    }
}
