/*
 * Tests the member screens reached from the mine tab: the four status tabs, time filters, paging
 * at 10 per page, member details with a call button, keyword search and the recharge records list.
 * Members are created on the server for the signed-in user as parent, and the tests read the
 * counts and rows each screen shows. The tab helper finds a page by the fragment pager's tag, so a
 * page can be read only after the pager has created it.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.mine.cityFragment.MyMemberFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MemberTest extends AppTestBase {

    /**
     * Uses the fragment pager adapter's "android:switcher:<pager id>:<position>" tag to fetch the
     * page at position i.
     */
    static MyMemberFragment tab(MyMemberActivity a, int i) {
        return (MyMemberFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    @Test
    public void mineRowsAndTheVipShortcutOpenMembersByStatus() throws Exception {
        String me = (String) signIn("13900002001").get("userId");
        member("13900002101", me, 0, 0, "name", "甲");
        member("13900002102", me, 3, 100, "name", "乙", "level", "2");
        member("13900002103", me, 40, 30, "name", "丙", "level", "1");
        // Each mine row opens the member screen on the tab with the same index. The member
        // arguments above give 甲 the 未充值 status, 乙 正常 and 丙 过期, so tabs 1 to 3 each show one
        // member, and the full tab shows all three with 甲 first.
        int[] from = {R.id.rl_reply, R.id.rl_pay, R.id.rl_shipments, R.id.rl_receiving};
        String[] shown = {"全部会员总数：\n3人\n甲\n发布商品：0个\n未认证\n未充值\n", "未充值会员总数：\n1人\n甲\n发布商品：0个\n未认证\n未充值\n",
                "正常会员总数：\n1人\n乙\n发布商品：0个\n未认证\n", "过期会员总数：\n1人\n丙\n发布商品：0个\n未认证\n过期\n"};
        for (int i = 0; i < 4; i++) {
            MyMemberActivity a = fromMine(MyMemberActivity.class, from[i]).get();
            assertEquals("我的会员", text(a, R.id.tv_title));
            assertEquals(i, ((TabLayout) a.findViewById(R.id.tab_layout)).getSelectedTabPosition());
            View page = tab(a, i).getView(), list = page.findViewById(R.id.recycler_view);
            waitFor(() -> rows(list) > 0);
            // The all tab lists 3 members; each status tab lists 1.
            assertEquals(i == 0 ? 3 : 1, rows(list));
            assertEquals(shown[i], texts(page.findViewById(R.id.ll_member_count)) + texts(row(list, 0)));
        }

        Intent vip = tap(R.id.tv_tab_home, R.id.tv_home_vip);
        assertEquals(MyMemberActivity.class.getName(), vip.getComponent().getClassName());
        // The home VIP shortcut opens the member screen without a position extra.
        assertFalse(vip.hasExtra("position"));
    }

    @Test
    public void timeFiltersPagingAndNoMembers() throws Exception {
        String me = (String) signIn("13900002002").get("userId");
        // Twelve members, phones ending 10 to 21. The first two are created with 10 and the other
        // ten with 0.
        for (int i = 10; i < 22; i++) member("139000022" + i, me, i < 12 ? 10 : 0, 0);
        MyMemberActivity a = fromMine(MyMemberActivity.class, R.id.rl_reply).get();
        MyMemberFragment all = tab(a, 0);
        View page = all.getView(), list = page.findViewById(R.id.recycler_view);
        BGARefreshLayout pull = (BGARefreshLayout) page.findViewById(R.id.bga_refresh_layout);
        waitFor(() -> rows(list) == 10);
        assertEquals("12人", text(page, R.id.tv_member_total));
        // The first page shows 10 of 12. Load-more returns true while more remain, then false with
        // a toast once all 12 are listed.
        assertTrue(all.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(list) == 12);
        assertFalse(all.onBGARefreshLayoutBeginLoadingMore(pull));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.tv_time1));
        // tv_time1 keeps the ten members created with 0, all of which fit in one page, so
        // load-more refuses at once.
        waitFor(() -> "10人".equals(text(page, R.id.tv_member_total)));
        assertEquals(10, rows(list));
        assertFalse(all.onBGARefreshLayoutBeginLoadingMore(pull));
        // A second tap on the same filter clears it, and the total returns to 12.
        click(page.findViewById(R.id.tv_time1));
        waitFor(() -> "12人".equals(text(page, R.id.tv_member_total)));

        View expired = tab(a, 3).getView();
        // No members are expired, so the page shows 暂无数据 and hides the count bar.
        waitFor(() -> expired.findViewById(R.id.iv_nodata).isShown());
        assertFalse(expired.findViewById(R.id.ll_member_count).isShown());
        assertEquals("暂无数据", text(expired, R.id.iv_nodata));
    }

    @Test
    public void memberRowOpensDetailsAndTheCallButtonDials() throws Exception {
        String me = (String) signIn("13900003001").get("userId");
        member("13900003101", me, 3, 100, "name", "乙", "level", "2");
        MyMemberActivity a = fromMine(MyMemberActivity.class, R.id.rl_shipments).get();
        View list = tab(a, 2).getView().findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.rl_root).performClick();
        MemberDetailsActivity details = (MemberDetailsActivity) follow(a);
        waitFor(() -> text(details, R.id.tv_phone_num).length() > 0);
        // The back-reference \1 requires the recharge date to equal the registration date, and
        // level "2" shows as 二星会员.
        assertTrue(texts(details.getWindow().getDecorView()).matches("会员详情\n乙\n会员名称\n乙\n正常\n会员等级\n二星会员\n手机号码\n13900003101\n"
                + "注册时间\n(\\d{4}-\\d\\d-\\d\\d)\n充值时间\n\\1\n有效期至\n\\d{4}-\\d\\d-\\d\\d\n充值金额\n30元\n累计充值\n30.00元\n发布商品\n"));

        details.findViewById(R.id.img_call).performClick();
        // The call button asks for the call permission with request code 111.
        assertEquals(111, shadowOf(details).getLastRequestedPermission().requestCode);
        details.onRequestPermissionsResult(111, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在应用设置中的“权限管理”中打开“拨打电话”的权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once granted, the permission result itself starts the call to the member's phone number.
        details.onRequestPermissionsResult(111, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900003101", call.getDataString());
    }

    @Test
    public void searchByKeywordOrByTimeRefusingAnEmptyKeyword() throws Exception {
        String me = (String) signIn("13900004001").get("userId");
        member("13900004101", me, 0, 0, "name", "张甲");
        member("13900004102", me, 10, 0, "name", "李乙");
        // 张丙 belongs to another parent, so searching 张 finds only 张甲.
        member("13900004103", "U13900004999", 0, 0, "name", "张丙");
        MyMemberActivity members = fromMine(MyMemberActivity.class, R.id.rl_reply).get();
        members.findViewById(R.id.img_select).performClick();
        SearchMemberActivity search = (SearchMemberActivity) follow(members);
        EditText box = (EditText) search.findViewById(R.id.et_search);
        View list = search.findViewById(R.id.recycler_view), count = search.findViewById(R.id.ll_member_count);

        // A keyword of only spaces is refused with a toast, and no search runs.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(count.isShown());

        box.setText("张");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(count::isShown);
        assertEquals("1人", text(search, R.id.tv_member_total));
        assertEquals("张甲\n发布商品：0个\n未认证\n未充值\n", texts(row(list, 0)));
        // Results from a keyword search hide the time filter bar.
        assertFalse(search.findViewById(R.id.ll_time).isShown());

        click(search.findViewById(R.id.tv_message));
        // After a search, tv_message leaves the results and hides the count without closing the
        // screen.
        assertFalse(search.isFinishing());
        assertFalse(count.isShown());
        click(search.findViewById(R.id.tv_time2));
        // tv_time2 lists both of this user's members. tv_time0 then keeps only the one created
        // with 0.
        waitFor(() -> "2人".equals(text(search, R.id.tv_member_total)));
        assertEquals(2, rows(list));
        click(search.findViewById(R.id.tv_time0));
        waitFor(() -> "1人".equals(text(search, R.id.tv_member_total)));

        // a keyword search drops the time filter, also when pulled down again
        click(search.findViewById(R.id.img_back));
        box.setText("李");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1 && texts(row(list, 0)).startsWith("李乙"));
        search.onBGARefreshLayoutBeginRefreshing((BGARefreshLayout) search.findViewById(R.id.bga_refresh_layout));
        waitFor(() -> true);
        assertEquals(1, rows(list));
        assertEquals("1人", text(search, R.id.tv_member_total));

        box.setText("王");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword matching no member shows the no-data view.
        waitFor(() -> search.findViewById(R.id.iv_nodata).isShown());
        click(search.findViewById(R.id.tv_message));
        click(search.findViewById(R.id.tv_message));
        // Only the second tap in a row on tv_message finishes the screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void rechargeRecordsPageAndFilterByTime() throws Exception {
        String me = (String) signIn("13900005001").get("userId");
        // Twelve level 3 members, each with amount 30. The one ending 10 is created with 20, the
        // rest with 1.
        for (int i = 10; i < 22; i++) member("139000051" + i, me, i == 10 ? 20 : 1, 30, "name", "会员" + i, "level", "3");
        MemberListActivity records = fromMine(MemberListActivity.class, R.id.ll_item_member_charge).get();
        View list = records.findViewById(R.id.recycler_view);
        BGARefreshLayout pull = (BGARefreshLayout) records.findViewById(R.id.bga_refresh_layout);
        waitFor(() -> rows(list) == 10);
        assertEquals("会员充值", text(records, R.id.tv_title));
        assertEquals("12笔", text(records, R.id.tv_member_total));
        // The newest record, 会员21, comes first with its date, time and amount ¥30.
        assertTrue(texts(row(list, 0)).matches("会员21\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n¥30\n"));
        assertTrue(records.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(list) == 12);
        // Paging works as on the member tabs: 10, then 12, then false with a toast.
        assertFalse(records.onBGARefreshLayoutBeginLoadingMore(pull));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        click(records.findViewById(R.id.tv_time1));
        // tv_time1 counts the 11 records created with 1. tv_time0 matches none, and the list gives
        // way to the no-data view.
        waitFor(() -> "11笔".equals(text(records, R.id.tv_member_total)));
        click(records.findViewById(R.id.tv_time0));
        waitFor(() -> records.findViewById(R.id.iv_nodata).isShown());
        assertFalse(list.isShown());
    }
}
