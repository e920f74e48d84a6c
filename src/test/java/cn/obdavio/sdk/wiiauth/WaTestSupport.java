package cn.obdavio.sdk.wiiauth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivadex.qm.testing.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.obdavio.sdk.wiiauth.entities.AuthResultContent;
import cn.obdavio.sdk.wiiauth.util.CryptoManager;
import cn.obdavio.sdk.wiiauth.util.WaUtils;

/**
 * Starts the backend stand-in, hands the SDK its key settings (the stand-in's public key, the client's private
 * key), initialises the SDK as the app's start task does and records the SDK's result broadcasts.
 */
public final class WaTestSupport {
    final List<Intent> broadcasts = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();

    WaTestSupport() {
        Backend.start();
        Backend.reset();
        WiiAuthConfig.getConfig().setIsDebugMode(false).setLiveType("cloudWalk").setLiteMode(true);
        initSdk(app);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, WaUtils.getWaIntentFilter());
    }

    /** The SDK's key settings from the running stand-in and a signed package record, then the SDK's start. */
    public static void initSdk(Application app) {
        JsonObject keys = new JsonParser().parse(Backend.state("wiiauth")).getAsJsonObject();
        System.setProperty(CryptoManager.KEY_SERVER_PUBLIC, keys.getAsJsonObject("server").get("publicKey").getAsString());
        System.setProperty(CryptoManager.KEY_CLIENT_PRIVATE, keys.getAsJsonObject("client").get("privateKey").getAsString());
        // An installed app is signed; the host's package record gets a signature the SDK can read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("3082010a0282010100")};
        WiiAuth.initSDK(app);
    }

    void grantCameraAndStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    AuthResultContent lastResult(String action) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = broadcasts.size() - 1; i >= 0; i--) {
            if (action.equals(broadcasts.get(i).getAction())) {
                Bundle extras = broadcasts.get(i).getExtras();
                return extras.getParcelable("authResultContent");
            }
        }
        return null;
    }

    JsonObject state() {
        return new JsonParser().parse(Backend.state("wiiauth")).getAsJsonObject();
    }

    /** Runs the main looper with its clock moved on by ms (delayed posts and animations come due). */
    static void advance(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** The message of the dialog shown last, "" when none is. */
    static String lastDialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        return texts(dialog.getWindow().getDecorView());
    }

    /** Waits (real time, the looper clock moving on) until a dialog shows this text. */
    static void awaitDialog(String text, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!lastDialogText().contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no dialog with " + text + ", last: " + lastDialogText());
            }
            advance(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Waits (real time, the looper clock moving on) until the activity's window shows this text. */
    static void awaitText(android.app.Activity activity, String text, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!texts(activity.getWindow().getDecorView()).contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + text + " in: " + texts(activity.getWindow().getDecorView()));
            }
            advance(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A small real JPEG, standing for a face image. */
    static byte[] jpeg() {
        try {
            BufferedImage image = new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** All texts shown under root. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
