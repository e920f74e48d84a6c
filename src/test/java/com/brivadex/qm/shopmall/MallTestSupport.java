package com.brivadex.qm.shopmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.booking.bean.LocationBean;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the mall, recharge, gas and hotel tests share: a logged-in user in Zhuhai, screen texts, taps, backend state. */
public final class MallTestSupport {
    private MallTestSupport() {
    }

    /** Fresh backend state, user 1001 logged in, located in Zhuhai. */
    public static void start() {
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        LocationBean location = new LocationBean();
        location.setCity("珠海市");
        location.setPrvince("广东省");
        location.setLatitude(22.27);
        location.setLongitude(113.57);
        DemoCache.locationBean = location;
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            // a list squeezed by the placeholder layouts still binds all its rows for the reading
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Runs the main looper, its clock going on with the real time (the screens post delayed loads), while OkHttp's
     * answers arrive; fails after 8 s.
     */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 8000 ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets about ms pass on the main looper's clock and the wall clock (answers keep arriving). */
    public static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** until(), and on a timeout the failure names what the screen shows. */
    public static void waitOn(Activity screen, java.util.function.BooleanSupplier condition) {
        try {
            until(condition);
        } catch (AssertionError e) {
            throw new AssertionError(screen.getClass().getSimpleName() + " shows " + texts(screen.getWindow().getDecorView()), e);
        }
    }

    /** Some visible text of the screen contains part. */
    public static boolean shows(Activity activity, String part) {
        return shows(activity.getWindow().getDecorView(), part);
    }

    public static boolean shows(View root, String part) {
        texts(root);
        // rows just bound by the reading get their texts on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
        for (String t : texts(root)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the nearest clickable view around the visible text that contains part. */
    public static void tapText(View root, String part) {
        View v = find(root, part);
        if (v == null) {
            throw new AssertionError("no view shows " + part);
        }
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap around " + part);
        }
        v.performClick();
        pause(50);
    }

    private static View find(View view, String part) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A plain running screen to start the tested screens from, as the app's other screens do. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the row at position of a list (or the view of that id in the row). */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " of " + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " rows"));
        }
        (viewId == 0 ? row.itemView : row.itemView.findViewById(viewId)).performClick();
        pause(50);
    }

    /** Where a view lies on the screen; it must be shown, with a size. */
    public static Rect onScreen(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown with a size: " + view);
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Runs a screen the way the app starts it: the intent its start() sent. */
    public static <T extends Activity> T launch(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the given one started (waits for network answers first). */
    public static Intent nextStarted(Activity from, long timeoutMs) {
        Intent[] out = new Intent[1];
        until(() -> (out[0] = shadowOf(from).getNextStartedActivity()) != null);
        return out[0];
    }

    /** Pays an order from the wallet through the cashier's routes (apply, then confirm with the SMS code). */
    public static void payWithWallet(String orderId) {
        JsonObject apply = com.brivadex.qm.recharge.MallApi.call("POST", "pay/order/agentCollectApply",
                "{\"bizOrderNo\":\"" + orderId + "\",\"payMethod\":\"BALANCE\"}");
        String payId = apply.getAsJsonObject("data").get("bizOrderNo").getAsString();
        JsonObject booking = new Gson().fromJson(Backend.state("booking"), JsonObject.class);
        String code = null;
        for (JsonElement p : booking.getAsJsonArray("payments")) {
            if (payId.equals(p.getAsJsonObject().get("id").getAsString())) {
                code = p.getAsJsonObject().get("code").getAsString();
            }
        }
        JsonObject paid = com.brivadex.qm.recharge.MallApi.call("POST", "pay/order/pay",
                "{\"orderNo\":\"" + payId + "\",\"verificationCode\":\"" + code + "\"}");
        if (paid.get("code").getAsInt() != 0) {
            throw new AssertionError("payment failed: " + paid);
        }
    }

    /** state['mall'] of the backend stand-in. */
    public static JsonObject mallState() {
        return new Gson().fromJson(Backend.state("mall"), JsonObject.class);
    }

    /** The business part's order of that id (every payable order of these parts is kept there). */
    public static JsonObject order(String id) {
        JsonObject business = new Gson().fromJson(Backend.state("business"), JsonObject.class);
        for (JsonElement o : business.getAsJsonArray("orders")) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }
}
