package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities: AppCompat's activity with the compat window-feature request that
 * BaseScreenActivity calls.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    protected boolean requestWindowFeatureCompat(int featureId) {
        return supportRequestWindowFeature(featureId);
    }
}
