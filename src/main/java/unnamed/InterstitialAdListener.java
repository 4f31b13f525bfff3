/*
 * Interstitial ad callbacks that set the load and click flags on the shared SplashAdController;
 * showAd and resume read those flags.
 */
package unnamed;

import android.util.Log;

import com.admatrix.interstitial.GenericInterstitialAd;
import com.admatrix.interstitial.MatrixInterstitialAdAbsListener;

class InterstitialAdListener extends MatrixInterstitialAdAbsListener {

    final SplashAdController controller;

    InterstitialAdListener(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdLoaded(GenericInterstitialAd interstitialAd) {
        // While this stays false, showAd skips the ad and moves on to the next activity.
        controller.adLoaded = true;
    }

    @Override
    public void onAdClicked(GenericInterstitialAd ad) {
        Log.i("SplashAd", "onAdClicked: ");
        // When the user comes back from the ad, resume sees this flag and moves on to the next
        // activity.
        controller.adClicked = true;
    }

}
