// Stand-in for the maker's release-check library (not served here): the outcome of one check.
package net.appstacks.common.latestrelease;

public interface LatestReleaseCallback {
    void onReleaseLoaded(ReleaseInfo release);

    void onReleaseEmpty();

    void onReleaseFailed(Throwable error);
}
