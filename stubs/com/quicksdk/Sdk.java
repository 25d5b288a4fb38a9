// Stand-in for the channel SDK's lifecycle entry: init succeeds through the registered InitNotifier.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() { return INSTANCE; }

    public void init(Activity activity, String productCode, String productKey) {
        Log.i("QuickSDK", "init " + productCode);
        QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) { Log.i("QuickSDK", "onCreate"); }

    public void exit(Activity activity) {
        Log.i("QuickSDK", "exit");
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }
}
