/*
 * Checks, under Robolectric, the customer-service loader started from a RemarkActivity for the
 * signed-in test user: it must end by starting another activity whose extras carry the account
 * name kefu01.
 */
package com.brivadex.qm.booking;

import static com.brivadex.qm.booking.BookingTestSupport.open;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.brivadex.qm.booking.ui.RemarkActivity;
import com.brivadex.qm.booking.util.StartCustomerServiceManager;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer-service entry opens a chat with a service account the backend lists. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Before
    public void setUp() {
        BookingTestSupport.user();
    }

    @Test
    public void chatOpensWithTheListedServiceAccount() {
        RemarkActivity screen = open(RemarkActivity.class, new Intent());
        // The result is not checked at once; the next line polls, with an 8000 bound, until an
        // activity start is recorded on the screen.
        StartCustomerServiceManager.getIntance().startLoadCustomerService(screen);
        BookingTestSupport.until(() -> shadowOf(screen).peekNextStartedActivity() != null, 8000);
        Bundle extras = shadowOf(screen).getNextStartedActivity().getExtras();
        boolean names = false;
        // Every extra is compared by its string form, so the test passes whichever key carries
        // kefu01.
        for (String key : extras.keySet()) {
            names |= "kefu01".equals(String.valueOf(extras.get(key)));
        }
        assertTrue("chat with kefu01", names);
    }
}
