// Stand-in for the channel SDK's LogoutNotifier callback.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();
    void onFailed(String code, String msg);
}
