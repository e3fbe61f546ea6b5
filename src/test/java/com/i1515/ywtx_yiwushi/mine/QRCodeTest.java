package com.i1515.ywtx_yiwushi.mine;

import android.app.Activity;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.AppTestBase;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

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
            idleFor(50);
            return img.getDrawable() instanceof GlideBitmapDrawable || img.getDrawable() instanceof TransitionDrawable;
        });

        PrefUtils.putString(a, "userId", "nobody");
        Robolectric.setupActivity(QRCodeActivity.class);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
