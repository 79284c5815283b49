package billing;

/** Test support: records a purchase in the billing stand-in, which the app itself never does. */
public final class TestPurchases {
    private TestPurchases() {
    }

    public static void pay(String productId) {
        BillingHelper.purchased.add(productId);
    }

    public static void reset() {
        BillingHelper.purchased.clear();
    }
}
