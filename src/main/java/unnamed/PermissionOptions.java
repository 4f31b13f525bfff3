/*
 * Gathers a permission request through chained setters, each returning this, and hands the parts
 * to PermissionRequester.
 */
package unnamed;

import android.content.Context;

import com.norretor.runtimepermission.model.Permission;
import com.norretor.runtimepermission.model.PermissionType;

import java.util.ArrayList;
import java.util.List;

/**
 * What to request and whom to tell: the permissions or functions, the callback, and the landing
 * page settings when the missing ones are to be explained first.
 */
public class PermissionOptions {
    private final List<Permission> permissions = new ArrayList<>();
    private final List<GuideItem> functions = new ArrayList<>();
    /**
     * The default is an anonymous subclass whose methods do nothing, so results can be reported
     * without a null check when setCallback is never called.
     */
    private PermissionCallback callback = new PermissionCallback() {
    };
    /**
     * Stays null unless set; PermissionRequester shows the landing page only when it is non-null.
     */
    private DialogSettings landingConfig;

    /**
     * Each name becomes its own Permission, so duplicates are kept; no names adds nothing.
     */
    public PermissionOptions addPermissions(Context context, String... names) {
        for (String name : names) {
            permissions.add(new Permission(context, name));
        }
        return this;
    }

    public PermissionOptions setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionOptions setLandingConfig(DialogSettings landingConfig) {
        this.landingConfig = landingConfig;
        return this;
    }

    public PermissionCallback getCallback() {
        return callback;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter these options.
     */
    public List<Permission> getPermissions() {
        return permissions;
    }

    public List<GuideItem> getFunctions() {
        return functions;
    }

    /**
     * Any entry in functions gives OUTAPP; an empty list gives NORMAL.
     */
    public PermissionType getPermissionType() {
        return functions.isEmpty() ? PermissionType.NORMAL : PermissionType.OUTAPP;
    }

    public DialogSettings getLandingConfig() {
        return landingConfig;
    }
}
