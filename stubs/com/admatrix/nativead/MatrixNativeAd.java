// Stand-in for the ad service's native ad (ads are not served here): it never fills, so load()
// ends with nothing to show.
package com.admatrix.nativead;

public class MatrixNativeAd {

    public void load() {
    }

    public void destroy() {
    }

    public static class Builder {
    }
}
