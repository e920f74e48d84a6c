/*
 * Opens ShareActivityWindow either through ShareInfoUtil.showShareWin from a host or directly with
 * intent extras. It clicks the share targets and expects each WeChat share to finish the window
 * with the share_fail_no_wechat toast. FlashPayActivityWindow is opened with a pay link, and the
 * test checks its QR bitmap and the RESULT_OK it finishes with. Clicks go through ButterKnife's
 * debounce, which needs the main looper to run between clicks, so each click is followed by
 * idle().
 */
package com.brivadex.qm.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.util.ShareInfoUtil;
import com.brivadex.qm.window.activity.FlashPayActivityWindow;
import com.brivadex.qm.window.activity.ShareActivityWindow;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The share window (WeChat friends/moments through the ShareSDK stand-in) and the flash-pay QR. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndPayWindowsTest {

    /** Lets ButterKnife's click debouncing re-enable clicks (it posts to the main looper). */
    private static void idle() {
        // idle() runs only the tasks already due on the main looper; delayed tasks need a clock
        // advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // ButterKnife's debounce flag is static, so a click in an earlier test can leave clicks
        // blocked until its post runs; idling first releases it.
        idle();
        DemoCache.setContext(RuntimeEnvironment.getApplication());
    }

    /** Starts the share window the way the video list does: ShareInfoUtil.showShareWin from the host screen. */
    private ShareActivityWindow openShareWindow(String tip) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = ShareInfoUtil.getShareInfo("视频", "好视频", "http://img.example/1.png", "http://share.example/v?dataId=7");
        ShareInfoUtil.showShareWin(map, host, tip);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareActivityWindow.class.getName(), started.getComponent().getClassName());
        // Built from the started intent, so the window gets the map and tip that showShareWin put
        // on it.
        return Robolectric.buildActivity(ShareActivityWindow.class, started).setup().get();
    }

    @Test
    public void sharingALinkToWechatShowsTheTipAndReportsTheMissingClient() {
        ShareActivityWindow window = openShareWindow("分享该视频好友完整观看后可得5平安豆");
        TextView tip = window.findViewById(R.id.tv_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("分享该视频好友完整观看后可得5平安豆", tip.getText().toString());
        // With a tip and a link map, the window opens straight on layout_share_info.
        assertEquals(View.VISIBLE, window.findViewById(R.id.layout_share_info).getVisibility());

        window.findViewById(R.id.tv_share_wechat).performClick();

        idle();
        // Both idles come before the checks; the finish and the toast are only observed after the
        // main looper has run.
        Loop.idleFor(100);

        assertTrue(window.isFinishing());
        assertTrue(ShadowToast.showedToast(window.getString(R.string.share_fail_no_wechat)));
    }

    @Test
    public void picturePanelSwitchesToTheWechatPanelAndMomentsFailsTheSameWay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, ShareActivityWindow.class);
        // With SharePic true the window opens on layout_share_list instead, with layout_share_info
        // gone, as asserted below.
        intent.putExtra("SharePic", true);
        intent.putExtra("ShareMap", ShareInfoUtil.getShareInfo("t", "c", "http://img.example/1.png", "http://share.example/1"));
        ShareActivityWindow window = Robolectric.buildActivity(ShareActivityWindow.class, intent).setup().get();
        assertEquals(View.VISIBLE, window.findViewById(R.id.layout_share_list).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.layout_share_info).getVisibility());

        // This row swaps the panels without closing the window.
        window.findViewById(R.id.rlayout_share_to_shequ).performClick();

        idle();
        assertEquals(View.VISIBLE, window.findViewById(R.id.layout_share_info).getVisibility());
        assertTrue(!window.isFinishing());

        window.findViewById(R.id.tv_share_wechat_moments).performClick();

        idle();
        Loop.idleFor(100);
        assertTrue(window.isFinishing());
        assertTrue(ShadowToast.showedToast(window.getString(R.string.share_fail_no_wechat)));
    }

    @Test
    public void flashPayShowsTheQrOfThePayLinkAndReturnsOk() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, FlashPayActivityWindow.class);
        intent.putExtra("FlashPayUrl", "https://qr.95516.com/00010000/0123456789");
        FlashPayActivityWindow window = Robolectric.buildActivity(FlashPayActivityWindow.class, intent).setup().get();

        ImageView qr = window.findViewById(R.id.img_flash_payment_qrcode);
        // The QR is drawn from the FlashPayUrl extra as a bitmap whose width is the
        // qrcode_width_180 dimension, in whole pixels as returned by getDimensionPixelOffset.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        int size = window.getResources().getDimensionPixelOffset(R.dimen.qrcode_width_180);
        assertEquals(size, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        window.findViewById(R.id.tv_flash_payment_sure).performClick();

        idle();
        assertTrue(window.isFinishing());
        // The sure button ends the window with RESULT_OK, which the shadow exposes as the result
        // code.
        assertEquals(Activity.RESULT_OK, shadowOf(window).getResultCode());
    }
}
