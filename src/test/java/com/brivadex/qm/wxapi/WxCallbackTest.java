/*
 * Builds WXEntryActivity or WXPayEntryActivity and hands onResp a response object of the WeChat
 * SDK's types. It then inspects the broadcasts recorded by the application's shadow. A successful
 * auth is broadcast with its code and a successful pay under the pay action. A cancelled pay and a
 * share reply produce nothing under the action each test checks.
 */
package com.brivadex.qm.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WeChat's answers (as its SDK hands them to the entry activities) are broadcast to the app. */
@RunWith(RobolectricTestRunner.class)
public class WxCallbackTest {

    /**
     * Scans from the newest recorded broadcast backwards, so the latest one with the action wins;
     * gives null when none matches.
     */
    private static Intent lastBroadcast(String action) {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void authorizationCodeIsBroadcastToTheLoginScreen() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode-merchant";
        entry.onResp(resp);

        Intent sent = lastBroadcast("com.brivadex.WechantAuthordSuccess");
        assertEquals("wxcode-merchant", sent.getStringExtra("WechantCode"));
        // The broadcast is limited to the app's own package.
        assertEquals(entry.getPackageName(), sent.getPackage());
    }

    @Test
    public void payResultIsBroadcastWithoutFailingOnItsType() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);

        // Only the presence of the action is checked, so this passes as long as onResp handles a
        // PayResp and sends it.
        assertTrue(lastBroadcast("com.brivadex.PayQuickSuccess") != null);
    }

    @Test
    public void cancelledPayIsNotBroadcastAsPaid() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);

        // ERR_USER_CANCEL must not produce the success action.
        assertNull(lastBroadcast("com.brivadex.PayQuickSuccess"));
    }

    @Test
    public void shareAnswerSendsNoAuthorizationCode() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);

        // An ERR_OK share reply is a SendMessageToWX.Resp, not a SendAuth.Resp, so no code goes
        // out.
        assertNull(lastBroadcast("com.brivadex.WechantAuthordSuccess"));
    }
}
