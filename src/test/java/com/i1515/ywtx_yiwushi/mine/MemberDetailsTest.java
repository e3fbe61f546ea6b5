package com.i1515.ywtx_yiwushi.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.i1515.ywtx_yiwushi.client.Partner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MemberDetailsTest extends AppTestBase {

    @Test
    public void memberRowOpensDetailsAndTheCallButtonDials() throws Exception {
        String me = logIn("13900003001");
        member("13900003101", me, 3, 100, "name", "乙", "level", "2");
        MyMemberActivity a = fromMine(MyMemberActivity.class, R.id.rl_shipments).get();
        View list = MemberTabsTest.tab(a, 2).getView().findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.rl_root).performClick();
        MemberDetailsActivity details = (MemberDetailsActivity) follow(a);
        waitFor(() -> text(details, R.id.tv_phone_num).length() > 0);
        assertTrue(texts(details.getWindow().getDecorView()).matches("会员详情\n乙\n会员名称\n乙\n正常\n会员等级\n二星会员\n手机号码\n13900003101\n"
                + "注册时间\n(\\d{4}-\\d\\d-\\d\\d)\n充值时间\n\\1\n有效期至\n\\d{4}-\\d\\d-\\d\\d\n充值金额\n30元\n累计充值\n30.00元\n发布商品\n"));

        details.findViewById(R.id.img_call).performClick();
        assertEquals(111, shadowOf(details).getLastRequestedPermission().requestCode);
        details.onRequestPermissionsResult(111, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请在应用设置中的“权限管理”中打开“拨打电话”的权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.onRequestPermissionsResult(111, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900003101", call.getDataString());
    }
}
