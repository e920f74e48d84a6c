package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;

import com.brivadex.qm.R;
import com.brivadex.qm.my.model.SubBusiCerInfoSubBean;
import com.brivadex.qm.my.ui.BusinessCerActivity;
import com.brivadex.qm.my.ui.PayTypeSelActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.window.dialog.TipDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: choosing the enterprise pay-member type leads to the certification, whose data the backend keeps. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    private static JsonObject member() {
        return state("booking").getAsJsonObject("payMembers").getAsJsonObject(AppSession.USER_ID);
    }

    @Test
    public void enterpriseTypeThenCertification() throws Exception {
        PayTypeSelActivity screen = open(PayTypeSelActivity.class, new Intent());
        ((RadioButton) screen.findViewById(R.id.radio_sel_pay_type_enter)).setChecked(true);
        screen.findViewById(R.id.tv_sel_pay_type_next).performClick();
        Dialog tip = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof TipDialog) {
                tip = shown;
            }
        }
        tip.findViewById(R.id.btn_tip_sure).performClick();
        Loop.until(() -> "2".equals(member().get("memberType").getAsString())
                && shadowOf(screen).peekNextStartedActivity() != null, 8000);
        assertEquals(BusinessCerActivity.class.getName(), next(screen).getComponent().getClassName());

        SubBusiCerInfoSubBean cer = new SubBusiCerInfoSubBean();
        cer.setCompanyName("Harbour Sports Ltd");
        cer.setUniCredit("91330100MA2XXXXXX1");
        api().submitBusiCerInfo(cer).execute();
        assertEquals("Harbour Sports Ltd", member().get("companyName").getAsString());
        assertEquals("1", member().get("status").getAsString());
    }
}
