/*
 * Handles the positive button of MainActivity's rate dialog. It logs an analytics event, records
 * the app as rated when the rating is 4 or higher, and then dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import vpn.client.activity.MainActivity;

public class MainRatingDialogListener extends RateListener {
    final MainActivity activity;

    public MainRatingDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        FirebaseAnalytics.getInstance(activity).logEvent("USER_CLICK_RATE_APP", new Bundle());
        // For example, a rating of 3.5 dismisses the dialog without recording anything, while 4.0
        // records the rated flag.
        if (MainActivity.getRateDialogManager(activity).getRateView().getRatingBar().getRating() >= 4) {
            AppPreferences.getInstance(activity).setRated();
        }
        MainActivity.getRateDialogManager(activity).dismissDialog();
    }
}
