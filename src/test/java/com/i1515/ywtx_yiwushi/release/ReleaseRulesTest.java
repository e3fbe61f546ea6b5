/*
 * Checks the order in which the release button validates the goods form, and the rules of the
 * custom numeric keypad for price, start amount and stock. release() clears earlier toasts,
 * presses release and returns the message from that press only. The first test fills one field
 * after each message, so every check is reached in turn until the item is saved. The second test
 * types key sequences and reads both the keypad's input field and the text shown after confirming.
 */
package com.i1515.ywtx_yiwushi.release;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.click;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.clickText;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.deliver;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.keypad;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.login;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.pickLevels;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.pictures;
import static com.i1515.ywtx_yiwushi.release.ReleaseGoodsTest.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReleaseRulesTest extends AppTestBase {
    /**
     * View ids of the keypad's point key and its digit keys 0, 1, 2, 3 and 5.
     */
    private static final int P = R.id.et_point_input_release, K0 = R.id.et_0_input_release, K1 = R.id.et_1_input_release,
            K2 = R.id.et_2_input_release, K3 = R.id.et_3_input_release, K5 = R.id.et_5_input_release;

    private static String release(Activity a) {
        // Without the reset, a check that shows no toast would return the previous press's
        // message.
        ShadowToast.reset();
        click(a, R.id.tv_release);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Confirms the latest date dialog, then idles the main looper so the chosen date is shown
     * before the next release check.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void saveChecksRunInOrderEachWithItsMessage() throws Exception {
        login("13900000003");
        // These static fields outlive a single screen; clearing them makes the exchange-needs
        // check start empty in this test.
        ReleaseGoodsActivity.needsClassList.clear();
        ReleaseGoodsActivity.clientId = "";
        Activity a = Robolectric.buildActivity(ReleaseGoodsActivity.class, new Intent()).setup().get();
        ((TextView) a.findViewById(R.id.et_title)).setText("杯\uD83D\uDE00");
        assertEquals("商品名称或描述中含有特殊字符，请修改后上传", release(a));
        ((TextView) a.findViewById(R.id.et_title)).setText("");
        assertEquals("请输入产品名称", release(a));
        ((TextView) a.findViewById(R.id.et_title)).setText("水杯");
        assertEquals("请输入产品描述信息", release(a));
        ((TextView) a.findViewById(R.id.et_voice_text)).setText("玻璃水杯");
        assertEquals("请上传产品图片/视频信息", release(a));
        pictures(2);
        click(a, R.id.tv_uploading);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        deliver(a, follow(a));
        waitFor(() -> uploaded(a, 2));
        // Two uploaded pictures fail the minimum of three.
        assertEquals("至少上传3张产品图片", release(a));
        pictures(3);
        ((android.widget.GridView) a.findViewById(R.id.gv_pic_up_release)).performItemClick(null, 2, 2);
        deliver(a, follow(a));
        waitFor(() -> uploaded(a, 3));
        assertEquals("请输入起换的数量", release(a));
        keypad(a, R.id.tv_start_exchange_text, K2);
        assertEquals("请输入商品库存的数量", release(a));
        keypad(a, R.id.tv_stock_amount_text, K3);
        assertEquals("请选择保质期", release(a));
        click(a, R.id.ll_expiration_date);
        ok();
        // The chosen date is shown in yyyy-MM-dd form.
        assertTrue(shown(a, R.id.tv_expiration_choose).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals("请选择生产日期", release(a));
        click(a, R.id.ll_produced_date);
        ok();
        assertEquals("请选择商品单位", release(a));
        click(a, R.id.ll_unit);
        // The unit list arrives asynchronously, so the test waits for the dialog before picking
        // its first entry.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("请选择产品分类", release(a));
        click(a, R.id.tv_type_choose);
        pickLevels(follow(a), "数码家电", "手机配件", "耳机");
        assertEquals("请输入产品价格", release(a));
        keypad(a, R.id.tv_setting, K5);
        assertEquals("请选择所属地区", release(a));
        click(a, R.id.ll_cities);
        Activity city = follow(a);
        // Each region level is shown only after it loads, so every name is retried until it can be
        // clicked.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            waitFor(() -> clickText(city.getWindow().getDecorView(), place));
        }
        deliver(a, city);
        assertEquals("请选择交换需求", release(a));
        click(a, R.id.tv_needs_choose);
        pickLevels(follow(a), "日用百货", "个人护理", "洗护");
        // With every field filled, this press saves the item and closes the screen.
        click(a, R.id.tv_release);
        waitFor(a::isFinishing);
        assertEquals("产品发布成功", ShadowToast.getTextOfLatestToast());
        // The saved item carries the third-level id of the chosen category.
        assertEquals("312", server.find("items", "name", "水杯").get("itemCategoryId3"));
    }

    @Test
    public void keypadRulesForPriceAndAmounts() throws Exception {
        login("13900000004");
        Activity a = Robolectric.buildActivity(ReleaseGoodsActivity.class, new Intent()).setup().get();
        keypad(a, R.id.tv_setting);
        assertEquals("请设置换物价", ShadowToast.getTextOfLatestToast());
        // A leading 0 followed by another digit is rejected with a toast.
        click(a, K0, K1);
        assertEquals("请正常输入", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_sure_keyboard);
        assertEquals("价格必须大于0", ShadowToast.getTextOfLatestToast());
        // nine digits keep eight, a second point is ignored, two decimals are kept, backspace lifts the point again
        click(a, K1, K2, K3, K1, K2, K3, K1, K2, K3);
        assertEquals("12312312", shown(a, R.id.et_price_input_release));
        click(a, R.id.iv_backspace_keyboard, R.id.iv_backspace_keyboard, R.id.iv_backspace_keyboard, R.id.iv_backspace_keyboard,
                R.id.iv_backspace_keyboard, R.id.iv_backspace_keyboard, R.id.iv_backspace_keyboard, P, P, K5, K5, K5);
        // From the nine digits only 12312312 remains; seven backspaces leave 1, the two points
        // give "1.", and of the three 5s the third is dropped, so the field reads 1.55.
        assertEquals("1.55", shown(a, R.id.et_price_input_release));
        click(a, R.id.iv_backspace_keyboard, R.id.iv_backspace_keyboard, R.id.iv_backspace_keyboard, P, K2, R.id.btn_sure_keyboard);
        // Three backspaces take 1.55 to 1, the point and 2 give 1.2, and confirming formats it
        // with two decimals.
        assertEquals("￥1.20", shown(a, R.id.tv_setting));
        // eight digits, and seven digits with two decimals, are kept whole
        keypad(a, R.id.tv_setting, K1, K2, K3, K1, K2, K3, K1, K2);
        // Confirmed prices are always shown with two decimals, so eight digits gain .00.
        assertEquals("￥12312312.00", shown(a, R.id.tv_setting));
        keypad(a, R.id.tv_setting, K1, K2, K3, K1, K2, K3, K1, P, K5, K5);
        assertEquals("￥1231231.55", shown(a, R.id.tv_setting));

        keypad(a, R.id.tv_start_exchange_text);
        assertEquals("请设置起换量", ShadowToast.getTextOfLatestToast());
        click(a, K0, R.id.btn_sure_keyboard);
        // Confirming 0 is rejected, and the close button hides the keypad before the next field.
        assertEquals("起换量必须大于0", ShadowToast.getTextOfLatestToast());
        click(a, R.id.iv_gone_input_release);
        keypad(a, R.id.tv_stock_amount_text);
        assertEquals("请设置库存量", ShadowToast.getTextOfLatestToast());
        click(a, K0, R.id.btn_sure_keyboard);
        assertEquals("库存量必须大于0", ShadowToast.getTextOfLatestToast());
        click(a, R.id.iv_gone_input_release);
        keypad(a, R.id.tv_stock_amount_text, K5, P, K5);
        keypad(a, R.id.tv_start_exchange_text, K3, K0);
        // Stock is 5.5, so a start amount of 30 is rejected.
        assertEquals("起换量大于库存量，请重新输入", ShadowToast.getTextOfLatestToast());
        keypad(a, R.id.tv_start_exchange_text, K3);
        keypad(a, R.id.tv_stock_amount_text, K2);
        assertEquals("库存量小于起换量，请重新输入", ShadowToast.getTextOfLatestToast());
        // Rejected entries leave the earlier values in place: start amount 3 and stock 5.5.
        assertEquals("3 5.5", shown(a, R.id.tv_start_exchange_text) + " " + shown(a, R.id.tv_stock_amount_text));
        assertFalse(a.isFinishing());
    }
}
