// Stand-in for the channel SDK's InitNotifier callback.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();
    void onFailed(String code, String msg);
}
