package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Runs a feature (1 Wi-Fi protector, 2 booster, 3 speed test) on its own progress screen, with an
 * ad there when one fills, then hands that screen to the finish listener, which closes it.
 */
public class AdFlowManager {
    private static final AdFlowManager INSTANCE = new AdFlowManager();
    private static final Status STATUS = new Status();

    int requestCode;
    boolean showAd;
    AdRequestBuilder adRequest;
    OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void onFinish(Activity activity, boolean displayed, boolean clicked);
    }

    /** The outcome of the last feature run; for the speed test, the measured bytes per second. */
    public static class Status {
        double boostedValue;

        public double getBoostedValue() {
            return boostedValue;
        }
    }

    public static AdFlowManager getInstance() {
        return INSTANCE;
    }

    public static Status getStatus() {
        return STATUS;
    }

    public AdFlowManager setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AdFlowManager setShowAd(boolean showAd) {
        this.showAd = showAd;
        return this;
    }

    public AdFlowManager setAdRequest(AdRequestBuilder adRequest) {
        this.adRequest = adRequest;
        return this;
    }

    public AdFlowManager setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
        return this;
    }

    public void start(Context context) {
        Intent intent = new Intent(context, FeatureProgressActivity.class).putExtra("feature", requestCode);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
