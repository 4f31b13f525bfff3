/*
 * Keeps one process-wide loader that holds the application context, so it outlives any calling
 * activity, and reuses one interstitial for the exit placement.
 */
package unnamed;

import android.content.Context;

import com.admatrix.interstitial.MatrixInterstitialAd;

/**
 * Loads the app's interstitial ad, kept for the next screen that shows one.
 */
public class AdLoader {
    private static AdLoader instance;
    private final Context context;
    private MatrixInterstitialAd ad;

    private AdLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdLoader getInstance(Context context) {
        if (instance == null) instance = new AdLoader(context);
        return instance;
    }

    public void load() {
        // A new ad is built only when none exists or the current one has not loaded, which
        // includes a previous load still in progress.
        if (ad == null || !ad.isAdLoaded()) {
            ad = new MatrixInterstitialAd.Builder(context).setAdPlacementName("exit").build();
            ad.load();
        }
    }
}
