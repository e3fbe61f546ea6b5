package com.i1515.ywtx_yiwushi.mine;

import android.view.View;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;

public class MemberRechargeTest extends AppTestBase {

    @Test
    public void rechargeRecordsPageAndFilterByTime() throws Exception {
        String me = logIn("13900005001");
        for (int i = 10; i < 22; i++) member("139000051" + i, me, i == 10 ? 20 : 1, 30, "name", "会员" + i, "level", "3");
        MemberListActivity records = fromMine(MemberListActivity.class, R.id.ll_item_member_charge).get();
        View list = records.findViewById(R.id.recycler_view);
        BGARefreshLayout pull = (BGARefreshLayout) records.findViewById(R.id.bga_refresh_layout);
        waitFor(() -> rows(list) == 10);
        assertEquals("会员充值", text(records, R.id.tv_title));
        assertEquals("12笔", text(records, R.id.tv_member_total));
        assertTrue(texts(row(list, 0)).matches("会员21\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n¥30\n"));
        assertTrue(records.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(list) == 12);
        assertFalse(records.onBGARefreshLayoutBeginLoadingMore(pull));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        click(records.findViewById(R.id.tv_time1));
        waitFor(() -> "11笔".equals(text(records, R.id.tv_member_total)));
        click(records.findViewById(R.id.tv_time0));
        waitFor(() -> records.findViewById(R.id.iv_nodata).isShown());
        assertFalse(list.isShown());
    }
}
