/*
 * Covers the pay-member type screen. Choosing enterprise and confirming must store memberType "2"
 * and start the business certification screen. That screen is then filled in credit-code mode with
 * four photos and submitted, and the stored member record is checked. A second test checks that
 * the confirmation text names the type selected last. Photo choosing is simulated by answering
 * each picker start with the path of a prepared JPEG.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.follow;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivadex.qm.R;
import com.brivadex.qm.my.ui.BusinessCerActivity;
import com.brivadex.qm.my.ui.PayTypeSelActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.TipDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the enterprise pay-member type leads to the certification, whose data the backend keeps. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    private static JsonObject member() {
        return state("booking").getAsJsonObject("payMembers").getAsJsonObject(AppSession.USER_ID);
    }

    /**
     * Keeps overwriting with each TipDialog in the shown list, so it returns the last one, or null
     * if none was shown.
     */
    private static Dialog lastTipDialog() {
        Dialog tip = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof TipDialog) {
                tip = shown;
            }
        }
        return tip;
    }

    @Test
    public void enterpriseTypeThenCertification() throws Exception {
        PayTypeSelActivity screen = open(PayTypeSelActivity.class, new Intent());
        ((RadioButton) screen.findViewById(R.id.radio_sel_pay_type_enter)).setChecked(true);
        screen.findViewById(R.id.tv_sel_pay_type_next).performClick();
        lastTipDialog().findViewById(R.id.btn_tip_sure).performClick();
        // Waits both for the stored member type and for the screen to start its next activity, so
        // next() below does not come up empty.
        Loop.until(() -> "2".equals(member().get("memberType").getAsString())
                && shadowOf(screen).peekNextStartedActivity() != null, 8000);
        Intent started = next(screen);
        assertEquals(BusinessCerActivity.class.getName(), started.getComponent().getClassName());

        // credit-code mode, chosen on its radio button: only the credit code and four photos are asked for
        System.setProperty("qm.uploadDir", new File(RuntimeEnvironment.getApplication().getCacheDir(), "uploads").getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        BusinessCerActivity cer = follow(BusinessCerActivity.class, started);
        Loop.idleFor(800);                                            // the upload token and the saved pay info
        cer.findViewById(R.id.radiob_busi_certifi_first).performClick();
        // Fields and values pair up by index, so the two arrays must stay the same length and
        // order.
        int[] fields = {R.id.etv_busi_cer_name, R.id.etv_busi_cer_address, R.id.etv_busi_cer_xinyong, R.id.etv_busi_cer_faren_name,
                R.id.etv_busi_cer_faren_number, R.id.etv_busi_cer_faren_phone, R.id.etv_busi_cer_duigong_account,
                R.id.etv_busi_cer_kaihu_bankname, R.id.etv_busi_cer_zhihang_name, R.id.etv_busi_cer_12_number,
                R.id.etv_busi_cer_in_province, R.id.etv_busi_cer_in_city};
        String[] values = {"Harbour Sports Ltd", "1 Harbour Road", "91330100MA2XXXXXX1", "Li Ming", MyTestSupport.ID_NUMBER,
                "13800000001", "6222020000000001", "ICBC", "ICBC Harbour", "102100000001", "Guangdong", "Zhuhai"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) cer.findViewById(fields[i])).setText(values[i]);
        }
        // One 64 by 64 JPEG is written once and handed back for every photo slot.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridView photos = cer.findViewById(R.id.gridv_busi_cer_photos);
        // Credit-code mode asks for exactly four photos.
        assertEquals(4, photos.getAdapter().getCount());
        for (int i = 0; i < photos.getAdapter().getCount(); i++) {
            // Tapping a slot starts the picker for a result. The result handed back lists the
            // prepared file under ImageSelector's result key.
            photos.performItemClick(null, i, i);
            Intent picker = shadowOf(cer).getNextStartedActivityForResult().intent;
            ArrayList<String> paths = new ArrayList<>();
            paths.add(picture.getPath());
            shadowOf(cer).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));    // the screen drops a second start within 0.5 s
        }
        cer.findViewById(R.id.tv_submit_busi_cer).performClick();
        // Submitting asks for confirmation in a tip dialog, and the stored member is read only
        // once the backend has a companyName.
        lastTipDialog().findViewById(R.id.btn_tip_sure).performClick();
        Loop.until(() -> member().has("companyName"), 10000);
        assertEquals("Harbour Sports Ltd", member().get("companyName").getAsString());
        // After submission the record holds authType "2" and status "1", with the company name and
        // credit code as entered.
        assertEquals("2", member().get("authType").getAsString());
        assertEquals("91330100MA2XXXXXX1", member().get("uniCredit").getAsString());
        assertEquals("1", member().get("status").getAsString());
    }

    @Test
    public void theConfirmationNamesTheTypeChosenLast() {
        PayTypeSelActivity screen = open(PayTypeSelActivity.class, new Intent());
        ((RadioButton) screen.findViewById(R.id.radio_sel_pay_type_person)).setChecked(true);
        screen.findViewById(R.id.tv_sel_pay_type_next).performClick();
        lastTipDialog().findViewById(R.id.btn_tip_cancel).performClick();           // check again
        ((RadioButton) screen.findViewById(R.id.radio_sel_pay_type_enter)).setChecked(true);
        Loop.idleFor(1100);                                                          // past the app's fast-click guard
        screen.findViewById(R.id.tv_sel_pay_type_next).performClick();
        // The expected text is the confirmation string filled with the enterprise label.
        TextView asked = lastTipDialog().findViewById(R.id.tv_dialog_tip_content);
        assertEquals(screen.getString(R.string.sure_choose_the_type_and_cannot_change_after, screen.getString(R.string.enterpise)),
                asked.getText().toString());
    }
}
