/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served): the answer
 * to a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those refused; never: at least one may not be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
