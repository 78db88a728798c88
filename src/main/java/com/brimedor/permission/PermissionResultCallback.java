package com.brimedor.permission;

/**
 * Define callback for permission result
 */
public abstract class PermissionResultCallback {
    /**
     * Protected, so only subclasses and classes in this package can call it.
     */
    protected abstract void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
