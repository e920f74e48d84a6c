/*
 * Drives card binding against the test backend. BindBankCardActivity looks up the bank from the
 * typed number after a delay, and submitting records a card application with its SMS code in the
 * "my" state. BindCardVerCodeActivity confirms with that code, which adds a card to the "booking"
 * state. Lookups and requests finish asynchronously, so the tests advance the looper clock by
 * three seconds and then poll or wait fixed times. The last test checks that a number whose lookup
 * fails is not sent with the bank found for an earlier number.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.api;
import static com.brivadex.qm.my.MyTestSupport.follow;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.state;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brivadex.qm.R;
import com.brivadex.qm.my.ui.BankCardListActivity;
import com.brivadex.qm.my.ui.BindBankCardActivity;
import com.brivadex.qm.my.ui.BindCardVerCodeActivity;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** The bank card list, binding a typed card with the SMS code, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    /**
     * The reset backend holds one card, so a successful bind makes two.
     */
    private static JsonArray cards() {
        return state("booking").getAsJsonArray("bankCards");
    }

    @Test
    public void listBindAndUnbind() throws Exception {
        BankCardListActivity list = open(BankCardListActivity.class, new Intent());
        // The list screen shows the existing card's number.
        waitForText(list.getWindow().getDecorView(), "6222020000001234");

        BindBankCardActivity bind = open(BindBankCardActivity.class, new Intent());
        // Fixed wait for the bind screen's first requests to settle before typing.
        Loop.idleFor(800);
        bind.findViewById(R.id.layout_bind_bank_take_photo).performClick();   // no OCR here: the number is typed
        // The photo tap starts no screen here.
        assertNull(next(bind));
        ((EditText) bind.findViewById(R.id.etv_bind_card_number)).setText("6217001234567890123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));        // the app's debounced card lookup
        // Polls until the looked-up bank name appears in the card type field.
        Loop.until(() -> ((android.widget.TextView) bind.findViewById(R.id.tv_bind_card_type)).getText().toString().contains("CCB"), 8000);
        ((EditText) bind.findViewById(R.id.etv_bind_card_phone)).setText("13800000001");
        bind.findViewById(R.id.btn_bind_card_bind).performClick();
        // The bind tap has stored exactly one application with its code.
        Loop.until(() -> state("my").getAsJsonArray("cardApplies").size() == 1, 8000);
        Loop.idleFor(300);

        // next returns the intent the bind screen started, and follow builds the code screen from
        // it.
        BindCardVerCodeActivity code = follow(BindCardVerCodeActivity.class, next(bind));
        ((EditText) code.findViewById(R.id.etv_bind_card_ver_code)).setText(
                state("my").getAsJsonArray("cardApplies").get(0).getAsJsonObject().get("code").getAsString());
        code.findViewById(R.id.tv_bind_bankcard_send_sure).performClick();
        Loop.until(() -> cards().size() == 2, 8000);
        // The new card is appended after the existing one.
        assertEquals("6217001234567890123", cards().get(1).getAsJsonObject().get("cardNo").getAsString());

        // Unbinds through the API directly rather than through a screen.
        api().unbindBankCard(Collections.singletonMap("id", "card1")).execute();
        assertEquals(1, cards().size());
        // The card left is the new one, so "card1" was the existing card.
        assertEquals("CCB", cards().get(0).getAsJsonObject().get("bankName").getAsString());
    }

    @Test
    public void aWrongCodeBindsNothing() {
        BindBankCardActivity bind = open(BindBankCardActivity.class, new Intent());
        Loop.idleFor(800);
        ((EditText) bind.findViewById(R.id.etv_bind_card_number)).setText("6217001234567890123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Loop.until(() -> ((android.widget.TextView) bind.findViewById(R.id.tv_bind_card_type)).getText().toString().contains("CCB"), 8000);
        ((EditText) bind.findViewById(R.id.etv_bind_card_phone)).setText("13800000001");
        bind.findViewById(R.id.btn_bind_card_bind).performClick();
        Loop.until(() -> state("my").getAsJsonArray("cardApplies").size() == 1, 8000);
        Loop.idleFor(300);
        BindCardVerCodeActivity code = follow(BindCardVerCodeActivity.class, next(bind));
        String right = state("my").getAsJsonArray("cardApplies").get(0).getAsJsonObject().get("code").getAsString();
        ((EditText) code.findViewById(R.id.etv_bind_card_ver_code)).setText("000000".equals(right) ? "111111" : "000000");
        code.findViewById(R.id.tv_bind_bankcard_send_sure).performClick();
        // No reply is awaited; after a fixed wait the card list must still hold only the existing
        // card.
        Loop.idleFor(1500);
        assertEquals(1, cards().size());
    }

    @Test
    public void aNumberWhoseLookupFailsIsNotSentWithTheEarlierCard() {
        BindBankCardActivity bind = open(BindBankCardActivity.class, new Intent());
        Loop.idleFor(800);
        EditText number = bind.findViewById(R.id.etv_bind_card_number);
        number.setText("6217001234567890123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first number is looked up successfully before the second replaces it.
        Loop.until(() -> ((android.widget.TextView) bind.findViewById(R.id.tv_bind_card_type)).getText().toString().contains("CCB"), 8000);
        number.setText("9999001234567890123");                                   // no bank has this number
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Extra time for the failed lookup's reply to reach the screen.
        Loop.idleFor(1000);
        ((EditText) bind.findViewById(R.id.etv_bind_card_phone)).setText("13800000001");
        bind.findViewById(R.id.btn_bind_card_bind).performClick();
        Loop.idleFor(1500);
        // The bind tap sent no application at all.
        assertEquals(0, state("my").getAsJsonArray("cardApplies").size());
    }
}
