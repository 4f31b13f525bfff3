/*
 * Runs the IP lookup screen from BaseCheckActivity and adds a toast for each locating stage. Each
 * completed lookup increments a counter kept in AppPreferences. Every fifth completion shows a
 * rating dialog unless the user has already rated. The dialog is built once in onCreate, and the
 * static getRateDialog exposes it to code outside the class.
 */
package vpn.client.activity;

import android.os.Bundle;
import android.widget.Toast;

import unnamed.AppPreferences;
import unnamed.BaseCheckActivity;
import unnamed.CheckMyIpRateListener;
import unnamed.RateDialogManager;
import unnamed.RateView;

import vpn.client.R;

public class CheckMyIpActivity extends BaseCheckActivity {

    /**
     * Static accessor for the private dialog field. It returns null if called before onCreate has
     * run initRatingDialog.
     */
    public static RateDialogManager getRateDialog(CheckMyIpActivity activity) {
        return activity.ratingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRatingDialog();
    }

    @Override
    public void resetLocating() {
        super.resetLocating();
    }

    @Override
    public void onLocatingStarted() {
        super.onLocatingStarted();
        Toast.makeText(this, "Locating Your IP Address", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocatingFailed(Throwable throwable) {
        super.onLocatingFailed(throwable);

        Toast.makeText(this, "Locating Failed! Try Again", Toast.LENGTH_SHORT).show();
        throwable.printStackTrace();
    }

    @Override
    public void onLocatingCompleted() {
        super.onLocatingCompleted();
        Toast.makeText(this, "Locating Completed!", Toast.LENGTH_SHORT).show();
        // The count is read, incremented and written back, so it persists across visits to this
        // screen.
        int checkMyIpCount = AppPreferences.getInstance(this).getCheckMyIpCount();
        checkMyIpCount++;
        AppPreferences.getInstance(this).setCheckMyIpCount(checkMyIpCount);

        // Example: counts 5, 10 and 15 show the dialog, while 6 through 9 do not. Once isRated()
        // is true, no count shows it.
        if (!AppPreferences.getInstance(this).isRated() && (checkMyIpCount % 5 == 0)) {
            ratingDialog.showRateDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initRatingDialog() {
        // The dialog must exist before any completed lookup, because onLocatingCompleted calls it
        // without a null check.
        ratingDialog = new RateDialogManager(this, 4);
        RateView rateView = ratingDialog.getRateView();
        // If getRateView returns null, only the cancelable flag and the listener are set.
        if (rateView != null) {
            rateView.setIcon(2131231120);
            rateView.setTitleText(getString(R.string.rating_value_5));
            rateView.setDescText(getString(R.string.rating_dialog_intro));
            // Preselects five stars and turns off the low-rating feedback path.
            rateView.getRatingBar().setRating(5f);
            rateView.setEnableLowRateFeedback(false);
        }
        ratingDialog.setCancelable(true);
        ratingDialog.setRateListener(new CheckMyIpRateListener(this));
    }

    private RateDialogManager ratingDialog;
}
