// Stand-in for the ad service's interstitial ad (ads are not served here): it never fills, so it
// is never loaded or shown.
package com.admatrix.interstitial;

import android.content.Context;

public class MatrixInterstitialAd {

    public void load() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public boolean isAdShowed() {
        return false;
    }

    public void destroy() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setAdPlacementName(String name) {
            return this;
        }

        public Builder setListener(MatrixInterstitialAdAbsListener listener) {
            return this;
        }

        public MatrixInterstitialAd build() {
            return new MatrixInterstitialAd();
        }
    }
}
