/*
 * Shared helpers for the my tests. They reset the backend and log in, open screens under
 * Robolectric, build an API client with the current token, read the backend's JSON state, and pass
 * the pay-member checks through the API. The view-text helpers lay a view tree out at a fixed size
 * and gather the text of every TextView in it, so tests can wait on what a screen shows.
 */
package com.brivadex.qm.my;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.my.model.LoadCerTokenBean;
import com.brivadex.qm.my.model.entity.GongAnFaceSubBean;
import com.brivadex.qm.my.util.BuildRealNameUtil;
import com.brivadex.qm.net.NetService;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Small helpers of the my part's tests. */
final class MyTestSupport {
    /**
     * One ID number is used by the real-name and face steps here and by the certification form in
     * PayTypeTest, so all of them carry the same value.
     */
    static final String ID_NUMBER = "11010519491231002X";

    private MyTestSupport() {
    }

    /** Fresh backend state and the plain user 1001 (wallet 300, bank card card1) logged in. */
    static void user() {
        // Clicks are enabled and the backend is started before reset. Login comes last, so it runs
        // against the reset state.
        AppSession.enableClicks();
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
    }


    /**
     * The intent is pointed at the requested class, and setup() takes the activity through create,
     * start, resume and visible before it is returned.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fails with a readable message when nothing was started, instead of letting open() hit a null
     * intent.
     */
    static <T extends Activity> T follow(Class<T> type, Intent started) {
        assertNotNull("no screen was started", started);
        return open(type, started);
    }

    /**
     * Consumes the next started intent, so a second call returns the one after it, or null when
     * none is left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A new client is built on each call, so it carries whatever token the latest login stored.
     */
    static NetService api() {
        return RetrofitAPIManager.provideClientApi(DemoCache.getToken());
    }

    static JsonObject state(String part) {
        return new JsonParser().parse(Backend.state(part)).getAsJsonObject();
    }

    /** The pay member record of user 1001 (bindPhone, realNameChek, faceVerify, signContract: "0" when done). */
    static JsonObject member() {
        return state("booking").getAsJsonObject("payMembers").getAsJsonObject(AppSession.USER_ID);
    }

    /**
     * Returns the last entry of the booking payments array. This throws when no payment has been
     * recorded yet.
     */
    static JsonObject lastPayment() {
        com.google.gson.JsonArray payments = state("booking").getAsJsonArray("payments");
        return payments.get(payments.size() - 1).getAsJsonObject();
    }

    /**
     * Scans the start part's users for the user's id. It throws if that user is missing.
     */
    static double balance() {
        for (JsonElement e : state("start").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (AppSession.USER_ID.equals(u.get("id").getAsString())) {
                return u.get("balance").getAsDouble();
            }
        }
        throw new IllegalStateException("no user");
    }

    /** Phone bound, real name and face checked, contract signed: every gate of a withdrawal passed. */
    static void passAllPayGates() throws Exception {
        // Requests an SMS code of type 9 for the user's phone, then reads that same code back from
        // the my part's smsCodes to bind the phone.
        Map<String, String> send = new HashMap<>();
        send.put("verificationCodeType", "9");
        send.put("phone", AppSession.USER);
        api().sendVerCode(send).execute();
        Map<String, String> bind = new HashMap<>();
        bind.put("verificationCode", state("my").getAsJsonObject("smsCodes").getAsJsonObject(AppSession.USER_ID)
                .get("code").getAsString());
        api().bindPhoneNum(bind).execute();
        api().setRealName(BuildRealNameUtil.buildRealNameBean("Chen Li", ID_NUMBER)).execute();
        // The face result must carry the cert token just fetched, with the same name and ID number
        // as the real-name step.
        LoadCerTokenBean token = api().getCerToken().execute().body().getData();
        GongAnFaceSubBean face = new GongAnFaceSubBean();
        face.setCertToken(token.getCertToken());
        face.setRealName("Chen Li");
        face.setIdCard(ID_NUMBER);
        api().subGongAnFaceResult(face).execute();
        api().signContract().execute();
    }

    static String texts(View root) {
        // Measures 1080 wide and up to 20000 high, then lays out. This lets lists such as
        // RecyclerView create their rows before the texts are gathered.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /**
     * Walks the tree depth-first and appends each TextView's text with a newline. Buttons and
     * EditTexts are TextViews, so their text is included too.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    static void waitForText(View root, String text) {
        Loop.until(() -> texts(root).contains(text), 8000);
    }
}
