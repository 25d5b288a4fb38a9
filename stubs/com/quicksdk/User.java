// Stand-in for the channel SDK's sign-in, which is not rebuilt: login only logs that the login screen
// was asked for; the answer comes through the registered LoginNotifier.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() { return INSTANCE; }

    public void login(Activity activity) { Log.i("QuickSDK", "login"); }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
        Log.i("QuickSDK", "role " + info.getGameRoleName() + " " + info.getGameRoleID() + " " + isCreateRole);
    }
}
