package vpn.client.billing;

import java.util.Date;

/**
 * A subscription the user holds: its product id and when it was bought.
 */
public class BillingInfo {
    private final String subscriptionId;
    private final Date purchaseTime;

    public BillingInfo(String subscriptionId, Date purchaseTime) {
        this.subscriptionId = subscriptionId;
        this.purchaseTime = purchaseTime;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }
}
