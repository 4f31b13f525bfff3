package unnamed;

import android.os.Bundle;

public class ReferrerDetails {

    private final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Api to fetch referral url.
     */
    public String getInstallReferrer() {
        return this.bundle.getString("install_referrer");
    }

    /**
     * Returns the click time stamp of the referrer in seconds.
     */
    public long getReferrerClickTimestampSeconds() {
        return this.bundle.getLong("referrer_click_timestamp_seconds");
    }

    /**
     * Returns the install begin time stamp of the referrer in seconds.
     */
    public long getInstallBeginTimestampSeconds() {
        return this.bundle.getLong("install_begin_timestamp_seconds");
    }
}
