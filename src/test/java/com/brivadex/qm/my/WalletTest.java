/*
 * Tests the wallet, balance, recharge, withdrawal and bill screens for a user whose balance reads
 * 300, checking toasts, the booking state's payments and balance(). withdrawScreen and ask carry
 * the common path: open the balance, go on to the withdrawal screen, let its data load, then enter
 * an amount and confirm. Tests that must get past the pay checks call passAllPayGates first, and
 * the gate test leaves it out. A payment record appears at confirmation, and its SMS code is
 * entered on RecBindCNumActivity before any balance change is checked.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.balance;
import static com.brivadex.qm.my.MyTestSupport.follow;
import static com.brivadex.qm.my.MyTestSupport.lastPayment;
import static com.brivadex.qm.my.MyTestSupport.next;
import static com.brivadex.qm.my.MyTestSupport.open;
import static com.brivadex.qm.my.MyTestSupport.passAllPayGates;
import static com.brivadex.qm.my.MyTestSupport.state;
import static com.brivadex.qm.my.MyTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.brivadex.qm.R;
import com.brivadex.qm.booking.ui.PayOrderActivity;
import com.brivadex.qm.my.ui.MyBalanceActivity;
import com.brivadex.qm.my.ui.MyBillActivity;
import com.brivadex.qm.my.ui.RecBindCNumActivity;
import com.brivadex.qm.my.ui.RechargeGetCashActivity;
import com.brivadex.qm.my.ui.WalletActivity;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** Wallet and balance, recharge (by card: stays unpaid), withdrawal with its gates and SMS step, bills. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    /**
     * Waits for the 300 balance before tapping withdraw, so the follow-on screen is reached from a
     * loaded balance.
     */
    private static RechargeGetCashActivity withdrawScreen() {
        MyBalanceActivity balanceScreen = open(MyBalanceActivity.class, new Intent());
        waitForText(balanceScreen.findViewById(R.id.tv_mybalance_money), "300");
        balanceScreen.findViewById(R.id.btn_my_balance_getcash).performClick();
        RechargeGetCashActivity screen = follow(RechargeGetCashActivity.class, next(balanceScreen));
        Loop.idleFor(1500);                                          // pay info, balance and the default card
        return screen;
    }

    /**
     * Types the amount, confirms and idles, so that the caller can then check for a toast, a
     * payment record or a started screen.
     */
    private static void ask(RechargeGetCashActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.etv_recharge_money_sum)).setText(amount);
        screen.findViewById(R.id.btn_recharge_sure).performClick();
        Loop.idleFor(800);
    }

    @Test
    public void walletShowsTheBalance() {
        WalletActivity wallet = open(WalletActivity.class, new Intent());
        waitForText(wallet.findViewById(R.id.tv_wallet_balance_amount), "300");
    }

    @Test
    public void withdrawalPassesEveryGateAndTheSmsCodeTakesItOffTheBalance() throws Exception {
        passAllPayGates();
        RechargeGetCashActivity screen = withdrawScreen();
        ask(screen, "500");                                          // more than the 300 held
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.getcash_sum_more_than_balance)));
        // A refused amount creates no payment record.
        assertEquals(0, state("booking").getAsJsonArray("payments").size());

        ask(screen, "120");
        // Asking for 120 of the 300 creates one withdraw payment. Entering its code on the SMS
        // screen turns it to success and leaves 180 (300 − 120), which the bill list must then
        // show as -120.00.
        Loop.until(() -> state("booking").getAsJsonArray("payments").size() == 1, 8000);
        Loop.idleFor(300);
        assertEquals("withdraw", lastPayment().get("kind").getAsString());
        RecBindCNumActivity sms = follow(RecBindCNumActivity.class, next(screen));
        ((EditText) sms.findViewById(R.id.inputview_pay_view)).setText(lastPayment().get("code").getAsString());
        sms.findViewById(R.id.tv_bind_card_send_sure).performClick();
        Loop.until(() -> "success".equals(lastPayment().get("status").getAsString()), 8000);
        assertEquals(180.0, balance(), 0.001);

        MyBillActivity bills = open(MyBillActivity.class, new Intent());
        waitForText(bills.findViewById(R.id.recyclerview_my_bill), "-120.00");
    }

    @Test
    public void withdrawalStopsAtTheFirstMissingGate() {
        RechargeGetCashActivity screen = withdrawScreen();
        ask(screen, "1");                                            // at most 1 is refused before any gate
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.gecash_money_cannot_lest_than_1)));
        ask(screen, "50");                                           // face not verified yet: a tip, no withdrawal
        assertEquals(0, state("booking").getAsJsonArray("payments").size());
        // Nothing was started: next returns null.
        assertNull(next(screen));
    }

    @Test
    public void rechargeByCardStaysUnpaidAndTheBalanceDoesNotGrow() throws Exception {
        passAllPayGates();
        MyBalanceActivity balanceScreen = open(MyBalanceActivity.class, new Intent());
        balanceScreen.findViewById(R.id.btn_my_balance_recharge).performClick();
        RechargeGetCashActivity screen = follow(RechargeGetCashActivity.class, next(balanceScreen));
        Loop.idleFor(1500);
        ask(screen, "80");
        PayOrderActivity cashier = follow(PayOrderActivity.class, next(screen));
        // The cashier must show the 80 recharge before its methods are read.
        waitForText(cashier.findViewById(R.id.tv_pay_order_money), "80");
        ExpandableListView methods = cashier.findViewById(R.id.expandablelistview_pay_method);
        // Waits until the method list has four groups, so the card can be picked by flat position,
        // computed from group 0, child 0.
        Loop.until(() -> methods.getExpandableListAdapter() != null && methods.getExpandableListAdapter().getGroupCount() == 4, 8000);
        Loop.idleFor(500);                                           // no balance method for a recharge
        int card = methods.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));   // quick pay, card1
        methods.performItemClick(new View(cashier), card, 0);
        cashier.findViewById(R.id.btn_pay_now).performClick();
        Loop.until(() -> state("booking").getAsJsonArray("payments").size() == 1, 8000);
        Loop.idleFor(300);
        // The recharge creates a deposit payment, but the balance stays at 300 before the SMS
        // step.
        assertEquals("deposit", lastPayment().get("kind").getAsString());
        assertEquals(300.0, balance(), 0.001);                       // nothing until the SMS code

        // the bank, an outside provider, never reports the card charged: the recharge stays unpaid and the screen says so
        RecBindCNumActivity sms = follow(RecBindCNumActivity.class, next(cashier));
        ((EditText) sms.findViewById(R.id.inputview_pay_view)).setText(lastPayment().get("code").getAsString());
        sms.findViewById(R.id.tv_bind_card_send_sure).performClick();
        Loop.until(() -> ShadowToast.showedToast("waiting for the bank to charge the card"), 8000);
        // After the code the payment stays at wait and the balance at 300; nothing further starts,
        // and the SMS screen stays open.
        assertEquals("wait", lastPayment().get("status").getAsString());
        assertEquals(300.0, balance(), 0.001);
        assertNull(next(sms));
        assertFalse(sms.isFinishing());
    }

    @Test
    public void aRechargeOfZeroIsRefused() throws Exception {
        passAllPayGates();
        MyBalanceActivity balanceScreen = open(MyBalanceActivity.class, new Intent());
        balanceScreen.findViewById(R.id.btn_my_balance_recharge).performClick();
        RechargeGetCashActivity screen = follow(RechargeGetCashActivity.class, next(balanceScreen));
        Loop.idleFor(1500);
        // An amount of 0 is refused with the please_input_amount toast, and no cashier is started.
        ask(screen, "0");
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.please_input_amount)));
        assertNull(next(screen));
    }

    @Test
    public void theWithdrawalScreenLeavesTheDefaultTimeZone() {
        // Sets UTC as the default before the screen opens, then requires the default to still be
        // UTC afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        withdrawScreen();
        assertEquals("UTC", TimeZone.getDefault().getID());
    }
}
