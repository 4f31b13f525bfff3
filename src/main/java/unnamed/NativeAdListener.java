/*
 * Native ad counterpart of the interstitial listener. Loading and clicking set the same
 * SplashAdController flags, which decide whether showAd displays the ad and whether resume moves
 * on.
 */
package unnamed;

import android.util.Log;

import com.admatrix.nativead.GenericNativeAd;
import com.admatrix.nativead.MatrixNativeAdAbsListener;

class NativeAdListener extends MatrixNativeAdAbsListener {

    final SplashAdController controller;

    NativeAdListener(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded(GenericNativeAd nativeAd) {
        controller.adLoaded = true;
    }

    @Override
    public void onAdClicked(GenericNativeAd ad) {
        Log.i("SplashAd", "onAdClicked: ");
        controller.adClicked = true;
    }
}
