/*
 * Runs a splash screen's ad. loadAd builds and loads either an interstitial or a native ad from
 * SplashAdConfig; later, showAd either displays it or skips to startNextActivity, which opens the
 * configured activity and finishes the current one. Native ads need setViews first, because
 * loading inflates the ad container from the given ViewStub and wires its skip, close and
 * countdown views. The load and click flags are package fields written by the ad listeners. pause
 * and resume track whether the host is in front.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.admatrix.interstitial.MatrixInterstitialAd;
import com.admatrix.nativead.MatrixNativeAd;
import com.admatrix.nativead.MatrixNativeAdView;
import com.admatrix.nativead.MatrixNativeAdViewOptions;

class SplashAdController {

    private Context context;
    private SplashAdConfig config;

    private MatrixInterstitialAd interstitialAd;
    private MatrixNativeAd nativeAd;
    
    private View splashContent;
    private ViewStub adStub;
    private View adContainer;

    private View skipButton;
    /**
     * Shared with SplashCountdownTimer and ShowCloseButtonAction. These views are assigned only
     * while loading a native ad, so close modes apply to native ads alone.
     */
    ProgressBar closeProgress;
    TextView countdownText;
    View closeButton;

    /**
     * Set by either ad listener once an ad loads. While it is false, showAd skips the ad.
     */
    boolean adLoaded = false;
    /**
     * Starts true, so an interstitial can show even if pause was never called.
     */
    private boolean resumed = true;
    boolean adClicked = false;
    private boolean nativeAdShown = false;
    /**
     * True from startCountdown until the timer's onFinish.
     */
    boolean countingDown = false;
    private SplashCountdownTimer countdownTimer;

    SplashAdController(Context context, SplashAdConfig config) {
        this.context = context;
        this.config = config;
    }

    private void startCountdown(int seconds, CountdownCallback action) {
        // The skip and close buttons are hidden while counting, and the progress bar and number
        // take their place.
        countingDown = true;
        skipButton.setVisibility(View.GONE);
        closeProgress.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);

        // The timer runs one second longer than the bar's range. For 5 seconds it runs 6000 ms
        // while the bar's max is 5000. Each 100 ms tick adds 100, so the bar fills after 50 ticks.
        int countdownMillis = (seconds + 1) * 1000;
        closeProgress.setMax(seconds * 1000);
        // Full secondary progress draws the whole track behind the advancing primary progress.
        closeProgress.setSecondaryProgress(seconds * 1000);

        countdownTimer = new SplashCountdownTimer(this, countdownMillis, 100, action);
        countdownTimer.start();
    }

    private void loadInterstitial() {
        MatrixInterstitialAd.Builder builder = config.getInterstitialBuilder();
        // With no interstitial builder nothing loads, adLoaded stays false, and showAd goes
        // straight to the next activity.
        if (builder == null) {
            return;
        }

        interstitialAd = builder.setAdPlacementName("splash")
                .setListener(new InterstitialAdListener(this))
                .build();

        interstitialAd.load();
    }

    private void loadNativeAd() {
        MatrixNativeAd.Builder builder = config.getNativeBuilder();
        // Returns without loading if setViews has not been called or no native builder is
        // configured.
        if (builder == null || splashContent == null || adStub == null) {
            return;
        }

        // create ad container
        adContainer = adStub.inflate();
        adContainer.setVisibility(View.GONE);

        MatrixNativeAdView nativeAdView = adContainer.findViewById(ResourceHelper.getId(context, "obs_view_ad"));

        ImageView iconView = adContainer.findViewById(ResourceHelper.getId(context, "obs_iv_app_icon"));
        TextView appNameTv = adContainer.findViewById(ResourceHelper.getId(context, "obs_tv_app_name"));
        skipButton = adContainer.findViewById(ResourceHelper.getId(context, "obs_btn_skip_ad"));
        closeButton = adContainer.findViewById(ResourceHelper.getId(context, "obs_iv_close"));
        closeProgress = adContainer.findViewById(ResourceHelper.getId(context, "obs_pb_close"));
        countdownText = adContainer.findViewById(ResourceHelper.getId(context, "obs_tv_countdown"));

        // The icon and name come from the config and are shown with the ad.
        iconView.setImageResource(this.config.getAppIconRes());
        appNameTv.setText(this.config.getAppName());

        SkipClickListener skipClickListener = new SkipClickListener(this);
        skipButton.setOnClickListener(skipClickListener);
        // Skip and close share one listener, so both lead to startNextActivity.
        closeButton.setOnClickListener(skipClickListener);

        // getImageLoader throws here if no image loader was configured. Both ad types use the
        // placement name splash.
        nativeAd = builder.setCustomStyle(new ObsNativeAdTemplate(context))
                .setAdView(nativeAdView, this.config.getImageLoader())
                .setTemplateOptions(new MatrixNativeAdViewOptions.Builder<>(context)
                        .setOnlyCtaClickable()
                        .build())
                .setAdPlacementName("splash")
                .setListener(new NativeAdListener(this))
                .build();
        nativeAd.load();
    }

    private void applyCloseMode() {
        int countdown = this.config.getCountdownSeconds();
        // A zero countdown has nothing to count, so the mode becomes manual. The change is written
        // into the shared config and persists.
        if (countdown == 0) {
            // switch to manual automatically
            this.config.setCloseMode("manual");
        }

        // An unknown mode matches no case and leaves the inflated views as they are.
        switch (this.config.getCloseMode()) {
            case "manual":
                skipButton.setVisibility(View.VISIBLE);

                // INVISIBLE instead of GONE keeps the bar's space in the layout.
                closeProgress.setVisibility(View.INVISIBLE);
                countdownText.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);

                break;

            case "auto_close":
                startCountdown(countdown, new NextActivityAction(this));
                break;

            case "show_close":
                startCountdown(countdown, new ShowCloseButtonAction(this));
                break;
        }
    }

    final void startNextActivity() {
        Log.i("SplashAd", "startNextActivity: ");
        // Only an Activity can be finished afterwards, so any other context makes this a no-op.
        if (!(context instanceof Activity)) {
            return;
        }

        Class<? extends Activity> activityClass = config.getNextActivity();
        if (activityClass == null) {
            // A missing next activity is reported as a NullPointerException with a hint about what
            // to configure.
            throw new NullPointerException("Please call method SplashAdConfig.setNextActivity");
        }

        // The splash is finished after the launch, so back navigation does not return to it.
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    void loadAd() {
        if (this.config == null) {
            return;
        }

        if (!this.config.isAdEnabled()) {
            return;
        }

        // Only the exact string it loads an interstitial; every other value, including null, loads
        // the native ad.
        if (TextUtils.equals(this.config.getAdType(), "it")) {
            loadInterstitial();
        } else {
            loadNativeAd();
        }
    }

    void setViews(View splashContent, ViewStub viewStub) {
        this.splashContent = splashContent;
        this.adStub = viewStub;
    }

    void showAd() {

        // With no network or no loaded ad there is nothing to show, so the splash moves on at
        // once.
        if (!NetworkUtil.isNetworkAvailable(context) || !adLoaded) {
            Log.i("SplashAd", "showAd: [1] " + NetworkUtil.isNetworkAvailable(context) + ", " + adLoaded);
            startNextActivity();
            return;
        }
        Log.i("SplashAd", "showAd: [2]");

        switch (this.config.getAdType().toLowerCase()) {
            case "it":
                Log.i("SplashAd", "showAd: [3]");
                // The interstitial shows only while the host is resumed; otherwise the splash
                // moves on.
                if (interstitialAd != null && interstitialAd.isAdLoaded() && resumed) {
                    Log.i("SplashAd", "showAd: [4]");
                    interstitialAd.show();
                } else {
                    Log.i("SplashAd", "showAd: [5]");
                    Log.i("SplashAd", "showAd: [7]");
                    startNextActivity();
                }
                break;
            case "nt":
            default:
                Log.i("SplashAd", "showAd: [6]");
                // The native ad takes the splash content's place, and then the configured close
                // behavior starts.
                adContainer.setVisibility(View.VISIBLE);
                splashContent.setVisibility(View.GONE);

                applyCloseMode();
                // Set after applyCloseMode; isAdShown reads it for native ads.
                nativeAdShown = true;
                break;
        }

    }

    boolean isAdShown() {
        // True once either ad type has been displayed.
        return (interstitialAd != null && interstitialAd.isAdShowed()) || nativeAdShown;
    }

    void pause() {
        resumed = false;
    }

    void resume() {
        resumed = true;
        // Coming back after an ad click moves on. The flag is cleared first, so a later resume
        // does not launch again.
        if (adClicked) {
            adClicked = false;
            startNextActivity();
        } else if (interstitialAd != null && interstitialAd.isAdShowed()) {
            startNextActivity();
        }
    }

    /**
     * Either ad may be null, depending on which type was loaded. A running countdown stops.
     */
    void destroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    boolean isCountingDown() {
        return countingDown;
    }

    void proceedIfAdLoaded() {
        // Clearing the flag first makes a second call a no-op.
        if (adLoaded) {
            adLoaded = false;
            startNextActivity();
        }
    }

}
