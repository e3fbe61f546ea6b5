/*
 * Checks the goods details screen. It covers on-sale, sold-out and expired items, the price
 * comparison summary, a video-only banner, favourites, and calling the seller's parent account
 * after a permission grant. details() builds the activity with an itemId and, if asked, an
 * itemName, and waits until the loading view is gone and the name is filled. text() reads one
 * TextView. In these tests an item's status "1" is on sale, "5" is sold out and "6" is expired.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.TextView;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.fragment.BrowseTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import java.util.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsTest extends BrowseTestBase {

    private static GoodsDetailsActivity details(Map<String, Object> item, boolean withName) throws Exception {
        Intent intent = new Intent().putExtra("itemId", (String) item.get("itemId"));
        if (withName) {
            intent.putExtra("itemName", (String) item.get("name"));
        }
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitFor(() -> d.findViewById(R.id.ll_wait).getVisibility() == View.GONE && ((TextView) d.findViewById(R.id.tv_name)).length() > 0);
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void itemByStatusWithComparePreviewAndVideo() throws Exception {
        Map<String, Object> vase = item("青瓷花瓶", "680", "1", "seller", "1");
        // A comma-separated demand list is shown with one entry per line, as 茶叶\n白酒.
        vase.put("demandName", "茶叶,白酒");
        // A second item sharing the name prefix makes two compare results, 2个商品, and its price 880
        // shows in the parity rows.
        item("青瓷花瓶大号", "880", "1", "seller", "1");
        GoodsDetailsActivity d = details(vase, true);
        assertTrue(has(texts(d.getWindow().getDecorView()), "青瓷花瓶", "680", "茶叶\n白酒", "青瓷花瓶说明", "浏览(1)", "地区： 北京市"));
        // The contact button can be clicked while the item is on sale.
        assertTrue(d.findViewById(R.id.tv_linkman).isClickable());
        waitFor(() -> "2个商品".equals(text(d, R.id.tv_goods_count)));
        assertEquals("查看全部比价", text(d, R.id.tv_look_title));
        assertTrue(texts(d.findViewById(R.id.ll_parity_ratio)).contains("￥880\n"));
        tap(d.findViewById(R.id.ll_look_compare));
        Intent all = shadowOf(d).getNextStartedActivity();
        assertEquals("青瓷花瓶", all.getStringExtra("itemName"));
        assertTrue(all.getComponent().getClassName().endsWith("GoodsCompareActivity"));

        Map<String, Object> gone = item("旧花瓶", "10", "1", "seller", "5");
        // A status-5 item shows the sold-out mark, turns off the contact button, and has no
        // comparison.
        GoodsDetailsActivity soldOut = details(gone, true);
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_sold_out).getVisibility());
        assertFalse(soldOut.findViewById(R.id.tv_linkman).isClickable());
        waitFor(() -> "暂无比价".equals(text(soldOut, R.id.tv_goods_count)));
        assertEquals("比价系统", text(soldOut, R.id.tv_look_title));
        // The map returned by item() is the seeded record, so setting status 6 and reopening shows
        // the expired page.
        gone.put("status", "6");
        GoodsDetailsActivity expired = details(gone, false);
        assertEquals("商品过期不存在", text(expired, R.id.tv_title));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.tv_no_goods).getVisibility());

        // an item with only a video: its cover in the banner, a tap plays it
        Map<String, Object> film = item("手工视频", "99", "1", "seller", "1");
        // No main image and one video url. The videos table links that url to a cover, which the
        // banner shows as its first page.
        film.put("mainImgUrl", "");
        film.put("videoUrlList", Arrays.asList("http://127.0.0.1/upload/v.mp4"));
        server.add("videos", "videoUrl", "http://127.0.0.1/upload/v.mp4", "imgUrl", "/img/cover.png");
        GoodsDetailsActivity video = details(film, false);
        ViewPager pager = (ViewPager) ((ViewGroup) video.findViewById(R.id.banner)).getChildAt(0);
        // Tapping the cover starts playback with the video url as an extra.
        tap(pager.getChildAt(0));
        Intent play = shadowOf(video).getNextStartedActivity();
        assertEquals("http://127.0.0.1/upload/v.mp4", play.getStringExtra("videoUrl"));
    }

    @Test
    public void favouriteOnAndOffAndContactSeller() throws Exception {
        // seller1's parentId points at boss1, so the contact dialog should show boss1's loginId
        // and not seller1's.
        Map<String, Object> boss = server.add("users", "userId", "boss1", "loginId", "13800000099", "parentId", "");
        server.add("users", "userId", "seller1", "loginId", "13800000098", "parentId", "boss1");
        Map<String, Object> tea = item("普洱茶饼", "260", "2", "seller1", "1");
        GoodsDetailsActivity d = details(tea, false);
        // Signed out, both favourite and contact lead to login.
        tap(d.findViewById(R.id.tv_collect));
        assertTrue(shadowOf(d).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        tap(d.findViewById(R.id.tv_linkman));
        assertTrue(shadowOf(d).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));

        String me = (String) signIn(null).get("userId");
        // Reopened after signing in, so the screen reads the signed-in state.
        GoodsDetailsActivity mine = details(tea, false);
        // The first tap adds a favourites record for me with this itemId, and the second tap
        // removes it.
        tap(mine.findViewById(R.id.tv_collect));
        waitFor(() -> server.find("favorites", "userId", me) != null);
        assertEquals(tea.get("itemId"), server.find("favorites", "userId", me).get("itemId"));
        tap(mine.findViewById(R.id.tv_collect));
        waitFor(() -> server.find("favorites", "userId", me) == null);

        tap(mine.findViewById(R.id.tv_linkman));
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals(boss.get("loginId"), ((TextView) dialog.findViewById(R.id.tv_mobile)).getText().toString());
        // The first confirm asks for CALL_PHONE instead of dialling.
        tap(dialog.findViewById(R.id.btn_ensure));
        assertNotNull(shadowOf(mine).getLastRequestedPermission());
        shadowOf(mine.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the grant arrives with request code 1, the dialog shows again, and its confirm
        // starts ACTION_CALL to boss1's number.
        mine.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.btn_ensure));
        Intent call = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000099", call.getDataString());
    }
}
