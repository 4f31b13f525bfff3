package unnamed;

public interface InstallReferrerStateListener {

    /**
     * Callback for setup process.
     *
     * @param responseCode result of the setup
     */
    public void onInstallReferrerSetupFinished(int responseCode);

    /**
     * Called when the connection to the service is lost.
     */
    public void onInstallReferrerServiceDisconnected();
}
