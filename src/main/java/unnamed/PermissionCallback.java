package unnamed;

/**
 * Result of a permission request; each result does nothing unless overridden.
 */
public abstract class PermissionCallback {

    public void onGranted() {
    }

    public void onAlreadyGranted() {
    }

    public void onFailed() {
    }
}
