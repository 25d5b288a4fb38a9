/*
 * Splash screen with a white background that starts the Unity player activity when the SDK reports
 * the splash has stopped.
 */
package com.bravotec.TerraGenesis;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        //进入游戏
        Intent intent = new Intent(this,UnityPlayerActivity.class);
        startActivity(intent);
        // Finishing keeps Back from returning to the splash.
        finish();
        System.out.println("222222222222222");
    }
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
