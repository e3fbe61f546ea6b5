package com.i1515.ywtx_yiwushi.mine;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;

public class MemberSearchTest extends AppTestBase {

    @Test
    public void searchByKeywordOrByTimeRefusingAnEmptyKeyword() throws Exception {
        String me = logIn("13900004001");
        member("13900004101", me, 0, 0, "name", "张甲");
        member("13900004102", me, 10, 0, "name", "李乙");
        member("13900004103", "U13900004999", 0, 0, "name", "张丙");
        MyMemberActivity members = fromMine(MyMemberActivity.class, R.id.rl_reply).get();
        members.findViewById(R.id.img_select).performClick();
        SearchMemberActivity search = (SearchMemberActivity) follow(members);
        EditText box = (EditText) search.findViewById(R.id.et_search);
        View list = search.findViewById(R.id.recycler_view), count = search.findViewById(R.id.ll_member_count);

        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(count.isShown());

        box.setText("张");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(count::isShown);
        assertEquals("1人", text(search, R.id.tv_member_total));
        assertEquals("张甲\n发布商品：0个\n未认证\n未充值\n", texts(row(list, 0)));
        assertFalse(search.findViewById(R.id.ll_time).isShown());

        click(search.findViewById(R.id.tv_message));
        assertFalse(search.isFinishing());
        assertFalse(count.isShown());
        click(search.findViewById(R.id.tv_time2));
        waitFor(() -> "2人".equals(text(search, R.id.tv_member_total)));
        assertEquals(2, rows(list));
        click(search.findViewById(R.id.tv_time0));
        waitFor(() -> "1人".equals(text(search, R.id.tv_member_total)));

        click(search.findViewById(R.id.img_back));
        box.setText("王");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.findViewById(R.id.iv_nodata).isShown());
        click(search.findViewById(R.id.tv_message));
        click(search.findViewById(R.id.tv_message));
        assertTrue(search.isFinishing());
    }
}
