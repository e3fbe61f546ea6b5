/*
 * Checks messages: seeded news records drive Home's unread badge, the order-news and system lists,
 * the screen each row opens, and read marking. A second test sends a push and a news record to
 * another user, then opens the app from a push notification. news() adds an unread record
 * addressed by parentId, with a type and a content value. openRow() taps the item view of one row
 * and returns the intent it started.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.jpush.MyReceiver;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import com.i1515.ywtx_yiwushi.utils.MessageUtil;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import java.util.Map;
import cn.jpush.android.api.JPushInterface;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends BrowseTestBase {

    /**
     * Types 1, 2 and 3 go to the order-news list, and type 5 shows under system news. content
     * holds the id that the opened screen receives.
     */
    private static Map<String, Object> news(String to, String type, String content, String description) {
        return server.add("news", "parentId", to, "type", type, "title", "新的消息", "content", content,
                "description", description, "source", "", "isRead", "0", "phontoUrl", "");
    }

    private static Intent openRow(Activity list, int i) throws Exception {
        RecyclerView rows = rows((RecyclerView) list.findViewById(R.id.recyclerview));
        tap(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_item_client_adapter));
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void messagesTabBadgeListsMarkReadAndOpenWhatTheyName() throws Exception {
        String me = (String) signIn(null).get("userId");
        Map<String, Object> goods = news(me, "1", "i100", "您关注的商品已上架");
        news(me, "2", "GD100", "您有一条新的工单");
        news(me, "3", "WL100", "您收到一条物流信息，请及时查看");
        news(me, "5", "", "系统维护通知");
        HomeActivity home = home(2, R.id.tv_tab_message);
        // The badge becomes visible once the count arrives. Its value, 4, is every seeded unread
        // record.
        waitFor(() -> home.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE);
        assertEquals("4", texts(home.findViewById(R.id.tv_unread)).trim());
        View tab = tab(home, 2).getView();
        waitFor(() -> texts(tab).contains("系统维护通知") && texts(tab).contains("您收到一条物流信息，请及时查看"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.v_order_unread).getVisibility());

        tap(tab.findViewById(R.id.ll_order_news));
        Activity mine = open(shadowOf(home).getNextStartedActivity());
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.recyclerview);
        // Three rows, newest first: logistics, order, goods. That is the order of the opens table
        // below.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(has(texts(rows(rows)), "您收到一条物流信息，请及时查看", "您有一条新的工单", "您关注的商品已上架"));
        // Each entry holds the expected activity class suffix, the extra key, and the value it
        // must carry, which is that record's content.
        String[][] opens = {{"LogisticsDetailsActivity", "logicNum", "WL100"}, {"OrderDetailsActivity", "orderNo", "GD100"},
                {"GoodsDetailsActivity", "itemId", "i100"}};
        for (int i = 0; i < 3; i++) {
            Intent next = openRow(mine, i);
            assertTrue(next.getComponent().getClassName().endsWith(opens[i][0]));
            assertEquals(opens[i][2], next.getStringExtra(opens[i][1]));
        }
        // Opening a row marks its record read on the server. The goods record was opened last, so
        // waiting on it covers all three.
        waitFor(() -> "1".equals(goods.get("isRead")));
        // back on Home, the badge counts what is still unread
        getInstrumentation().callActivityOnPause(home);
        getInstrumentation().callActivityOnResume(home);
        // Only the type-5 record is still unread, so after the resume the badge drops from 4 to 1.
        waitFor(() -> "1".equals(texts(home.findViewById(R.id.tv_unread)).trim()));

        tap(tab.findViewById(R.id.ll_system_news));
        Intent system = shadowOf(home).getNextStartedActivity();
        // The system list opens with source "system" and holds only the type-5 record.
        assertEquals("system", system.getStringExtra("source"));
        Activity sys = open(system);
        waitFor(() -> texts(sys.findViewById(R.id.recyclerview)).contains("系统维护通知"));
        assertEquals(1, ((RecyclerView) sys.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void pushAndNewsRecordReachTheOtherUserAndTheNotificationOpensMessages() throws Exception {
        // Two sign-ins: the later one, me, is the current user and the sender.
        String other = (String) signIn(null).get("userId");
        String me = (String) signIn(null).get("userId");
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        MessageUtil.sendJPush(other, "您收到一条物流信息，请及时查看", screen, "0");
        MessageUtil.insertNews(other, "WL200", "您收到一条物流信息，请及时查看", "3", screen);
        waitFor(() -> server.find("pushes", "alias", other) != null && server.find("news", "content", "WL200") != null);
        assertEquals("您收到一条物流信息，请及时查看", server.find("pushes", "alias", other).get("msgContent"));
        // The news record's source is the sender and its parentId is the receiver.
        assertEquals(me, server.find("news", "content", "WL200").get("source"));
        assertEquals(other, server.find("news", "content", "WL200").get("parentId"));
        // An alias the server does not know gives the 推送对象不存在 toast.
        MessageUtil.sendJPush("nobody", "x", screen, "0");
        waitFor(() -> "推送对象不存在".equals(ShadowToast.getTextOfLatestToast()));

        // A notification-opened broadcast whose extras carry myKey "1" must start ClientActivity
        // with source "mine".
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"myKey\":\"1\"}"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mine", opened.getStringExtra("source"));
        // The start comes from the application context, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(opened.getComponent().getClassName().endsWith("ClientActivity"));
    }
}
