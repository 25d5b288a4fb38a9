package com.shopify.buy.common;

public final class R {
    private R() {
    }
}
