/*
 * Drives the add-shipment screen end to end under Robolectric. One test picks goods, a courier and
 * a scanned waybill number through the screens the form opens, submits, and checks the row the
 * server stored. The other presses submit on an empty form, repairs one fault after each press and
 * checks every toast in turn. The barcode helper must run before the scan button is pressed,
 * because the scan screen reads the newest picture in the public pictures folder.
 */
package com.i1515.ywtx_yiwushi.logistics;

import com.i1515.ywtx_yiwushi.AppTestBase;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.scan.CommonScanActivity;
import com.i1515.ywtx_yiwushi.view.SideBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddLogisticsTest extends AppTestBase {

    /** A photo of a tracking-number barcode, the newest in the pictures folder the scanner stand-in reads. */
    static void photographBarcode(String number) throws Exception {
        // The number becomes a 400 by 120 Code 128 matrix, drawn one image pixel per matrix cell.
        BitMatrix bars = new Code128Writer().encode(number, BarcodeFormat.CODE_128, 400, 120);
        BufferedImage img = new BufferedImage(440, 160, BufferedImage.TYPE_INT_RGB);
        // Each pixel inside the 20-pixel white border copies the matrix cell offset by 20 on both
        // axes, so image (20, 20) shows cell (0, 0) and image (419, 139) shows cell (399, 119);
        // black where the cell is set, white elsewhere.
        for (int y = 0; y < 160; y++)
            for (int x = 0; x < 440; x++)
                img.setRGB(x, y, x >= 20 && x < 420 && y >= 20 && y < 140 && bars.get(x - 20, y - 20) ? 0 : 0xFFFFFF);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file name is fixed, so a second call overwrites the picture instead of adding
        // another.
        ImageIO.write(img, "png", new File(dir, "waybill.png"));
    }

    @Test
    public void addsShipmentWithPickedGoodsCourierByLetterAndScannedNumber() throws Exception {
        String me = (String) signIn(null).get("userId");
        // The signed-in user owns exactly this one published item, which is why the goods list is
        // expected to hold a single row.
        String itemId = (String) item("旧茶壶", "88", "", me, "1").get("itemId");
        AddLogisticsActivity add = Robolectric.buildActivity(AddLogisticsActivity.class).setup().get();
        assertTrue(texts(add.getWindow().getDecorView()).startsWith("添加物流信息\n"));

        add.findViewById(R.id.tv_goods_select).performClick();
        SelectGoodsActivity goods = (SelectGoodsActivity) follow(add);
        RecyclerView list = (RecyclerView) goods.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("旧茶壶\n￥88\n", texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        assertTrue(goods.isFinishing());
        assertEquals("旧茶壶", ((TextView) add.findViewById(R.id.tv_goods_select)).getText().toString());
        assertEquals("￥88", ((TextView) add.findViewById(R.id.tv_goods_price)).getText().toString());

        add.findViewById(R.id.tv_select_company).performClick();
        SelectLogisticsActivity couriers = (SelectLogisticsActivity) follow(add);
        ListView rows = (ListView) couriers.findViewById(R.id.listview);
        // Both the adapter and all seven courier rows must exist before the text dump is compared.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 7);
        assertEquals("选择物流公司\nD\n德邦物流\nE\nEMS\nS\n顺丰速运\n申通快递\nY\n圆通速递\n韵达快递\nZ\n中通快递\n",
                texts(couriers.getWindow().getDecorView()));
        SideBar bar = (SideBar) couriers.findViewById(R.id.sidebar);
        long t = SystemClock.uptimeMillis();
        // A touch at height × 24.5 / 27 lands in the middle of the 25th of 27 equal slots, which
        // this sidebar maps to Y.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 24.5f / 27, 0));
        assertEquals("Y", ((TextView) couriers.findViewById(R.id.dialog)).getText().toString());
        // Position 4 counts the couriers in list order: 0 德邦物流, 1 EMS, 2 顺丰速运, 3 申通快递, 4 圆通速递.
        assertEquals(4, rows.getSelectedItemPosition());
        rows.getChildAt(4).findViewById(R.id.rl_item_gen).performClick();
        assertTrue(couriers.isFinishing());
        assertEquals("圆通速递", ((TextView) add.findViewById(R.id.tv_select_company)).getText().toString());

        photographBarcode("YT9876543210");
        add.findViewById(R.id.img_scan).performClick();
        CommonScanActivity scan = (CommonScanActivity) follow(add);
        // The scan screen has already finished by this point, having written the decoded number
        // into the waybill field.
        assertTrue(scan.isFinishing());
        assertEquals("YT9876543210", ((EditText) add.findViewById(R.id.et_logistics)).getText().toString());

        ((EditText) add.findViewById(R.id.et_goods_numb)).setText("2");
        add.findViewById(R.id.tv_submit).performClick();
        waitFor(add::isFinishing);
        Map<String, Object> row = server.find("logistics", "mailNo", "YT9876543210");
        // 圆通速递 is stored under the courier code YTO, and the count typed above arrives as 2.
        assertEquals(me + " " + itemId + " 2 YTO", row.get("userId") + " " + row.get("itemId") + " " + row.get("itemCount") + " " + row.get("logisticCode"));
    }

    @Test
    public void submitChecksGoodsCountNumberAndCourierInThatOrderThenTheServerSays() throws Exception {
        signIn(null);
        AddLogisticsActivity add = Robolectric.buildActivity(AddLogisticsActivity.class).setup().get();
        EventLogistics courier = new EventLogistics("", "", "", "");
        courier.setLogisticCode("NONE");
        // Each step pairs the toast expected from one press of submit with the fix applied
        // afterwards: a posted goods event, an id of a field to fill with "1", a posted courier
        // event, or null for the last press, which the server refuses.
        Object[][] steps = {{new EventLogistics("", "壶", "8", "I0"), "请选择商品"}, {R.id.et_goods_numb, "请输入数量"},
                {R.id.et_logistics, "请输入物流单号"}, {courier, "请选择物流公司"}, {null, "商品不存在"}};
        for (Object[] step : steps) {
            add.findViewById(R.id.tv_submit).performClick();
            // Compares with the latest toast only, so each press must produce its own new message
            // before the loop moves on.
            waitFor(() -> step[1].equals(ShadowToast.getTextOfLatestToast()));
            // Integer entries are field ids filled with "1". Other non-null entries are posted on
            // the default EventBus, where the screen takes them as the chosen goods or courier.
            if (step[0] instanceof Integer) ((EditText) add.findViewById((Integer) step[0])).setText("1");
            else if (step[0] != null) EventBus.getDefault().post(step[0]);
        }
        // The screen stays open because the server refused goods it does not know.
        assertFalse(add.isFinishing());
    }
}
