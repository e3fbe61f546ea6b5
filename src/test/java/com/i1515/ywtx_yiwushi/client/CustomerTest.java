/*
 * Drives the customer screens reached from the Mine tab against the test server: the paged list,
 * the create and edit form, deleting, picking a customer for a new product, and the form's input
 * checks. Each test signs in its own phone number and seeds customers as users whose parentId is
 * the signed-in userId. It then acts through Partner's helpers, using waitFor to let replies
 * arrive, and checks toasts, shown texts and what the server stores.
 */
package com.i1515.ywtx_yiwushi.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class CustomerTest extends AppTestBase {

    /**
     * Reaches the list the way a user does, through Home, the Mine tab and the client row;
     * fromMine also asserts that the row starts ClientActivity.
     */
    private static ActivityController<ClientActivity> customers() throws Exception {
        return fromMine(ClientActivity.class, R.id.ll_item_client);
    }

    /**
     * Fills both fields and taps the title bar's right text; save returns right after the tap, so
     * callers wait for the outcome themselves.
     */
    private static void save(Activity form, String binding, String name) throws Exception {
        ((EditText) form.findViewById(R.id.et_client_binding)).setText(binding);
        ((EditText) form.findViewById(R.id.et_client_name)).setText(name);
        click(form.findViewById(R.id.tv_right_title));
    }

    @Test
    public void listPagesTenAtATimeAndShowsNoCustomers() throws Exception {
        String me = (String) signIn("13900001001").get("userId");
        ClientActivity list = customers().get();
        View rows = list.findViewById(R.id.recyclerview);
        BGARefreshLayout pull = (BGARefreshLayout) list.findViewById(R.id.refreshlayout);
        // With no customers the empty view is shown instead of rows.
        waitFor(() -> list.findViewById(R.id.rl_default).isShown());
        assertEquals("没有客户", text(list, R.id.tv_desc));

        // Twelve customers, 13900001110 to 13900001121; row 0 turning out to be 13900001121 shows
        // the last-added customer comes first.
        for (int i = 10; i < 22; i++) user("139000011" + i, "parentId", me);
        list.onBGARefreshLayoutBeginRefreshing(pull);
        // A page holds ten: loading more adds the remaining two, and a further call returns false
        // with the no-more-data toast.
        waitFor(() -> rows(rows) == 10);
        assertTrue(texts(row(rows, 0)).matches("账号：\n13900001121\n商品数量：\n0\n创建时间：\n[-0-9 :]{16}\n认证状态：\n未认证\n修改\n删除\n"));
        assertTrue(list.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(rows) == 12);
        assertFalse(list.onBGARefreshLayoutBeginLoadingMore(pull));
        assertEquals("没有更多数据了", getTextOfLatestToast());

        // a delete reloads the first page and paging starts over
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        // Eleven customers remain after the delete: the reload shows ten, and the next page brings
        // only the eleventh, so paging restarted from page one.
        waitFor(() -> rows(rows) == 10);
        assertTrue(list.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(rows) == 11);
    }

    @Test
    public void addCustomerThenSeeItInTheList() throws Exception {
        String me = (String) signIn("13900001002").get("userId");
        ActivityController<ClientActivity> c = customers();
        click(c.get().findViewById(R.id.tv_right_title));
        Activity form = follow(c.get());
        save(form, "13900001201", "王五");
        waitFor(form::isFinishing);
        assertEquals("新增用户成功", getTextOfLatestToast());
        // The new customer is bound to the signed-in user through parentId.
        assertEquals(me, server.find("users", "name", "王五").get("parentId"));

        // Cycling the activity through stop and restart makes the list load again and pick up the
        // new customer.
        c.pause().stop().restart().start().resume();
        View rows = c.get().findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        assertTrue(texts(row(rows, 0)).contains("13900001201\n"));
    }

    @Test
    public void editCustomerLoadedFromTheServer() throws Exception {
        String me = (String) signIn("13900001003").get("userId");
        user("13900001301", "parentId", me, "name", "李四", "email", "ls@example.com", "isAuthen", "0");
        ClientActivity list = customers().get();
        View rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        row(rows, 0).findViewById(R.id.tv_modify).performClick();
        Activity form = follow(list);
        waitFor(() -> shown(form).contains("李四"));
        // The form shows the server's values, with isAuthen "0" shown as authenticated and the
        // registration time shown as a date.
        assertTrue(shown(form).matches("取消\n修改信息\n保存\n账号\n13900001301\n姓名\n李四\n邮箱\nls@example.com\nQQ\n认证状态\n已认证\n注册时间\n\\d{4}-\\d\\d-\\d\\d\n"));
        save(form, "13900001301", "李四四");
        waitFor(form::isFinishing);
        assertEquals("修改用户信息成功", getTextOfLatestToast());
        assertEquals("李四四", server.find("users", "loginId", "13900001301").get("name"));
    }

    @Test
    public void deleteCustomerAndTheListReloads() throws Exception {
        String me = (String) signIn("13900001004").get("userId");
        user("13900001401", "parentId", me);
        ClientActivity list = customers().get();
        View rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.findViewById(R.id.rl_default).isShown());
        // Deleting unbinds the customer by clearing parentId; the user row itself is still found.
        assertEquals("", server.find("users", "loginId", "13900001401").get("parentId"));
        assertEquals(0, rows(rows));
    }

    @Test
    public void pickCustomerForAProduct() throws Exception {
        String me = (String) signIn("13900001005").get("userId");
        user("13900001501", "parentId", me, "name", "赵六");
        // Granted before the activity is built, so its setup runs with these permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ReleaseGoodsActivity release = Robolectric.buildActivity(ReleaseGoodsActivity.class).setup().get();
        click(release.findViewById(R.id.tv_select_user));
        Activity picker = follow(release);
        View rows = picker.findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        assertTrue(texts(row(rows, 0)).startsWith("赵六\n"));
        row(rows, 0).findViewById(R.id.ll_item_client_adapter).performClick();
        // Choosing a row finishes the picker at once and hands the phone to the release screen's
        // field and the userId to its static clientId.
        assertTrue(picker.isFinishing());
        assertEquals("13900001501", text(release, R.id.tv_select_user));
        assertEquals("U13900001501", ReleaseGoodsActivity.clientId);
    }

    @Test
    public void customerFormRefusesMissingOrTakenNumbers() throws Exception {
        String me = (String) signIn("13900001006").get("userId");
        user("13900001601", "parentId", me);
        user("13900001602");
        Activity form = Robolectric.buildActivity(CreateClientActivity.class).setup().get();
        // An empty number is refused without waiting, while a number already bound here is refused
        // only after the server replies, hence the waitFor.
        save(form, "", "无号");
        assertEquals("请填写账号或绑定手机号", getTextOfLatestToast());
        save(form, "13900001601", "");
        waitFor(() -> "该客户已存在".equals(getTextOfLatestToast()));
        assertNull(server.find("users", "name", "无号"));

        // The userId and source "update" extras put the form into edit mode, which first loads
        // that customer.
        Activity edit = Robolectric.buildActivity(CreateClientActivity.class, new Intent()
                .putExtra("userId", "U13900001601").putExtra("source", "update")).setup().get();
        waitFor(() -> shown(edit).contains("13900001601"));
        save(edit, "", "");
        assertEquals("请输入要修改的内容", getTextOfLatestToast());
        // A number that belongs to another user is refused: neither form finishes, and the stored
        // loginId is unchanged.
        save(edit, "13900001602", "");
        waitFor(() -> "该手机号已被绑定".equals(getTextOfLatestToast()));
        assertFalse(form.isFinishing() || edit.isFinishing());
        assertEquals("13900001601", server.find("users", "userId", "U13900001601").get("loginId"));
    }
}
