/*
 * Holds the splash ad settings that SplashAdController reads. These are the ad type to load, the
 * builder for each type, the icon and name shown with the native ad, the activity to open
 * afterwards, and how the ad closes.
 */
package unnamed;

import android.app.Activity;

import com.admatrix.interstitial.MatrixInterstitialAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdViewListener;

public class SplashAdConfig {

    /**
     * The value it selects the interstitial; nt and any other value make the controller load and
     * show the native ad.
     */
    private String adType = "nt";
    private boolean adEnabled = true;
    private int appIconRes;
    private String appName;

    private Class<? extends Activity> nextActivity;
    private MatrixInterstitialAd.Builder interstitialBuilder;
    private MatrixNativeAd.Builder nativeBuilder;
    /**
     * The controller handles manual, auto_close and show_close. It rewrites this to manual itself
     * when countdownSeconds is 0.
     */
    private String closeMode = "manual";
    /**
     * Length of the close countdown. SplashCountdownTimer runs one second longer, 6000 ms for the
     * default of 5.
     */
    private int countdownSeconds = 5;
    private MatrixNativeAdViewListener imageLoader;

    String getAdType() {
        return adType;
    }


    public void setAppIconRes(int appIconRes) {
        this.appIconRes = appIconRes;
    }

    public void setNextActivity(Class<? extends Activity> nextActivity) {
        this.nextActivity = nextActivity;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    MatrixNativeAdViewListener getImageLoader() {
        if (this.imageLoader == null) {
            // The controller calls this only while building a native ad, so a missing loader fails
            // when the native ad loads.
            throw new RuntimeException("Please call method SplashAdConfig.setImageLoader");
        }
        return imageLoader;
    }

    /**
     * Returns this so calls can be chained.
     */
    public SplashAdConfig setCloseMode(String closeMode) {
        this.closeMode = closeMode;
        return this;
    }

    boolean isAdEnabled() {
        return adEnabled;
    }

    MatrixInterstitialAd.Builder getInterstitialBuilder() {
        return interstitialBuilder;
    }

    MatrixNativeAd.Builder getNativeBuilder() {
        return nativeBuilder;
    }

    Class<? extends Activity> getNextActivity() {
        return nextActivity;
    }

    int getAppIconRes() {
        return appIconRes;
    }

    String getAppName() {
        return appName;
    }

    String getCloseMode() {
        return closeMode;
    }

    int getCountdownSeconds() {
        return countdownSeconds;
    }
}
