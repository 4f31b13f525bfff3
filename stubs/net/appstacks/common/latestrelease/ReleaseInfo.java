// Stand-in for the maker's release-check library (not served here): the newest release the
// release service reports.
package net.appstacks.common.latestrelease;

public class ReleaseInfo {
    private final int versionCode;
    private final String versionName;

    public ReleaseInfo(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
