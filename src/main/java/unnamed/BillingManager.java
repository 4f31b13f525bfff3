/*
 * Refreshes subscription state when billing becomes ready. The constructor starts a
 * BillingProcessor, and the library later calls onBillingInitialized. That callback reads the
 * monthly and yearly subscription ids, saves valid purchase records with saveBillingInfo and
 * stores the paid flag with setPaySub. The purchase and restore callbacks do nothing and errors
 * are only logged, so stored state changes only at initialization.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Date;

import vpn.client.billing.BillingInfo;

/**
 * Queries the month and year subscriptions once billing is ready, then stores the result in
 * AppPreferences.
 */
public class BillingManager implements BillingProcessor.IBillingHandler {

    private static volatile BillingManager instance;
    private Context context;
    private BillingProcessor billingProcessor;
    private SkuDetails monthSku, yearSku;

    public static void initialize(Context context) {
        // Once an instance exists, later calls are ignored along with their contexts.
        if (instance == null) {
            synchronized (BillingManager.class) {
                instance = new BillingManager(context);
            }
        }
    }

    public BillingManager(Context context) {
        this.context = context;
        billingProcessor = new BillingProcessor(context, "YOUR_PLAY_LICENSE_KEY", this);
        // initialize() starts the service connection. onBillingInitialized arrives later through
        // the IBillingHandler callback, not from this constructor.
        billingProcessor.initialize();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Only logs the error, and the stored subscription state is left as it was.
        Log.i("Billing", "onBillingError: " + error);
    }

    @Override
    public void onBillingInitialized() {
        boolean isPaySub = false;
        monthSku = billingProcessor.getSubscriptionListingDetails("by_subs_1_month");
        yearSku = billingProcessor.getSubscriptionListingDetails("by_subs_12_month");
        TransactionDetails month = billingProcessor.getSubscriptionTransactionDetails("by_subs_1_month");
        TransactionDetails year = billingProcessor.getSubscriptionTransactionDetails("by_subs_12_month");
        // A transaction record for either id marks the user as paying, even when that record's
        // purchase data is too incomplete to be saved below.
        if (month != null || year != null) {
            isPaySub = true;
        }
        saveSubscriptionInfo(month, year);
        updateSubscriptionState(isPaySub);
    }

    void saveSubscriptionInfo(TransactionDetails month, TransactionDetails year) {
        AppPreferences subscriptionStore = AppPreferences.getInstance(context);
        if (month != null) {
            // A record is saved only when purchaseInfo, purchaseData, productId and purchaseTime
            // are all non-null.
            boolean isError = (month.purchaseInfo == null || month.purchaseInfo.purchaseData == null || month.purchaseInfo.purchaseData.productId == null || month.purchaseInfo.purchaseData.purchaseTime == null);
            if (isError) {
                return;
            }
            String subId = month.purchaseInfo.purchaseData.productId;
            Date purchaseTime = month.purchaseInfo.purchaseData.purchaseTime;
            subscriptionStore.saveBillingInfo(new BillingInfo(subId, purchaseTime));
        }
        if (year != null) {
            // Same completeness check for the yearly record, which is handled after the monthly
            // one.
            boolean isError = (year.purchaseInfo == null || year.purchaseInfo.purchaseData == null || year.purchaseInfo.purchaseData.productId == null || year.purchaseInfo.purchaseData.purchaseTime == null);
            if (isError) {
                return;
            }
            String subId = year.purchaseInfo.purchaseData.productId;
            Date purchaseTime = year.purchaseInfo.purchaseData.purchaseTime;
            subscriptionStore.saveBillingInfo(new BillingInfo(subId, purchaseTime));
        }
    }

    private void updateSubscriptionState(boolean isPaySub) {
        Log.i("Billing", "onBillingInitialized: isPaySub = " + isPaySub);
        AppPreferences pref = AppPreferences.getInstance(context);
        // The flag is written whatever it is, so a false result overwrites an earlier true.
        pref.setPaySub(isPaySub);
    }
}
