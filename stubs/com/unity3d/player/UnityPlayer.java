// Stand-in for the Unity engine's player, which is not rebuilt here: an empty view that logs, under
// tag "Unity", each call that reaches the engine.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Here the call is only logged, whereas Unity's UnitySendMessage delivers the message to the
     * named method on the named GameObject in the running scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }

    public void newIntent(Intent intent) { Log.i(TAG, "newIntent " + intent.getAction()); }

    public void destroy() { Log.i(TAG, "destroy"); }

    public void pause() { Log.i(TAG, "pause"); }

    public void resume() { Log.i(TAG, "resume"); }

    public void start() { Log.i(TAG, "start"); }

    public void stop() { Log.i(TAG, "stop"); }

    public void lowMemory() { Log.i(TAG, "lowMemory"); }

    public void configurationChanged(Configuration newConfig) { Log.i(TAG, "configurationChanged " + newConfig.orientation); }

    public void windowFocusChanged(boolean hasFocus) { Log.i(TAG, "windowFocusChanged " + hasFocus); }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
