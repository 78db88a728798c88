/*
 * PermissionRequest is built with three callbacks and is handed the activity's
 * onRequestPermissionsResult arguments unchanged. The result callback always receives the whole
 * result first. The refusals follow one by one in array order, and the grant callback runs only
 * after the loop has found none.
 */
package com.brimedor.permission;

import android.content.pm.PackageManager;

/**
 * Hands the results of permission requests to this package's callbacks.
 */
public class PermissionUtils {

    /**
     * One permission request's callbacks, fed by the activity's onRequestPermissionsResult.
     */
    public static class PermissionRequest {
        private final PermissionResultCallback resultCallback;
        private final PermissionDeniedCallback deniedCallback;
        private final PermissionGrantCallback grantCallback;

        /**
         * @param resultCallback receives every result whole
         * @param deniedCallback receives each permission that was not granted
         * @param grantCallback  is called when every permission was granted
         */
        public PermissionRequest(PermissionResultCallback resultCallback,
                                 PermissionDeniedCallback deniedCallback,
                                 PermissionGrantCallback grantCallback) {
            this.resultCallback = resultCallback;
            this.deniedCallback = deniedCallback;
            this.grantCallback = grantCallback;
        }

        /**
         * Hands a result to the callbacks: the whole of it to the result callback, then one
         * onDenied for each permission not granted, or onGranted when all were granted.
         */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            resultCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // This starts true, so an empty permissions array still ends in onGranted. For
            // example, results {GRANTED, DENIED} call onDenied once with the second name and skip
            // onGranted.
            boolean allGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                // grantResults is indexed by each permission's position. A shorter array therefore
                // throws ArrayIndexOutOfBoundsException partway through, after earlier callbacks
                // have already run.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    deniedCallback.onDenied(permissions[i]);
                }
            }
            if (allGranted) {
                grantCallback.onGranted();
            }
        }
    }
}
