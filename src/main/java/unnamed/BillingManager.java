package unnamed;

import android.content.Context;
import android.util.Log;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Date;

import vpn.client.billing.BillingInfo;

/**
 * Queries the month and year subscriptions once billing is ready, then stores the result in
 * SubscriptionStore.
 */
public class BillingManager implements BillingListener {

    private static volatile BillingManager instance;
    private Context context;
    private BillingHelper billingProcessor;
    private SkuDetails monthSku, yearSku;

    /**
     * Creates an instance only when none exists yet.
     */
    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                instance = new BillingManager(context);
            }
        }
    }

    public BillingManager(Context context) {
        this.context = context;
        billingProcessor = new BillingHelper(context, "YOUR_PLAY_LICENSE_KEY", this);
        // Results arrive later through the BillingListener callbacks.
        billingProcessor.initialize();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Errors are only logged and leave the stored subscription state as it is.
        Log.i("Billing", "onBillingError: " + error);
    }

    @Override
    public void onBillingInitialized() {
        boolean isPaySub = false;
        monthSku = billingProcessor.getSkuDetails("by_subs_1_month");
        yearSku = billingProcessor.getSkuDetails("by_subs_12_month");
        TransactionDetails month = billingProcessor.getTransactionDetails("by_subs_1_month");
        TransactionDetails year = billingProcessor.getTransactionDetails("by_subs_12_month");
        // Either subscription counts as paid, even if its details are later not saved.
        if (month != null || year != null) {
            isPaySub = true;
        }
        // Details are stored before the paid flag is updated.
        saveSubscriptionInfo(month, year);
        updateSubscriptionState(isPaySub);
    }

    private void saveSubscriptionInfo(TransactionDetails month, TransactionDetails year) {
        SubscriptionStore subscriptionStore = SubscriptionStore.getInstance(context);
        if (month != null) {
            // A record missing its id or its purchase time is not stored, and the method returns
            // at that point.
            boolean isError = (month.e == null || month.e.c == null || month.e.c.c == null || month.e.c.d == null);
            if (isError) {
                return;
            }
            String subId = month.e.c.c;
            Date purchaseTime = month.e.c.d;
            subscriptionStore.saveBillingInfo(new BillingInfo(subId, purchaseTime));
        }
        if (year != null) {
            boolean isError = (year.e == null || year.e.c == null || year.e.c.c == null || year.e.c.d == null);
            if (isError) {
                return;
            }
            String subId = year.e.c.c;
            Date purchaseTime = year.e.c.d;
            subscriptionStore.saveBillingInfo(new BillingInfo(subId, purchaseTime));
        }
    }

    private void updateSubscriptionState(boolean isPaySub) {
        Log.i("Billing", "onBillingInitialized: isPaySub = " + isPaySub);
        SubscriptionStore pref = SubscriptionStore.getInstance(context);
        pref.setPaySub(isPaySub);
    }
}
