package com.brivadex.qm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivadex.qm.mvp.login.LoginActivity;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.window.dialog.UserExplameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README): starts the backend stand-in, lets Robolectric create the app's own Application from
 * the manifest, starts the launcher activity and runs the main looper, following the screens the app opens and
 * printing each one (activity and visible texts). It does the host's part and no more: it answers the privacy
 * dialog as a user would (agree) and logs in through the login screen with -Dqm.user / -Dqm.password (default: the
 * seed user of the backend stand-in). Run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private static final long SCREEN_TIMEOUT_MS = 15000;

    @Test
    public void launch() {
        run(System.out);
    }

    /** Runs the app until its main screen (or until no new screen comes); returns the screens reached, in order. */
    public static List<String> run(PrintStream out) {
        out.println("backend stand-in: " + Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> screens = new ArrayList<>();
        Activity current = open(launch, screens, out);
        boolean loggedIn = false;
        Dialog answered = null;
        long deadline = System.currentTimeMillis() + SCREEN_TIMEOUT_MS;
        while (current != null && System.currentTimeMillis() < deadline) {
            step();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof UserExplameDialog && dialog.isShowing() && dialog != answered) {
                answered = dialog;
                out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                out.println("  -> agree");
                dialog.findViewById(R.id.tv_warn_dialog_agree_continue).performClick();
            }
            answerPermissions(current, out);
            if (current instanceof LoginActivity && !loggedIn) {
                loggedIn = true;
                logIn(current, out);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = open(next, screens, out);
                deadline = System.currentTimeMillis() + SCREEN_TIMEOUT_MS;
                if (current instanceof Main2Activity) {
                    for (int i = 0; i < 20; i++) {
                        step();
                    }
                    out.println("  " + texts(current.getWindow().getDecorView()));
                    break;
                }
            }
        }
        return screens;
    }

    private static Activity open(Intent intent, List<String> screens, PrintStream out) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            step();
            screens.add(type.getName());
            out.println("screen: " + type.getName());
            out.println("  " + texts(activity.getWindow().getDecorView()));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's permission prompt, answered as a user would: allow. */
    private static void answerPermissions(Activity activity, PrintStream out) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || answeredRequests.contains(request)) {
            return;
        }
        answeredRequests.add(request);
        out.println("  permission prompt: " + Arrays.toString(request.requestedPermissions) + " -> allow");
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    private static final List<Object> answeredRequests = new ArrayList<>();

    /** As a user: password login with the configured account. */
    private static void logIn(Activity login, PrintStream out) {
        String user = System.getProperty("qm.user", "13800000001");
        String password = System.getProperty("qm.password", "test1234");
        out.println("  -> password login as " + user);
        login.findViewById(R.id.tv_login_by_password).performClick();
        step();
        ((EditText) login.findViewById(R.id.etv_login_input_pwd_phone)).setText(user);
        ((EditText) login.findViewById(R.id.etv_login_input_pwd_password)).setText(password);
        login.findViewById(R.id.btn_login_by_password).performClick();
    }

    /** Lets time pass: the main looper runs what is due in the next 100 ms while answers come in. */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static Set<String> texts(View root) {
        Set<String> out = new LinkedHashSet<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, Set<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = ((EditText) view).getHint();
            }
            if (text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
