/*
 * One shared instance reads the privacy_policy string, parses it as HTML and sets the styled text
 * on the given view.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import vpn.client.R;

/**
 * Puts the app's privacy-policy notice into a text view.
 */
public class PrivacyPolicyHelper {
    /**
     * Built once, when the class loads.
     */
    private static final PrivacyPolicyHelper INSTANCE = new PrivacyPolicyHelper();

    public static PrivacyPolicyHelper getInstance() {
        return INSTANCE;
    }

    public void showPolicy(Activity activity, TextView textView) {
        textView.setText(Html.fromHtml(activity.getString(R.string.privacy_policy)));
    }
}
