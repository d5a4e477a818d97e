// Stand-in for com.hjq.permissions.OnPermissionCallback (not served here): the result of a permission
// request. onGranted gets the granted ones (all = every one asked for), onDenied the refused ones.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
