/*
 * Wraps one permission string with the title, description and icon looked up from PermissionEnum
 * at construction, and keeps them fixed for the object's life. Equality and hashing use only the
 * permission string, so two instances built from different contexts still match in sets and maps.
 */
package com.norretor.runtimepermission.model;

import android.content.Context;

import java.io.Serializable;

/**
 * One permission with the title, description and icon that PermissionEnum gives it. Two
 * permissions are equal when their permission strings are.
 */
public class Permission implements Serializable {
    private final String permission;
    private final String title;
    private final String description;
    private final int icon;

    public Permission(Context context, String permission) {
        // The enum lookup runs before any field is set, and the title and description are read
        // against the given context only once, here.
        PermissionEnum pe = PermissionEnum.getPermission(permission);
        this.permission = permission;
        this.title = pe.getTitle(context);
        this.description = pe.getDescription(context);
        this.icon = pe.getIcon();
    }

    public String getPermission() {
        return permission;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Permission && permission.equals(((Permission) o).permission);
    }

    @Override
    public int hashCode() {
        return permission.hashCode();
    }
}
