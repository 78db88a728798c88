package com.brimedor.permission;

/**
 * Defines callback on permission granted
 */
public abstract class PermissionGrantCallback {
    /**
     * Protected, so only subclasses and classes in this package can call it.
     */
    protected abstract void onGranted();
}
