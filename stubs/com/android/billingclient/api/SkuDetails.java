// Stand-in for Play Billing's SkuDetails (com.android.billingclient:billing, not served here): a
// product's id, type and price.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails: {sku=" + sku + ", type=" + type + ", price=" + price + "}";
    }
}
