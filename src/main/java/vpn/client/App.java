package vpn.client;

import android.app.Application;

import unnamed.BillingManager;

/**
 * The app: starts billing once, so the subscription state is read at start-up.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BillingManager.initialize(this);
    }
}
