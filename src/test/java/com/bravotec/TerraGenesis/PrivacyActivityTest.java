/*
 * Tests the consent gate in front of the game. On first launch PrivacyActivity shows
 * PrivacyDialog2. Agreeing stores a nonzero int under "mykeys" in the "MyPrefs" preferences and
 * starts UnityPlayerActivity, while declining exits the process with status 0 and stores nothing.
 * Once consent is stored, a later launch skips the dialog. A third test checks the window width,
 * alpha and side padding of the dialog, both with the defaults and with settings made before
 * show().
 */
package com.bravotec.TerraGenesis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bravotec.TerraGenesis.dialog.BaseDialog2;
import com.bravotec.TerraGenesis.dialog.PrivacyDialog2;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * setup() drives create, start and resume, so any dialog shown during start-up is already
     * showing when this returns.
     */
    private PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    /**
     * Starting the game and finishing are checked together, so the privacy screen is not left
     * behind the game.
     */
    private static void assertOpensGame(PrivacyActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeStoresConsentOpensGameAndLaterLaunchesSkipTheDialog() {
        PrivacyActivity first = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String notice = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(notice.contains(first.getString(R.string.privacy_url)));

        dialog.findViewById(R.id.btn_positive).performClick();
        assertFalse(dialog.isShowing());
        // Only nonzero is checked, so any stored value other than 0 counts as consent; a missing
        // key reads as 0 here.
        assertNotEquals(0, first.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("mykeys", 0));
        assertOpensGame(first);

        // Clears Robolectric's record of dialogs, so getLatestDialog returns null unless the
        // second launch shows one; the stored preference survives within this test.
        ShadowDialog.reset();
        PrivacyActivity later = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensGame(later);
    }

    @Test
    @SuppressWarnings("removal")
    public void declineEndsTheProcessAndStoresNothing() {
        PrivacyActivity first = launch();
        // Turns System.exit into a SecurityException carrying the status, so the test survives the
        // negative button's exit and can read the code; the empty checkPermission lets every other
        // permission check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
            fail("declining must end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Cleared in finally so later code runs without this manager whether or not the exit
            // happened.
            System.setSecurityManager(null);
        }
        // contains distinguishes a missing key from a stored 0, which getInt would hide.
        assertFalse(first.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).contains("mykeys"));

        ShadowDialog.reset();
        launch();
        // With no consent stored, the next launch asks again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dialogWindowTakesPaddingAndAlphaSetBeforeShow() {
        PrivacyActivity activity = launch();
        // Computed through BaseDialog2.dp2px, so the expected padding follows the screen density
        // rather than a fixed pixel count.
        int padding = BaseDialog2.dp2px(40);
        Window plain = ShadowDialog.getLatestDialog().getWindow();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, plain.getAttributes().width);
        assertEquals(1f, plain.getAttributes().alpha, 0f);
        assertEquals(padding, plain.getDecorView().getPaddingLeft());
        assertEquals(padding, plain.getDecorView().getPaddingRight());

        // A null listener is enough because no button is clicked.
        PrivacyDialog2 shaped = new PrivacyDialog2(activity, null);
        // Both setters return the dialog, so they chain; they are called before show(), and the
        // window is expected to reflect them after showing.
        shaped.setHasPadding(false).setAlpha(0.5f);
        shaped.show();
        assertNotEquals(padding, shaped.getWindow().getDecorView().getPaddingLeft());
        assertEquals(0.5f, shaped.getWindow().getAttributes().alpha, 0f);
    }
}
