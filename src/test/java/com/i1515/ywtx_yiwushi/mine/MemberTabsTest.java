package com.i1515.ywtx_yiwushi.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.mine.cityFragment.MyMemberFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;

public class MemberTabsTest extends AppTestBase {

    static MyMemberFragment tab(MyMemberActivity a, int i) {
        return (MyMemberFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i);
    }

    @Test
    public void mineRowsAndTheVipShortcutOpenMembersByStatus() throws Exception {
        String me = logIn("13900002001");
        member("13900002101", me, 0, 0, "name", "甲");
        member("13900002102", me, 3, 100, "name", "乙", "level", "2");
        member("13900002103", me, 40, 30, "name", "丙", "level", "1");
        int[] from = {R.id.rl_reply, R.id.rl_pay, R.id.rl_shipments, R.id.rl_receiving};
        String[] shown = {"全部会员总数：\n3人\n甲\n发布商品：0个\n未认证\n未充值\n", "未充值会员总数：\n1人\n甲\n发布商品：0个\n未认证\n未充值\n",
                "正常会员总数：\n1人\n乙\n发布商品：0个\n未认证\n", "过期会员总数：\n1人\n丙\n发布商品：0个\n未认证\n过期\n"};
        for (int i = 0; i < 4; i++) {
            MyMemberActivity a = fromMine(MyMemberActivity.class, from[i]).get();
            assertEquals("我的会员", text(a, R.id.tv_title));
            assertEquals(i, ((TabLayout) a.findViewById(R.id.tab_layout)).getSelectedTabPosition());
            View page = tab(a, i).getView(), list = page.findViewById(R.id.recycler_view);
            waitFor(() -> rows(list) > 0);
            assertEquals(i == 0 ? 3 : 1, rows(list));
            assertEquals(shown[i], texts(page.findViewById(R.id.ll_member_count)) + texts(row(list, 0)));
        }

        Intent vip = tap(R.id.tv_tab_home, R.id.tv_home_vip);
        assertEquals(MyMemberActivity.class.getName(), vip.getComponent().getClassName());
        assertFalse(vip.hasExtra("position"));
    }

    @Test
    public void timeFiltersPagingAndNoMembers() throws Exception {
        String me = logIn("13900002002");
        for (int i = 10; i < 22; i++) member("139000022" + i, me, i < 12 ? 10 : 0, 0);
        MyMemberActivity a = fromMine(MyMemberActivity.class, R.id.rl_reply).get();
        MyMemberFragment all = tab(a, 0);
        View page = all.getView(), list = page.findViewById(R.id.recycler_view);
        BGARefreshLayout pull = (BGARefreshLayout) page.findViewById(R.id.bga_refresh_layout);
        waitFor(() -> rows(list) == 10);
        assertEquals("12人", text(page, R.id.tv_member_total));
        assertTrue(all.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(list) == 12);
        assertFalse(all.onBGARefreshLayoutBeginLoadingMore(pull));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.tv_time1));
        waitFor(() -> "10人".equals(text(page, R.id.tv_member_total)));
        assertEquals(10, rows(list));
        assertFalse(all.onBGARefreshLayoutBeginLoadingMore(pull));
        click(page.findViewById(R.id.tv_time1));
        waitFor(() -> "12人".equals(text(page, R.id.tv_member_total)));

        View expired = tab(a, 3).getView();
        waitFor(() -> expired.findViewById(R.id.iv_nodata).isShown());
        assertFalse(expired.findViewById(R.id.ll_member_count).isShown());
        assertEquals("暂无数据", text(expired, R.id.iv_nodata));
    }
}
