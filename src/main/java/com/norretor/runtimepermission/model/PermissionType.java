package com.norretor.runtimepermission.model;

/**
 * NORMAL asks for runtime permissions; OUTAPP guides the user to settings for functions.
 */
public enum PermissionType {
    NORMAL, OUTAPP
}
