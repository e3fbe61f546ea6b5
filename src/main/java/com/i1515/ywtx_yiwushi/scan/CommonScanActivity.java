// Stand-in for the camera scanner: frames come from the newest image in the device's pictures folder.
package com.i1515.ywtx_yiwushi.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.logistics.EventLogistics;
import com.i1515.ywtx_yiwushi.scan.zxing.ScanListener;
import com.i1515.ywtx_yiwushi.scan.zxing.utils.Constant;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫描物流单号，结果通过 EventLogistics 交给 AddLogisticsActivity
 */
public class CommonScanActivity extends AppCompatActivity implements ScanListener {

    private static final String TAG = "CommonScanActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_scan);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Decoding runs synchronously during onCreate, and both result paths finish the activity,
        // so the screen closes as soon as decoding ends.
        scan();
    }

    /**
     * Picks the most recently modified file in the public pictures directory, decodes it and runs
     * ZXing over its pixels. Success goes to scanResult, while any Exception or OutOfMemoryError
     * goes to scanError.
     */
    private void scan() {
        try {
            File newest = null;
            // listFiles returns null when the directory is missing or unreadable, which is treated
            // as having no files.
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Directories are skipped; on equal timestamps the earlier-listed file wins
                    // because the comparison is strict.
                    if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                        newest = file;
                    }
                }
            }
            if (newest == null) {
                throw new FileNotFoundException("no picture");
            }
            // For a file that is not a decodable image, decodeFile returns null and the next line
            // throws NullPointerException, which the catch routes to scanError.
            Bitmap bitmap = BitmapFactory.decodeFile(newest.getAbsolutePath());
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel with a row stride equal to the width, as RGBLuminanceSource
            // expects; a 4000x3000 picture needs 12,000,000 ints, about 48 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            // Any mode other than barcode or QR, including the all-formats default, leaves
            // POSSIBLE_FORMATS unset, so the reader tries every format it supports.
            int mode = getIntent().getIntExtra(Constant.REQUEST_SCAN_MODE, Constant.REQUEST_SCAN_MODE_ALL_MODE);
            if (mode == Constant.REQUEST_SCAN_MODE_BARCODE_MODE) {
                hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.ITF));
            } else if (mode == Constant.REQUEST_SCAN_MODE_QRCODE_MODE) {
                hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
            }
            // ZXing throws NotFoundException when no code is found, and that ends in scanError.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
            scanResult(result, null);
        } catch (Exception e) {
            scanError(e);
        } catch (OutOfMemoryError e) {
            scanError(new Exception(e));
        }
    }

    @Override
    public void scanResult(Result rawResult, Bundle bundle) {
        // Only the decoded text is sent; the other three event fields are empty strings.
        EventBus.getDefault().post(new EventLogistics(rawResult.getText(), "", "", ""));
        finish();
    }

    @Override
    public void scanError(Exception e) {
        LogUtil.Logi(TAG, e.toString());
        ToastUtils.Show(this, "未识别到单号，请手动输入");
        finish();
    }
}
