package com.brimedor.permission;

/**
 * Define callback for permission denied
 */

public abstract class PermissionDeniedCallback {
    /**
     * Receives one permission name per call. Protected, so callers must be subclasses or in this
     * package.
     */
    protected abstract void onDenied(String permission);
}
