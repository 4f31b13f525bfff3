/*
 * Each lookup first clears the shown values and tells the subclass it has started. It then queries
 * the server's /api/ip endpoint on an I/O thread and handles the reply on the main thread. The
 * reply is parsed as JSON with ip and country fields. Parse errors and request errors both go to
 * onLocatingFailed, and completion is reported only after both fields are shown. The pending
 * request is disposed when the screen is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import vpn.client.R;

/**
 * Looks up an IP address and where it is, from the app's server: the "ip" extra when given, else
 * this device's public address. The lookup runs on start and again from the check button.
 */
public abstract class BaseCheckActivity extends BaseActivity {
    private TextView ipView;
    private TextView placeView;
    private Disposable request;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_check_my_ip;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleView.setText(R.string.check_my_ip);
        ipView = findViewById(R.id.tv_ip);
        placeView = findViewById(R.id.tv_location);
        // resetLocating writes to these views, so they must be set before any lookup starts.
        findViewById(R.id.btn_check).setOnClickListener(v -> startLocating());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLocating();
    }

    private void startLocating() {
        resetLocating();
        onLocatingStarted();
        // A missing extra is sent as an empty ip parameter rather than left out.
        String ip = getIntent().getStringExtra("ip");
        request = NetworkRequests.get(app.utils.APIUtils.getBaseUrl() + "/api/ip")
                .addQueryParameter("ip", ip == null ? "" : ip)
                .build()
                .getStringMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLocation, this::onLocatingFailed);
    }

    private void showLocation(String body) {
        try {
            JSONObject json = new JSONObject(body);
            ipView.setText(json.getString("ip"));
            placeView.setText(json.getString("country"));
        } catch (Exception e) {
            // A missing key or malformed JSON ends up here, so a bad body shows as unknown instead
            // of completing.
            onLocatingFailed(e);
            return;
        }
        onLocatingCompleted();
    }

    public void resetLocating() {
        ipView.setText(R.string.ip_locating);
        placeView.setText("");
    }

    public void onLocatingStarted() {
    }

    public void onLocatingFailed(Throwable throwable) {
        ipView.setText(R.string.ip_unknown);
    }

    public void onLocatingCompleted() {
    }

    @Override
    public void onDestroy() {
        if (request != null) request.dispose();
        super.onDestroy();
    }
}
