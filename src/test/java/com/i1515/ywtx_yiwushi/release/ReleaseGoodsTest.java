/*
 * Drives the product release form end to end: a new product built through every picker, and an
 * existing product loaded from the server, edited and saved. Helpers grant the screen's
 * permissions at sign-in, write PNGs to the public pictures folder, click views and run the main
 * looper, and hand a child activity's result back to its caller. Others type on the form's own
 * keypad, pick from the three-level category lists and check that the picture grid's uploads have
 * settled. Results are checked on the form's text and on the item record the server stores.
 */
package com.i1515.ywtx_yiwushi.release;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseGoodsTest extends AppTestBase {

    /** Signs a new user in (AppTestBase.signIn) with the permissions the release screen asks for granted. */
    public static String login(String phone) {
        // The release screen's permissions are granted before any test opens it, so it finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ReleaseGoodsActivity.PERMISSIONS);
        return (String) signIn(phone).get("userId");
    }

    static void pictures(int n) throws Exception {
        // mkdirs may create the folder or find it already there; either way, the files below can
        // be written.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            // Each picture is an all-black 40x30 PNG named p0.png, p1.png and so on, written with
            // ImageIO.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "p" + i + ".png"));
        }
    }

    static void click(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            // Idling the main looper after each click runs the work that click posted before the
            // next one.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the first shown view under root whose text is the given one. */
    public static boolean clickText(View root, String text) {
        // A subtree that is not VISIBLE is skipped. Since the search starts at root, a match is
        // only found under visible ancestors.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Climbs from the matching TextView to the nearest ancestor with a click listener. If
            // none has one, it stops at the topmost view reached.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            // Returns performClick's result, which is false when no listener ran, so the search
            // goes on to later matches.
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void deliver(Activity from, Activity child) {
        // Replays the child's result code and intent into the caller, using the child's own intent
        // as the request, then runs the looper so the caller handles it.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Opens the keypad from the field, presses each key in order, then confirms. For example, 1,
     * 2, point, 5 enters 12.5, shown later as ￥12.50.
     */
    static void keypad(Activity a, int field, int... keys) {
        click(a, field);
        click(a, keys);
        click(a, R.id.btn_sure_keyboard);
    }

    static void pickLevels(Activity picker, String... names) throws Exception {
        int[] lists = {R.id.lv1_publish_class_activity, R.id.lv2_publish_class_activity, R.id.lv3_publish_class_activity};
        for (int level = 0; level < names.length; level++) {
            ListView lv = (ListView) picker.findViewById(lists[level]);
            // Each level's list appears only after the previous pick and its data load, so each
            // waits for a visible list with a non-empty adapter.
            waitFor(() -> lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
            int at = 0;
            // Finds the position whose row text matches by building each row view from the
            // adapter, reading the text view id for that level.
            while (!names[level].equals(((TextView) lv.getAdapter().getView(at, null, lv).findViewById(
                    new int[]{R.id.tv_item1_publish_class, R.id.tv_item2_publish_class, R.id.tv_item3_publish_class}[level])).getText().toString())) {
                at++;
            }
            // The clicked position is also passed as the item id, and no row view is given.
            lv.performItemClick(null, at, at);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Returns only after the picker has finished following the last level picked.
        waitFor(picker::isFinishing);
    }

    /**
     * True once the grid holds at least count cells and none of the first count shows the waiting
     * or failure overlay. Cells are rebuilt from the adapter, not read from the screen.
     */
    static boolean uploaded(Activity a, int count) {
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.gv_pic_up_release);
        if (grid.getAdapter().getCount() < count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (cell.findViewById(R.id.ll_wait).getVisibility() == View.VISIBLE
                    || cell.findViewById(R.id.ll_failure_to_add).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void publishAProductFillsEveryFieldAndTheItemIsOnTheServer() throws Exception {
        String me = login("13900000001");
        server.add("users", "userId", "7001", "loginId", "13900007001", "name", "客户甲", "parentId", me);
        // The three gallery pictures become the item's pictures: one main image and two in
        // imgUrlList.
        pictures(3);
        Activity a = Robolectric.buildActivity(ReleaseGoodsActivity.class, new Intent()).setup().get();
        ((TextView) a.findViewById(R.id.et_title)).setText("保温杯");
        ((TextView) a.findViewById(R.id.et_voice_text)).setText("不锈钢保温杯");

        click(a, R.id.tv_uploading);
        // tv_picture in the chooser dialog starts the picture screen, whose result is handed
        // straight back to the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        deliver(a, follow(a));
        waitFor(() -> uploaded(a, 3));

        // Keys 1 2 . 5 set the price to 12.50, then 1 0 0 sets stock to 100, and 5 sets the
        // minimum exchange count.
        keypad(a, R.id.tv_setting, R.id.et_1_input_release, R.id.et_2_input_release, R.id.et_point_input_release, R.id.et_5_input_release);
        keypad(a, R.id.tv_stock_amount_text, R.id.et_1_input_release, R.id.et_0_input_release, R.id.et_0_input_release);
        keypad(a, R.id.tv_start_exchange_text, R.id.et_5_input_release);
        click(a, R.id.ll_unit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 2 in the unit list shows as 箱 and is stored as unitId 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(a, R.id.ll_produced_date);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(a, R.id.ll_expiration_date);
        // rb_null sets the shelf life to 永久. The production date keeps the date dialog's default,
        // which the assertion masks as D.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_null).performClick();

        click(a, R.id.tv_type_choose);
        // The path 日用百货, 家居用品, 厨具 is stored as 1/11/112, and the demand pick 坚果 is stored as
        // demandId 211.
        pickLevels(follow(a), "日用百货", "家居用品", "厨具");
        click(a, R.id.tv_needs_choose);
        pickLevels(follow(a), "食品酒水", "休闲零食", "坚果");
        click(a, R.id.tv_select_user);
        Activity clients = follow(a);
        RecyclerView rows = (RecyclerView) clients.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() > 0);
        // Picking client 13900007001, whose parentId is this user, makes that client's id 7001 the
        // item's userId.
        clickText(rows, "13900007001");
        click(a, R.id.ll_cities);
        Activity city = follow(a);
        for (String place : new String[]{"浙江省", "金华市", "义乌市"}) {
            // Each level is clicked once its name appears, and the three names are stored as
            // 330000/330700/330782.
            waitFor(() -> clickText(city.getWindow().getDecorView(), place));
        }
        deliver(a, city);

        assertTrue(texts(a.getWindow().getDecorView()).contains("保温杯\n3\n/30\n不锈钢保温杯\n主图\n"));
        // Dates are replaced by D because the production date depends on the day the test runs. In
        // the line above, 3 and /30 follow the three-character title.
        assertTrue(texts(a.getWindow().getDecorView()).replaceAll("\\d{4}-\\d\\d-\\d\\d", "D").contains("产品分类\n厨具\n换物价\n￥12.50\n起换量\n5\n库存量\n100\n商品单位\n箱\n"
                + "保质期\n永久\n生产日期\nD\n所属地区\n浙江省 金华市 义乌市\n交换需求\n坚果\n所属客户\n13900007001\n"));

        click(a, R.id.tv_release);
        waitFor(a::isFinishing);
        assertEquals("产品发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> item = server.find("items", "name", "保温杯");
        // The fields are joined in one string so a single comparison checks owner, description,
        // price, category path, demand, counts, unit, shelf life and region.
        assertEquals("7001 不锈钢保温杯 12.50 1/11/112 211 坚果 5 100 3 永久 330000/330700/330782", String.format("%s %s %s %s/%s/%s %s %s %s %s %s %s %s/%s/%s",
                item.get("userId"), item.get("mobileDesc"), item.get("price"), item.get("itemCategoryId1"), item.get("itemCategoryId2"),
                item.get("itemCategoryId3"), item.get("demandId"), item.get("demandName"), item.get("minExchangeCount"), item.get("stock"),
                item.get("unitId"), item.get("shelfTime"), item.get("provinceId"), item.get("cityId"), item.get("areaId")));
        assertTrue(server.file((String) item.get("mainImgUrl")).length > 0);
        // The first picture became mainImgUrl, with bytes on the server, and the other two are in
        // imgUrlList.
        assertEquals(2, ((List<?>) item.get("imgUrlList")).size());
    }

    @Test
    public void editAProductFillsTheFormFromTheServerAndSavesItBack() throws Exception {
        String me = login("13900000005");
        String base = server.url() + "/img/";
        Map<String, Object> item = server.add("items", "itemId", "8801", "userId", me, "creator", me, "status", "1", "browseNum", "0",
                "name", "旧台灯", "mobileDesc", "护眼台灯", "price", "30.00", "mainImgUrl", base + "a.png",
                "imgUrlList", new java.util.ArrayList<>(java.util.Arrays.asList(base + "b.png", base + "c.png")), "videoUrlList", new java.util.ArrayList<>(),
                "itemCategoryId1", "3", "itemCategoryId2", "31", "itemCategoryId3", "311", "demandId", "221", "demandName", "白酒",
                "minExchangeCount", "1", "stock", "9", "unitId", "1", "shelfTime", "永久", "productTime", "2020-01-02",
                "provinceId", "110000", "cityId", "110100", "areaId", "110105");
        // An itemId extra opens the form in edit mode, filled from the server's record 8801.
        Activity a = Robolectric.buildActivity(ReleaseGoodsActivity.class, new Intent().putExtra("itemId", "8801")).setup().get();
        waitFor(() -> "旧台灯".equals(((TextView) a.findViewById(R.id.et_title)).getText().toString()));
        // Category 311 shows as 充电器, unit 1 as 个, and region 110000/110100/110105 as 北京市 北京市 朝阳区.
        assertTrue(texts(a.getWindow().getDecorView()).contains("充电器\n换物价\n￥30.00\n起换量\n1\n库存量\n9\n商品单位\n个\n保质期\n永久\n"
                + "生产日期\n2020-01-02\n所属地区\n北京市 北京市 朝阳区\n交换需求\n白酒\n所属客户\n13900000005\n"));
        ((TextView) a.findViewById(R.id.et_title)).setText("新台灯");
        // Keys 2 and 5 replace the loaded price, giving 25.00.
        keypad(a, R.id.tv_setting, R.id.et_2_input_release, R.id.et_5_input_release);
        click(a, R.id.tv_release);
        waitFor(a::isFinishing);
        assertEquals("产品发布成功", ShadowToast.getTextOfLatestToast());
        // The record the test added is updated in place: name and price change, while the
        // category, demand and picture URLs keep their loaded values.
        assertEquals("新台灯 25.00 311 221 " + base + "a.png " + java.util.Arrays.asList(base + "b.png", base + "c.png"), item.get("name") + " "
                + item.get("price") + " " + item.get("itemCategoryId3") + " " + item.get("demandId") + " " + item.get("mainImgUrl") + " " + item.get("imgUrlList"));
        // Only one item 8801 exists afterwards, so saving updated the record instead of adding a
        // second.
        assertEquals(1, server.table("items").stream().filter(i -> "8801".equals(i.get("itemId"))).count());
    }
}
