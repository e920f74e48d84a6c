/*
 * Stand-in for citypicker 1.x (com.zaaach.citypicker, JitPack only): result of a permission check.
 */
package com.zaaach.citypicker;

import java.util.List;

public interface CheckPermissionsListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
