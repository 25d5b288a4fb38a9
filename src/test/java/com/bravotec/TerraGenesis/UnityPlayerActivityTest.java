/*
 * Checks UnityPlayerActivity against the UnityPlayer and QuickSDK classes under stubs, which log
 * each call they receive under the tags "Unity" and "QuickSDK". Most assertions compare that log,
 * read and cleared by log(), with an expected sequence. The tests cover the splash hand-off,
 * building the player and forwarding lifecycle, memory and input events, the exit confirmation,
 * device-id messages to the Unity scripts, and the SDK login, logout and account-switch flow. Each
 * test starts from a fully set-up activity with the log cleared, so start-up calls appear only
 * where a test builds its own activity.
 */
package com.bravotec.TerraGenesis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /** Stands for a game that adjusts the Unity command line. */
    public static class ArgsActivity extends UnityPlayerActivity {
        @Override
        protected String updateUnityCommandLineArguments(String cmdLine) {
            // Appends to the command line so the test can see that the activity writes the
            // returned value back into the "unity" intent extra.
            return cmdLine + " -batch";
        }
    }

    /**
     * Kept so tests can drive later lifecycle steps (focus, new intent, configuration change,
     * pause through destroy) on the same activity.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;

    @Before
    public void openGame() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
        // Drops the start-up log lines so each test's first log() call begins empty.
        ShadowLog.clear();
    }

    /** What reached the engine ("Unity") and the SDK ("QuickSDK") since the last look, in order. */
    private static List<String> log() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Lines under any other tag, such as the framework's own, are ignored.
            if (item.tag.equals("Unity") || item.tag.equals("QuickSDK")) {
                messages.add(item.msg);
            }
        }
        // Clearing makes each call return only what arrived since the previous call, so
        // consecutive assertions never see earlier lines.
        ShadowLog.clear();
        return messages;
    }

    private static UserInfo player(String name, String uid) {
        UserInfo user = new UserInfo();
        user.setUserName(name);
        user.setUID(uid);
        return user;
    }

    @Test
    public void splashIsWhiteThenOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The first child of the content view is the splash view, whose background comes from
        // getBackgroundColor().
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertFalse(splash.isFinishing());

        // Advances the main looper by two seconds, past the delayed hand-off posted in onCreate,
        // so onSplashStop runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void playerIsBuiltFromTheAdjustedCommandLineAndGetsLifecycleAndInput() {
        // The "unity" extra carries the command line: ArgsActivity's override receives "-screen",
        // and the activity is expected to store "-screen -batch" back.
        Intent intent = new Intent().putExtra("unity", "-screen");
        ArgsActivity args = Robolectric.buildActivity(ArgsActivity.class, intent).setup().get();
        assertEquals("-screen -batch", args.getIntent().getStringExtra("unity"));
        // The player view must be the first child of the content view, so it fills the activity.
        assertSame(args.mUnityPlayer, ((ViewGroup) args.findViewById(android.R.id.content)).getChildAt(0));
        // During setup only start and resume reach the player, in that order.
        assertEquals(Arrays.asList("start", "resume"), log());

        // The stub logs the new intent's action, which here is "again".
        controller.windowFocusChanged(true).newIntent(new Intent("again"));
        Configuration config = new Configuration(game.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        // The 2 is Configuration.ORIENTATION_LANDSCAPE.
        assertEquals(Arrays.asList("windowFocusChanged true", "newIntent again", "configurationChanged 2"), log());

        game.onLowMemory();
        // Low memory and the RUNNING_CRITICAL trim level each reach the player as lowMemory; the
        // UI_HIDDEN trim level passes nothing, so three calls give two lines.
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(Arrays.asList("lowMemory", "lowMemory"), log());

        long now = SystemClock.uptimeMillis();
        // A key up, a multi-character key event, a touch and a hover each reach the player once
        // and come back as handled, because the stub's injectEvent returns true.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(game.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0)));
        assertTrue(game.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(game.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        // Four events give four log lines, one injectEvent line per event.
        assertEquals(4, log().size());

        // Tear-down reaches the player in pause, stop, destroy order.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "stop", "destroy"), log());
    }

    @Test
    public void backAsksToExitAndConfirmFinishes() {
        // A back key-down opens the exit confirmation instead of finishing at once.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message asks whether to quit the game.
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void cancelKeepsTheGameRunning() {
        // The static form opens the same confirmation without a key press.
        UnityPlayerActivity.showConfirmationDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; the activity keeps running.
        assertFalse(game.isFinishing());
    }

    @Test
    public void messagesCarryThisDevicesId() {
        assertSame(game, UnityPlayerActivity.getInstance());
        // Fixes ANDROID_ID so the expected messages can name it.
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        UnityPlayerActivity.InitSDKMessage();
        UnityPlayerActivity.SilenceSignIn();
        // InitSDKMessage sends NoPrivacy and then the device id to PluginMercury; SilenceSignIn
        // sends the same id to LoginSceneViewController.
        assertEquals(Arrays.asList("PluginMercury.NoPrivacy()", "PluginMercury.GetPlayerUid(a1b2c3d4)",
                "LoginSceneViewController.OnPlayerID(a1b2c3d4)"), log());
    }

    @Test
    public void sdkInitLogsInAndRoleInfoFollowsThePlayer() {
        game.InitQuickOppoSDK();
        // Init sets landscape and initialises with the configured product code. Through the init
        // success callback it opens login, and then the SDK's onCreate runs.
        assertEquals(Arrays.asList("landscape true", "init YOUR_QUICK_PRODUCT_CODE", "login", "onCreate"), log());
        QuickSDK sdk = QuickSDK.getInstance();
        // The switch-account and pay notifiers must also be registered by init.
        assertNotNull(sdk.getSwitchAccountNotifier());
        assertNotNull(sdk.getPayNotifier());

        sdk.getLoginNotifier().onSuccess(player("Ann", "u1"));
        // A successful login reports the role twice, first with isCreateRole true and then false,
        // then tells the Unity side through PluginMercury.LoginAssureBtn.
        assertEquals(Arrays.asList("role Ann u1 true", "role Ann u1 false", "PluginMercury.LoginAssureBtn()"), log());

        // Logout reopens the login screen, and the next login reports the new player in the same
        // three steps.
        sdk.getLogoutNotifier().onSuccess();
        assertEquals(Arrays.asList("login"), log());
        sdk.getLoginNotifier().onSuccess(player("Bob", "u2"));
        assertEquals(Arrays.asList("role Bob u2 true", "role Bob u2 false", "PluginMercury.LoginAssureBtn()"), log());

        sdk.getLoginNotifier().onCancel();
        sdk.getLoginNotifier().onFailed("1", "no network");
        UnityPlayerActivity.SdkLoginShow();
        // Cancel, failure and SdkLoginShow each open the login screen again.
        assertEquals(Arrays.asList("login", "login", "login"), log());

        UserInfo switched = player("Cy", "u3");
        switched.setToken("secret-token");
        // Captures standard out to check what the account-switch handler prints: the uid must
        // appear and the token must not.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            sdk.getSwitchAccountNotifier().onSuccess(switched);
        } finally {
            // Restores standard out even if the handler throws.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("u3"));
        assertFalse(printed.toString().contains("secret-token"));
        // The switch itself logged nothing under either tag; setUserInfo then reports the switched
        // player once, with isCreateRole true.
        game.setUserInfo();
        assertEquals(Arrays.asList("role Cy u3 true"), log());
    }
}
