// Stand-in for MVPArms' PermissionUtil (com.jess.arms.utils): checks runtime permissions and reports the result.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void externalStorage(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * This stub never asks the user. It only reports the permissions that are not yet granted to
     * onRequestPermissionFailure, so onRequestPermissionFailureWithAskNeverAgain is never called
     * and errorHandler is unused. MVPArms requests the missing permissions through RxPermissions.
     */
    public static void requestPermission(RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (rxPermissions == null || !rxPermissions.isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
        } else {
            requestPermission.onRequestPermissionFailure(missing);
        }
    }
}
