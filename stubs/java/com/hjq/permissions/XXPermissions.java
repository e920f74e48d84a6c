/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served): checks runtime permissions through
 * ContextCompat, asks for missing ones through a headless fragment of the calling activity and
 * reports the answer to an OnPermissionCallback; opens the app's settings page for permissions
 * that may not be asked again.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {
    /** Permissions this process has asked for and been refused. */
    private static final Set<String> sRefused = new HashSet<>();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : mPermissions) {
            if (!isGrantedPermission(mContext, p)) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(mPermissions), true);
            }
            return;
        }
        if (!(mContext instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onDenied(denied, isPermissionPermanentDenied(mContext, denied.toArray(new String[0])));
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(mPermissions);
        fragment.callback = callback;
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    public static boolean isGrantedPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when a permission is missing, was refused before and the system gives no rationale. */
    public static boolean isPermissionPermanentDenied(Context context, String... permissions) {
        for (String p : permissions) {
            if (isGrantedPermission(context, p) || !sRefused.contains(p)) {
                continue;
            }
            if (!(context instanceof Activity)
                    || !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The permissions list is ignored in this stub, which always opens the app's details page in
     * system settings; XXPermissions can instead choose a settings page that matches the
     * permissions given.
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks once when attached, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), 1025);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                    sRefused.remove(names[i]);
                } else {
                    denied.add(names[i]);
                    sRefused.add(names[i]);
                }
            }
            if (callback != null) {
                if (!granted.isEmpty()) {
                    callback.onGranted(granted, denied.isEmpty());
                }
                if (!denied.isEmpty()) {
                    callback.onDenied(denied, isPermissionPermanentDenied(requireActivity(), denied.toArray(new String[0])));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
