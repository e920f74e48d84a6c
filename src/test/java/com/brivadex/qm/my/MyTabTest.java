/*
 * Hosts the my-tab fragment in a bare FragmentActivity and checks what it shows for the plain user
 * and for the merchant. It covers the name and level header, the bean and card counts, which of
 * the business block and the merchant sign-up row is visible, and that the pay row starts the pay
 * screen. The checks poll because the fragment fills its views from backend answers.
 */
package com.brivadex.qm.my;

import static com.brivadex.qm.my.MyTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivadex.qm.R;
import com.brivadex.qm.my.ui.PayActivity;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The my tab's header, bean and card counts, the merchant rows by role, and a row opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() {
        MyTestSupport.user();
    }

    /**
     * commitNow adds the fragment synchronously, so its views exist when the host is returned.
     */
    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        return host;
    }

    @Test
    public void headerCountsAndTheWalletRow() {
        FragmentActivity host = host();
        View root = host.findViewById(android.R.id.content);
        // Waits for the plain user's name and level, as the backend's reset data provides them.
        Loop.until(() -> texts(root).contains("测试用户") && texts(root).contains("Lv1"), 8000);
        // A bean count of 50 and a card count of 2 are what the reset backend reports for the
        // plain user.
        Loop.until(() -> "50".equals(((android.widget.TextView) host.findViewById(R.id.tv_my_bean_count)).getText().toString())
                && "2".equals(((android.widget.TextView) host.findViewById(R.id.tv_my_card_count)).getText().toString()), 8000);
        // A plain user gets the merchant sign-up row and not the business block.
        assertEquals(View.GONE, host.findViewById(R.id.layout_my_business).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rlayout_my_merchant_entry).getVisibility());

        Loop.idleFor(1100);                                         // past the app's fast-click guard
        host.findViewById(R.id.rlayout_my_pay).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMerchantSeesTheBusinessRowsInsteadOfTheSignUp() {
        // The login must switch before host() is called, because the fragment loads its data as
        // soon as it is added.
        AppSession.loginAsMerchant();
        FragmentActivity host = host();
        Loop.until(() -> host.findViewById(R.id.layout_my_business).getVisibility() == View.VISIBLE, 8000);
        assertEquals(View.VISIBLE, host.findViewById(R.id.rlayout_my_shop_business).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rlayout_my_merchant_entry).getVisibility());
    }
}
