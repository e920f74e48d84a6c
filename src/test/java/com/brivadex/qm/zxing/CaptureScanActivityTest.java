package com.brivadex.qm.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.MerchantPaysActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: a scanned code (as the scanner view reports it) is routed to its screen or action. */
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
        TipDialog ask = (TipDialog) ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_tip_sure).performClick();
        Loop.idleFor(100);

        // the scanner's presenter sends the write-off; its answer is shown (result dialog or the server's message)
        Loop.until(() -> ShadowDialog.getLatestDialog() != ask || ShadowToast.getLatestToast() != null, 10000);
        assertTrue(ShadowDialog.getLatestDialog() != ask || ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void unknownTextShowsTheUnusableCodeDialog() {
        CaptureScanActivity scan = Robolectric.buildActivity(CaptureScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess("hello");
        TipDialog dialog = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }
}
