/*
 * Declares a remote binder interface for billing: it extends IInterface and every method may throw
 * RemoteException. Its calls check billing support, fetch product details, list purchases and
 * purchase history, request buy intents and consume purchases. Each call carries an API version
 * and the caller's package name.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IInAppBillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /**
     * The continuation token parameter lets a caller resume a listing from an earlier call.
     */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams)
            throws RemoteException;

    /**
     * Takes a list of old SKUs plus one new SKU, where getBuyIntent takes a single SKU.
     */
    Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload)
            throws RemoteException;

    /**
     * Identifies the purchase by its token rather than by SKU, and returns an int status like
     * isBillingSupported.
     */
    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;

    int stub(int apiVersion, String packageName, String type) throws RemoteException;
}
