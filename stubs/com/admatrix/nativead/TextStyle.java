// Stand-in for the ad service's text styles (ads are not served here).
package com.admatrix.nativead;

public enum TextStyle {
    NORMAL, BOLD
}
