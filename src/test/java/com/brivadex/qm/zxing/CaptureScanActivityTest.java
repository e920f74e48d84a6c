/*
 * Builds CaptureScanActivity, feeds it text through onScanQRCodeSuccess or a picked image file,
 * and checks where it routes. A merchant code starts MerchantPaysActivity with the id and finishes
 * the scanner. An activity code asks for confirmation in a TipDialog, then shows the backend's
 * answer. Other text shows a dialog and starts nothing. Before each test, setUp starts and resets
 * the test backend and logs in a user.
 */
package com.brivadex.qm.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.TipDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** A scanned code (as the scanner view reports it, or read from a picked image) is routed to its screen or action. */
@RunWith(RobolectricTestRunner.class)
public class CaptureScanActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
    }

    @Test
    public void merchantCodeOpensThePaymentAndClosesTheScanner() {
        CaptureScanActivity scan = Robolectric.buildActivity(CaptureScanActivity.class).setup().get();
        // Expected trace: MerchantPaysActivity starts with MerchantId m77, the text after the last
        // colon, and the scanner finishes.
        scan.onScanQRCodeSuccess("qmyy:0:m77");

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(MerchantPaysActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m77", next.getStringExtra("MerchantId"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void activityCodeIsConfirmedThenWrittenOffByThePresenter() {
        CaptureScanActivity scan = Robolectric.buildActivity(CaptureScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess("qmyy:3:act-code-1");
        // The cast also asserts that the confirmation is a TipDialog.
        TipDialog ask = (TipDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_tip_sure).performClick();
        Loop.idleFor(100);

        // the scanner's presenter sends the write-off; the server's answer (no such code here) is shown
        Loop.until(() -> ShadowDialog.getLatestDialog() != ask, 10000);
        TextView answer = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tip_content);
        assertEquals("consumption code not found", answer.getText().toString());
    }

    @Test
    public void unknownTextShowsTheUnusableCodeDialog() {
        CaptureScanActivity scan = Robolectric.buildActivity(CaptureScanActivity.class).setup().get();
        // Text without the qmyy: prefix used by the other cases.
        scan.onScanQRCodeSuccess("hello");
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // null means the unusable text started no screen.
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void codeInAPickedImageIsReadAndRouted() throws Exception {
        // Encodes a merchant code into a 300 by 300 BitMatrix; each set module is painted opaque
        // black and each clear one opaque white.
        BitMatrix code = new QRCodeWriter().encode("qmyy:0:m88", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        CaptureScanActivity scan = Robolectric.buildActivity(CaptureScanActivity.class).setup().get();
        File file = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored and the file decodes to the same
            // pixels.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.capture_img_photo).performClick();
        // The photo button starts a picker for a result; the test answers it itself with
        // select_result holding the one file path.
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(file.getPath()))));

        // Routed as a scanned merchant code would be: m88 becomes MerchantId and the scanner
        // finishes.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(MerchantPaysActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m88", next.getStringExtra("MerchantId"));
        assertTrue(scan.isFinishing());
    }
}
