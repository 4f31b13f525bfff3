package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import vpn.client.R;

/**
 * The progress screen of a feature flow. The protector and the booster take a short pause; the
 * speed test downloads a file from the app's server and records the measured rate. Then the flow's
 * finish listener gets this screen.
 */
public class FeatureProgressActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_progress);
        int feature = getIntent().getIntExtra("feature", 0);
        ((TextView) findViewById(R.id.tv_progress)).setText(feature == 3 ? R.string.progress_speed_test
                : feature == 1 ? R.string.progress_protector : R.string.progress_booster);
        if (feature == 3) {
            new Thread(() -> {
                AdFlowManager.getStatus().boostedValue = measureDownload();
                handler.post(this::finishFlow);
            }).start();
        } else {
            handler.postDelayed(this::finishFlow, 1500);
        }
    }

    private void finishFlow() {
        AdFlowManager.OnFinishListener listener = AdFlowManager.getInstance().onFinishListener;
        if (listener != null) {
            listener.onFinish(this, false, false);
        } else {
            finish();
        }
    }

    /** Bytes per second of one download from the server's speed-test endpoint; 0 when it fails. */
    static double measureDownload() {
        try {
            long start = System.nanoTime();
            HttpURLConnection connection = (HttpURLConnection) new URL(app.utils.APIUtils.getBaseUrl() + "/speedtest").openConnection();
            long bytes = 0;
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes += n;
            }
            double seconds = (System.nanoTime() - start) / 1e9;
            return bytes / Math.max(seconds, 1e-3);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
