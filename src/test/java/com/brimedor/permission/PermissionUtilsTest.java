/*
 * One PermissionRequest's three anonymous callbacks each append a line to the shared calls list.
 * The list's order is then checked as a string. The list is cleared between the two cases because
 * both use the same field.
 */
package com.brimedor.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A permission request's result reaches the package's callbacks.
 */
public class PermissionUtilsTest {
    private final List<String> calls = new ArrayList<>();
    private final PermissionUtils.PermissionRequest request = new PermissionUtils.PermissionRequest(
            new PermissionResultCallback() {
                @Override
                protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    calls.add("result " + requestCode + " " + permissions.length);
                }
            },
            new PermissionDeniedCallback() {
                @Override
                protected void onDenied(String permission) {
                    calls.add("denied " + permission);
                }
            },
            new PermissionGrantCallback() {
                @Override
                protected void onGranted() {
                    calls.add("granted");
                }
            });

    @Test
    public void resultReachesTheCallbacks() {
        String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};
        request.onRequestPermissionsResult(7, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // All granted: the whole result (code 7, two permissions) comes first, then granted, with
        // no denied line.
        assertEquals("[result 7 2, granted]", calls.toString());

        calls.clear();
        request.onRequestPermissionsResult(7, permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Only the first of the two is denied, so one denied line names it and granted is absent.
        assertEquals("[result 7 2, denied android.permission.CALL_PHONE]", calls.toString());
    }
}
