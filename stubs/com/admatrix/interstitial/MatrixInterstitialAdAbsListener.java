// Stand-in for the ad service's interstitial listener (ads are not served here); with no fill its
// hooks are never called.
package com.admatrix.interstitial;

public abstract class MatrixInterstitialAdAbsListener {

    public void onAdLoaded(GenericInterstitialAd ad) {
    }

    public void onAdClicked(GenericInterstitialAd ad) {
    }
}
