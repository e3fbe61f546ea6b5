/*
 * Checks the home tab: advert list paging and taps, the banner with server images or local
 * fallback images, and the shortcut buttons, some of which need a login or an identity check.
 * next() reads the latest intent an activity started. tapBanner() waits for the banner's ViewPager
 * to hold a page, clicks the first page and returns the intent it started. The tests seed server
 * tables, build HomeActivity on tab 0, and assert on intents, toasts and dialogs.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.launch.HomeActivity;
import org.junit.Test;
import org.robolectric.shadows.*;
import java.util.*;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends BrowseTestBase {

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The banner's first child is its ViewPager. Pages appear only after loading, so clicking
     * before the wait would find no child.
     */
    private static Intent tapBanner(Activity home, View tab) throws Exception {
        ViewPager pager = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        return next(home);
    }

    @Test
    public void bannerAndAdvertsFromServerWithPagingAndTaps() throws Exception {
        // Ten adverts numbered 0–9, each with its own url path, so the intent from a tapped row
        // can be matched to its advert.
        for (int i = 0; i < 10; i++) {
            server.add("adverts", "title", "换季特卖" + i, "text", "特卖", "imageUrl", "/img/sale.png", "url", "/advert/sale" + i, "type", "");
        }
        HomeActivity home = home(0, R.id.tv_tab_home);
        View tab = tab(home, 0).getView();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.my_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) tab.findViewById(R.id.refershlayout)).beginLoadingMore();
        // Load-more takes the count from 10 to 13, and the next load-more has nothing left, so it
        // only toasts.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        idleFor(400);
        ((BGARefreshLayout) tab.findViewById(R.id.refershlayout)).beginLoadingMore();
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rows(list)).contains("换季特卖9"));
        // Position 12, the last of 13 rows, is the advert numbered 9. Its web intent carries that
        // advert's url and the fixed title 活动.
        click(list, 12);
        Intent web = next(home);
        assertTrue(web.getStringExtra("http").endsWith("/advert/sale9"));
        assertEquals("活动", web.getStringExtra("title"));

        Intent page = tapBanner(home, tab);
        // Looks the banner record up by the title the intent carries. It then checks the url
        // suffix and that the opened page shows the same title.
        Map<String, Object> banner = server.find("banners", "title", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("http").endsWith((String) banner.get("url")));
        assertEquals(banner.get("title") + "\n", texts(open(page).findViewById(R.id.tv_title)));

        // Home started again (after logging in, say) pages its adverts from the first page
        View again = tab(home(0, R.id.tv_tab_home), 0).getView();
        RecyclerView list2 = (RecyclerView) again.findViewById(R.id.my_recycler_view);
        // The counts run 10 and then 13 again, which shows paging restarted instead of continuing
        // past the end.
        waitFor(() -> list2.getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) again.findViewById(R.id.refershlayout)).beginLoadingMore();
        waitFor(() -> list2.getAdapter().getItemCount() == 13);
    }

    @Test
    public void bannerFallsBackToLocalImagesWhenServerHasNone() throws Exception {
        // With no server banners the local images are used. Their intent has no http url, only a
        // non-negative position.
        server.table("banners").clear();
        HomeActivity home = home(0, R.id.tv_tab_home);
        Intent page = tapBanner(home, tab(home, 0).getView());
        assertEquals(null, page.getStringExtra("http"));
        assertTrue(page.getIntExtra("position", -1) >= 0);
    }

    @Test
    public void shortcutsOpenPagesAndGuardedScreens() throws Exception {
        HomeActivity home = home(0, R.id.tv_tab_home);
        View tab = tab(home, 0).getView();
        // Three parallel arrays, indexed alike: shortcut view, expected page title, and a piece of
        // its url checked with contains().
        int[] web = {R.id.tv_home_barter, R.id.tv_home_add, R.id.tv_home_run, R.id.tv_home_benefit, R.id.tv_home_call, R.id.tv_home_app};
        String[] titles = {"易物师好处", "加入易物师", "如何经营", "如何收益", "联系我们", "我爱换下载"};
        String[] paths = {"/barter/barter_benefit", "/partner/toApplyPartner", "/barter/barter_manage", "/barter/yw3", "/barter/yw4", "appid="};
        for (int i = 0; i < web.length; i++) {
            tap(tab.findViewById(web[i]));
            Intent page = next(home);
            assertEquals(titles[i], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("http").contains(paths[i]));
        }
        // Signed out, both guarded shortcuts lead to login.
        tap(tab.findViewById(R.id.tv_home_code));
        assertTrue(next(home).getComponent().getClassName().endsWith("LoginActivity"));
        tap(tab.findViewById(R.id.tv_home_vip));
        assertTrue(next(home).getComponent().getClassName().endsWith("LoginActivity"));

        // A user with isAuthen "1" gets the QR code screen, but the member shortcut still shows
        // the real-name dialog, whose confirm opens AuthActivity.
        signIn(null, "isAuthen", "1");
        tap(tab.findViewById(R.id.tv_home_code));
        assertTrue(next(home).getComponent().getClassName().endsWith("QRCodeActivity"));
        tap(tab.findViewById(R.id.tv_home_vip));
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("请您完成实名认证"));
        tap(dialog.findViewById(R.id.btn_sure));
        assertTrue(next(home).getComponent().getClassName().endsWith("AuthActivity"));
        // After a fresh default sign-in, the member shortcut opens the member page with no dialog.
        signIn(null);
        tap(tab.findViewById(R.id.tv_home_vip));
        assertTrue(next(home).getComponent().getClassName().endsWith("MyMemberActivity"));
    }
}
