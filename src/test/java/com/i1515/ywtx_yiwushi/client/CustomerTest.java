package com.i1515.ywtx_yiwushi.client;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.release.ReleaseGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CustomerTest extends AppTestBase {

    private static ClientActivity customers() throws Exception {
        return fromMine(ClientActivity.class, R.id.ll_item_client).get();
    }

    private static void save(Activity form, String binding, String name) throws Exception {
        waitFor(() -> true);
        ((EditText) form.findViewById(R.id.et_client_binding)).setText(binding);
        ((EditText) form.findViewById(R.id.et_client_name)).setText(name);
        form.findViewById(R.id.tv_right_title).performClick();
    }

    @Test
    public void listPagesTenAtATimeAndShowsNoCustomers() throws Exception {
        String me = logIn("13900001001");
        ClientActivity list = customers();
        View rows = list.findViewById(R.id.recyclerview);
        BGARefreshLayout pull = (BGARefreshLayout) list.findViewById(R.id.refreshlayout);
        waitFor(() -> list.findViewById(R.id.rl_default).isShown());
        assertEquals("没有客户", ((TextView) list.findViewById(R.id.tv_desc)).getText().toString());

        for (int i = 10; i < 22; i++) user("139000011" + i, me);
        list.onBGARefreshLayoutBeginRefreshing(pull);
        waitFor(() -> rows(rows) == 10);
        assertFalse(list.findViewById(R.id.rl_default).isShown());
        assertTrue(texts(row(rows, 0)).matches("账号：\n13900001121\n商品数量：\n0\n创建时间：\n[-0-9 :]{16}\n认证状态：\n未认证\n修改\n删除\n"));
        assertTrue(list.onBGARefreshLayoutBeginLoadingMore(pull));
        waitFor(() -> rows(rows) == 12);
        assertFalse(list.onBGARefreshLayoutBeginLoadingMore(pull));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addCustomerFromTheListThenSeeItThere() throws Exception {
        String me = logIn("13900001002");
        ActivityController<ClientActivity> c = fromMine(ClientActivity.class, R.id.ll_item_client);
        waitFor(() -> c.get().findViewById(R.id.rl_default).isShown());
        c.get().findViewById(R.id.tv_right_title).performClick();
        Activity form = follow(c.get());
        assertTrue(form instanceof CreateClientActivity);
        assertEquals("新增客户", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());

        save(form, "13900001201", "王五");
        waitFor(form::isFinishing);
        assertEquals("新增用户成功", ShadowToast.getTextOfLatestToast());
        assertEquals(me, server.find("users", "loginId", "13900001201").get("parentId"));
        assertEquals("王五", server.find("users", "loginId", "13900001201").get("name"));

        c.pause().stop().restart().start().resume();
        View rows = c.get().findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        assertFalse(c.get().findViewById(R.id.rl_default).isShown());
        assertTrue(texts(row(rows, 0)).contains("13900001201\n"));
    }

    @Test
    public void editCustomerLoadsItFromTheServerAndSavesTheChange() throws Exception {
        String me = logIn("13900001003");
        user("13900001301", me, "name", "李四", "email", "ls@example.com", "isAuthen", "0");
        ClientActivity list = customers();
        View rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        assertTrue(texts(row(rows, 0)).contains("已认证"));
        row(rows, 0).findViewById(R.id.tv_modify).performClick();
        Activity form = follow(list);
        EditText binding = (EditText) form.findViewById(R.id.et_client_binding);
        waitFor(() -> binding.getText().length() > 0);
        assertEquals("修改信息", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("13900001301", binding.getText().toString());
        assertEquals("李四", ((EditText) form.findViewById(R.id.et_client_name)).getText().toString());
        assertEquals("ls@example.com", ((EditText) form.findViewById(R.id.et_client_email)).getText().toString());
        assertEquals("已认证", ((TextView) form.findViewById(R.id.tv_auth)).getText().toString());

        save(form, "13900001301", "李四四");
        waitFor(form::isFinishing);
        assertEquals("修改用户信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四四", server.find("users", "loginId", "13900001301").get("name"));
    }

    @Test
    public void deleteCustomerAndTheListReloads() throws Exception {
        String me = logIn("13900001004");
        user("13900001401", me);
        ClientActivity list = customers();
        View rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.findViewById(R.id.rl_default).isShown());
        assertEquals("", server.find("users", "loginId", "13900001401").get("parentId"));
        assertEquals(0, rows(rows));
    }

    @Test
    public void pickCustomerForAProduct() throws Exception {
        String me = logIn("13900001005");
        String customer = (String) user("13900001501", me, "name", "赵六").get("userId");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ReleaseGoodsActivity release = Robolectric.buildActivity(ReleaseGoodsActivity.class).setup().get();
        release.findViewById(R.id.tv_select_user).performClick();
        Activity picker = follow(release);
        View rows = picker.findViewById(R.id.recyclerview);
        waitFor(() -> rows(rows) == 1);
        assertFalse(picker.findViewById(R.id.tv_right_title).isShown());
        assertTrue(texts(row(rows, 0)).startsWith("赵六\n"));

        row(rows, 0).findViewById(R.id.ll_item_client_adapter).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("13900001501", ((TextView) release.findViewById(R.id.tv_select_user)).getText().toString());
        assertEquals(customer, ReleaseGoodsActivity.clientId);
    }

    @Test
    public void customerFormRefusesMissingOrTakenNumbers() throws Exception {
        String me = logIn("13900001006");
        user("13900001601", me);
        user("13900001602", "");
        int users = server.table("users").size();
        Activity form = Robolectric.buildActivity(CreateClientActivity.class).setup().get();
        save(form, "", "无号");
        assertEquals("请填写账号或绑定手机号", ShadowToast.getTextOfLatestToast());
        save(form, "13900001601", "");
        waitFor(() -> "该客户已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(users, server.table("users").size());

        Activity edit = Robolectric.buildActivity(CreateClientActivity.class, new android.content.Intent()
                .putExtra("userId", "U13900001601").putExtra("source", "update")).setup().get();
        EditText binding = (EditText) edit.findViewById(R.id.et_client_binding);
        waitFor(() -> binding.getText().length() > 0);
        save(edit, "", "");
        assertEquals("请输入要修改的内容", ShadowToast.getTextOfLatestToast());
        save(edit, "13900001602", "");
        waitFor(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("13900001601", server.find("users", "userId", "U13900001601").get("loginId"));
    }
}
