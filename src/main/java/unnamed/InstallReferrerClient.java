package unnamed;

import android.content.Context;
import android.os.RemoteException;

public abstract class InstallReferrerClient {

    /**
     * @param context context of host application
     * @return InstallReferrerClientBuilder
     */
    public static InstallReferrerClientBuilder newBuilder(Context context) {
        return new InstallReferrerClientBuilder(context);
    }

    /**
     * Starts connection to InstallReferrer service.
     *
     * @param onInstallReferrerStateListener instance of service listener
     */
    public abstract void startConnection(InstallReferrerStateListener onInstallReferrerStateListener);

    /**
     * @return connection status
     */
    public abstract boolean isReady();

    /**
     * Ends connection to referrer service.
     */
    public abstract void endConnection();

    /**
     * @return ReferrerDetails
     * @throws RemoteException
     */
    public abstract ReferrerDetails getInstallReferrer()
            throws RemoteException;
}
