/*
 * Application class whose startup only runs the QuickSdkApplication base initialization.
 */
package com.bravotec.TerraGenesis;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
