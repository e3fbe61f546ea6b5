/*
 * Drives the goods-management screen. It covers the all-goods list with paging, taking a row down
 * and reapplying it, the sold-out tab with a confirmed delete, the edit and detail intents, and
 * the screening panel. row() finds a laid-out row by its name text and fails with that name if
 * none matches. rows() lays the list out tall enough for every loaded item and returns the child
 * count. The fragments are reached through GoodsManageActivity's fields, and paging goes through
 * their own load-more callback.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsManageTest extends AppTestBase {

    /**
     * Only looks at children that exist, so rows() must have laid the list out first. The
     * AssertionError carries the missing name.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    public static int rows(RecyclerView list) {
        // Measures exactly 480 by 20000 pixels and lays out to match. That height leaves room for
        // a child per item, so the child count equals the loaded items.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.getChildCount();
    }

    @Test
    public void listsPageAndEachRowTakesDownReappliesDeletesEditsAndOpens() throws Exception {
        String me = (String) signIn("13900000011").get("userId");
        for (int i = 0; i < 12; i++) {
            // Items 6110 to 6121, each demanding 坚果. Only 6110 (i == 0) has status 5, sold out.
            item("货61" + (10 + i), "5.00", "", me, i == 0 ? "5" : "1", "itemId", "61" + (10 + i), "demandName", "坚果");
        }
        // published for a customer: the customer owns it, the partner manages it
        item("茶具", "9.00", "", (String) user(null, "parentId", me, "name", "孙小美").get("userId"), "1", "itemId", "6190", "demandName", "茶叶");
        // The screen opens on the all-goods tab. The customer's 茶具, added last, heads its first
        // page of ten.
        GoodsManageActivity a = Robolectric.buildActivity(GoodsManageActivity.class, new Intent()).setup().get();
        GoodsAllFragment all = a.goodsAllFragment;
        waitFor(() -> rows(all.recyclerview) == 10);
        assertEquals("茶具\n￥9.00\n茶叶\n", texts(all.recyclerview.getChildAt(0).findViewById(R.id.rl_goods_desc)));
        all.onBGARefreshLayoutBeginLoadingMore(all.refreshlayout);
        // 13 is the twelve own items plus the customer's one.
        waitFor(() -> rows(all.recyclerview) == 13);
        all.onBGARefreshLayoutBeginLoadingMore(all.refreshlayout);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Taking 茶具 down sets its status to 5. The list reloads its first page, where the row's
        // reapply button shows, and tapping that sets status back to 1.
        row(all.recyclerview, "茶具").findViewById(R.id.sell_out).performClick();
        waitFor(() -> "5".equals(server.find("items", "itemId", "6190").get("status")));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows(all.recyclerview) == 10 && row(all.recyclerview, "茶具").findViewById(R.id.tv_browse).getVisibility() == View.VISIBLE);
        row(all.recyclerview, "茶具").findViewById(R.id.tv_browse).performClick();
        waitFor(() -> "1".equals(server.find("items", "itemId", "6190").get("status")));

        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(2).select();
        // The sold-out fragment's views exist only after its tab is selected, hence the null
        // check.
        SoldOutFragment down = a.soldOutFragment;
        // Only 6110 is still status 5, because 茶具 was reapplied.
        waitFor(() -> down.recyclerview != null && rows(down.recyclerview) == 1);
        View gone = row(down.recyclerview, "货6110");
        assertEquals(View.VISIBLE, gone.findViewById(R.id.tv_delete).getVisibility());
        // The first delete is cancelled and keeps the record. The second is confirmed, removing
        // the record and showing the empty view.
        gone.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel).performClick();
        gone.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor(() -> server.find("items", "itemId", "6110") == null && down.llWudianpu.getVisibility() == View.VISIBLE);

        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(0).select();
        waitFor(() -> rows(all.recyclerview) == 10);
        row(all.recyclerview, "货6115").findViewById(R.id.tv_see_details).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        // Edit opens ReleaseGoodsActivity with the itemId. Tapping the description opens details
        // with both id and name.
        assertEquals(ReleaseGoodsActivity.class.getName() + " 6115", edit.getComponent().getClassName() + " " + edit.getStringExtra("itemId"));
        row(all.recyclerview, "货6115").findViewById(R.id.rl_goods_desc).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName() + " 6115 货6115",
                detail.getComponent().getClassName() + " " + detail.getStringExtra("itemId") + " " + detail.getStringExtra("itemName"));

        TextView userId = (TextView) a.findViewById(R.id.et_userID);
        userId.setText("1001");
        // The empty button clears the user id field. The confirm button only toasts that the
        // feature is not available yet.
        a.findViewById(R.id.btn_empty_screen).performClick();
        assertEquals("", userId.getText().toString());
        waitFor(() -> true);
        a.findViewById(R.id.btn_sure_screen).performClick();
        assertEquals("此功能暂未开通，敬请期待！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        a.findViewById(R.id.ib_back).performClick();
        // The back button finishes the screen.
        assertTrue(a.isFinishing());
    }
}
