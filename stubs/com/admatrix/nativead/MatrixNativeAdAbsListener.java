// Stand-in for the ad service's native ad listener (ads are not served here); with no fill its
// hooks are never called.
package com.admatrix.nativead;

public abstract class MatrixNativeAdAbsListener {

    public void onAdLoaded(GenericNativeAd ad) {
    }

    public void onAdClicked(GenericNativeAd ad) {
    }
}
