/*
 * Tests the QR code screen. It shows the signed-in user's id and loads a code image from the test
 * server through Glide, and that image must decode with ZXing to the server's invitation link for
 * the user. With an unknown userId stored, opening the screen instead shows a not-found toast.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class QRCodeTest extends AppTestBase {

    @Test
    public void myQrCodeFromServer() throws Exception {
        Map<String, Object> u = signIn("13800000901");
        Activity a = Robolectric.setupActivity(QRCodeActivity.class);
        assertEquals("我的二维码", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(u.get("userId"), ((TextView) a.findViewById(R.id.tv_auth)).getText().toString());
        ImageView img = (ImageView) a.findViewById(R.id.img_quick_mark);
        // the code image from the server replaces the placeholder (cross-faded)
        waitFor(() -> {
            // Each check idles 50 ms so Glide's load and any cross-fade can move on. Either
            // drawable type means the placeholder has been replaced.
            idleFor(50);
            return img.getDrawable() instanceof GlideBitmapDrawable || img.getDrawable() instanceof TransitionDrawable;
        });
        // the code shown reads as the user's invitation link (read as the whole image: a code
        // scaled to fill it exactly can miss the finder search, depending on the server's port)
        Bitmap code = ((GlideBitmapDrawable) (img.getDrawable() instanceof TransitionDrawable
                ? ((TransitionDrawable) img.getDrawable()).getDrawable(1) : img.getDrawable()).getCurrent()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row, with stride equal to width, into the
        // array RGBLuminanceSource reads. With a cross-fade still in place, layer 1 of the
        // TransitionDrawable holds the loaded image.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(server.url() + "/download/toPromise?userId=" + u.get("userId"), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());

        // Overwriting the stored userId makes the next QRCodeActivity ask the server for a user it
        // does not have.
        PrefUtils.putString(a, "userId", "nobody");
        Robolectric.setupActivity(QRCodeActivity.class);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
