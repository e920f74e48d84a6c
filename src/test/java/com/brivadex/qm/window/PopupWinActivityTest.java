/*
 * Puts one popup bean into DemoCache and shows it from a plain host Activity through
 * PopupWinStartUtil. It then builds PopupWinActivity from the intent that call started. One test
 * taps the image and expects PingAnShopMallActivity to start and the popup to finish. The other
 * advances the main looper's clock until the popup closes, then checks that a second display call
 * starts nothing.
 */
package com.brivadex.qm.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.PopupInfoBean;
import com.brivadex.qm.booking.util.PopupWinStartUtil;
import com.brivadex.qm.shopmall.ui.PingAnShopMallActivity;
import com.brivadex.qm.window.activity.PopupWinActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The ad popup of the activity screen; a tap opens its link through BannerLinkUtil, and it closes by itself. */
@RunWith(RobolectricTestRunner.class)
public class PopupWinActivityTest {

    private PopupWinActivity popup;

    @Before
    public void setUp() {
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        // showTime 5 is what the timeout test relies on: the popup is still open after 4 seconds
        // and finished after 6.
        PopupInfoBean bean = new Gson().fromJson("{\"id\":\"pop-1\",\"title\":\"商城上新\",\"url\":\"qmyy:12:1\","
                + "\"showTime\":5,\"showFrequency\":-1,\"showFlag\":[\"5\"]}", PopupInfoBean.class);
        // Collections.singletonList is immutable, so it is copied into an ArrayList before
        // DemoCache gets it.
        DemoCache.setmPopupInfoList(new ArrayList<>(Collections.singletonList(bean)));
        // As ActivitiesMomentsActivity does on resume.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The effect of this call shows up only as the intent it starts from the host, which the
        // next line reads.
        PopupWinStartUtil.displayPopupWin(host, PopupWinStartUtil.PopupWin_Location_Activity);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PopupWinActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume with that same intent, so the popup sees whatever
        // displayPopupWin put on it.
        popup = Robolectric.buildActivity(PopupWinActivity.class, started).setup().get();
    }

    @Test
    public void tapOpensTheLinkAndClosesThePopup() {
        popup.findViewById(R.id.img_popup_win_icon).performClick();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(PingAnShopMallActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void popupClosesAfterItsShowTimeAndIsNotShownTwice() {
        // idleFor moves the main looper's clock forward and runs the posts that fall due; 4 s and
        // then 2 more bracket the 5 s close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(popup.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(popup.isFinishing());

        // A fresh host with the same cache: null from getNextStartedActivity means the bean
        // already shown is not shown again.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PopupWinStartUtil.displayPopupWin(host, PopupWinStartUtil.PopupWin_Location_Activity);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
