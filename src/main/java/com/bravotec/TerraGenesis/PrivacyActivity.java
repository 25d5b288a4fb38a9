/*
 * Shows a privacy consent dialog on first launch, saves acceptance in shared preferences, then
 * opens the Unity player activity and closes itself. Declining ends the process, and later
 * launches with consent saved go straight to the game.
 */
package com.bravotec.TerraGenesis;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bravotec.TerraGenesis.dialog.PrivacyDialog2;

public class PrivacyActivity extends Activity {
    private Activity mContext;
    private final String privacy_key = "yiyuan_privacy_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        mContext = this;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // A missing key reads as 0, so a fresh install or cleared app data shows the dialog, and
        // any nonzero value skips it.
        int mykeys = sharedPreferences.getInt("mykeys", 0);
        if (mykeys == 0) {
            //初始状态弹窗获取隐私权限
            PrivacyDialog2 dialog = new PrivacyDialog2(mContext, new PrivacyDialog2.ActionListener() {
                @Override
                public void onActionClick(boolean isConfirm) {
                    if (isConfirm) {
                        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Saving a nonzero value makes every later launch take the else branch and
                        // skip the dialog.
                        editor.putInt("mykeys", 3);
                        editor.apply();
                        jumpMain();
                    } else {
                        // Declining exits without saving anything, so the dialog appears again on
                        // the next launch.
                        System.exit(0);
                    }
                }
            });
            dialog.show();
        } else {
            jumpMain();
        }
    }

    private void jumpMain() {
        Intent intent = new Intent(mContext, UnityPlayerActivity.class);
        System.out.println("进入隐私弹窗界面");
        mContext.startActivity(intent);
        // Finishing removes this activity from the back stack, so Back from the game does not
        // return here.
        finish();//关闭当前的activity
    }
}
