package com.shopify.buy.webpay;

public final class R {
    private R() {
    }
}
