package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IInAppBillingService extends IInterface {
    int a(int version, String first, String second) throws RemoteException;

    Bundle a(int version, String first, String second, Bundle extras) throws RemoteException;

    Bundle a(int version, String first, String second, String third) throws RemoteException;

    Bundle a(int version, String first, String second, String third, Bundle extras) throws RemoteException;

    Bundle a(int version, String first, String second, String third, String fourth) throws RemoteException;

    Bundle a(int version, String first, String second, String third, String fourth, Bundle extras)
            throws RemoteException;

    Bundle a(int version, String first, List<String> items, String second, String third, String fourth)
            throws RemoteException;

    int b(int version, String first, String second) throws RemoteException;

    int b(int version, String first, String second, Bundle extras) throws RemoteException;

    int c(int version, String first, String second) throws RemoteException;
}
