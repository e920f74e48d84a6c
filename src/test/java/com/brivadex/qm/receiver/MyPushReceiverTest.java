/*
 * Robolectric tests that send the JPush notification-opened broadcast, with a JSON extras payload,
 * to the app's own package. They then run the main looper and check which activity the receiver
 * started. A payload of type "1" must open BusiOrderManaActivity with the payload's merchant id.
 * Type "0" and text that is not JSON must start nothing.
 */
package com.brivadex.qm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brivadex.qm.business.ui.BusiOrderManaActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a push notification about an order opens the merchant's orders. */
@RunWith(RobolectricTestRunner.class)
public class MyPushReceiverTest {

    /**
     * Package and category are both set to the app's package name so the broadcast reaches the
     * app's own receiver.
     */
    private static Intent opened(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    @Test
    public void newOrderNotificationOpensTheMerchantsOrders() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("{\"type\":\"1\",\"merchantId\":\"m9\",\"userOrderId\":\"o1\"}"));
        // Idling the main looper lets the receiver run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BusiOrderManaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m9", started.getStringExtra("MerchantId"));
        assertEquals(2, started.getIntExtra("OrderTipType", 0));
    }

    @Test
    public void otherNotificationsOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("{\"type\":\"0\",\"merchantId\":\"m9\",\"userOrderId\":\"o1\"}"));
        app.sendBroadcast(opened("not json"));
        shadowOf(Looper.getMainLooper()).idle();
        // Null means neither broadcast started an activity, and the text that is not JSON did not
        // make the receiver throw.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
