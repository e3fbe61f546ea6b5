/*
 * Covers the favourites screen: paging, the mask on a sold-out item, opening an item, edit mode
 * with multi-select removal, and the empty state. Twelve favourites records are seeded for the
 * signed-in user and kept in favs, so ids can be checked both in intents and in the server table
 * after removal.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.fragment.BrowseTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import java.util.*;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyCollectTest extends BrowseTestBase {

    @Test
    public void favouritesPagedRemovedInEditModeAndOpened() throws Exception {
        String me = (String) signIn(null).get("userId");
        List<Map<String, Object>> favs = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Item 11 is sold out (status 5). Newest first, it sits at position 0 with its mask
            // shown, and item 10 sits at position 1 without one.
            Map<String, Object> it = item("收藏的扇子" + i, "15", "1", "seller", i == 11 ? "5" : "1");
            favs.add(server.add("favorites", "itemId", it.get("itemId"), "userId", me));
        }
        // as the mine tab opens it
        MyCollectActivity c = Robolectric.setupActivity(MyCollectActivity.class);
        RecyclerView list = (RecyclerView) c.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("我的收藏", texts(c.findViewById(R.id.tv_title)).trim());
        assertEquals(View.VISIBLE, rows(list).getChildAt(0).findViewById(R.id.img_item_goods_icon_mask).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_item_goods_icon_mask).getVisibility());
        ((BGARefreshLayout) c.findViewById(R.id.refresh_layout)).beginLoadingMore();
        // The second page brings the count from 10 to 12, and the next load-more only toasts.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        idleFor(400);
        ((BGARefreshLayout) c.findViewById(R.id.refresh_layout)).beginLoadingMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Position 1 is favourite 10, so the details intent carries its id and name.
        click(list, 1);
        Intent open = shadowOf(c).getNextStartedActivity();
        assertEquals(favs.get(10).get("itemId"), open.getStringExtra("itemId"));
        assertEquals("收藏的扇子10", open.getStringExtra("itemName"));

        tap(c.findViewById(R.id.tv_right_title));
        assertEquals("完成", texts(c.findViewById(R.id.tv_right_title)).trim());
        tap(c.findViewById(R.id.tv_cancel_collect));
        assertEquals("请选择要取消收藏的商品", ShadowToast.getTextOfLatestToast());
        // In edit mode a click toggles selection. Position 2 is clicked twice and ends unselected,
        // leaving 0 and 1, so the dialog asks about 2.
        click(list, 0);
        click(list, 1);
        click(list, 2);
        click(list, 2);
        tap(c.findViewById(R.id.tv_cancel_collect));
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertTrue(has(texts(dialog), "确定要删除2个收藏吗？", "删除"));
        tap(dialog.findViewById(R.id.btn_sure));
        // Favourites 11 and 10 are removed and ten of this user's records remain. The list reloads
        // to 10 and edit mode ends.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && server.find("favorites", "id", favs.get(11).get("id")) == null);
        assertNull(server.find("favorites", "id", favs.get(10).get("id")));
        assertEquals(10, server.table("favorites").stream().filter(f -> me.equals(f.get("userId"))).count());
        assertEquals("编辑", texts(c.findViewById(R.id.tv_right_title)).trim());
        assertEquals(View.GONE, c.findViewById(R.id.tv_cancel_collect).getVisibility());

        // A new user with no favourites gets the empty view, and the edit button is hidden.
        signIn(null);
        MyCollectActivity none = Robolectric.setupActivity(MyCollectActivity.class);
        waitFor(() -> none.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.tv_right_title).getVisibility());
    }
}
