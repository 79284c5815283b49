/*
 * Stand-in for the in-app billing helper (the store's purchase records; no billing service runs
 * here). It answers from the purchases it knows of, and it knows of none: every product is unpaid.
 * Only test code (src/test/java/billing/TestPurchases) may record a purchase.
 */
package billing;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper {
    /** Product ids that count as bought; nothing in the app adds to it. */
    static final Set<String> purchased = new HashSet<>();

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }
}
