/*
 * Each step feeds the next. The launch intent names the activity class, and confirming the dialog
 * yields the next started intent. That intent builds the game activity, so a change to the
 * manifest's launcher or to what the dialog starts breaks the chain at that step.
 */
package com.bravotec.TerraGenesis;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android's launcher does, agrees to the privacy notice, then plays the Unity scripts' part. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherStartsTheGame() throws Exception {
        // Sends Android log output to standard out, so the engine and SDK log lines show in the
        // test output.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the resolved component rather than named, so the test
        // follows whatever the manifest declares.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity privacy = Robolectric.buildActivity(launcher, launch).setup().get();
        // The latest dialog is the one the launcher showed during setup; clicking its positive
        // button is what makes the launcher start the next activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        Intent next = shadowOf(privacy).getNextStartedActivity();
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        // Called after the game activity is built, in the order the Unity scripts use; the final
        // assertion checks that getInstance returns this same activity.
        UnityPlayerActivity.InitSDKMessage();
        game.InitQuickOppoSDK();
        UnityPlayerActivity.SdkLoginShow();
        UnityPlayerActivity.SilenceSignIn();
        assertSame(game, UnityPlayerActivity.getInstance());
    }
}
