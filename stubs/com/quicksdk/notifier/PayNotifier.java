// Stand-in for the channel SDK's PayNotifier callback.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderID, String extrasParams, String sign);
    void onCancel(String msg);
    void onFailed(String code, String msg, String errMsg);
}
