// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2:rxpermissions 0.9.x), not served by any registry.
// The callers build it from an activity or fragment and hand it to the permission helper; this keeps the
// usual API (isGranted, request, requestEach, requestEachCombined) on RxJava 2, asking through a
// headless fragment.
package com.tbruyelle.rxpermissions2;

import java.util.List;

/** The answer for one permission (or several combined). */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) { this(name, granted, false); }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /** All answers as one: granted when all are; rationale when any asks for it. */
    public static Permission combine(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean granted = true, rationale = false;
        for (Permission p : permissions) {
            if (names.length() > 0) names.append(", ");
            names.append(p.name);
            granted &= p.granted;
            rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
        }
        return new Permission(names.toString(), granted, rationale);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
