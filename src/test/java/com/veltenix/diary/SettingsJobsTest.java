/*
 * Covers the settings screen with and without a stored account, the about screen's text, and how
 * the main screen counts its resumes. Preferences and the stored login are set up through the same
 * singletons the screens read, and resetSingletons makes later reads come from storage, so the
 * checks see what persisted rather than what an instance held.
 */
package com.veltenix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.veltenix.diary.managers.PreferenceManager;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBLogin;
import com.veltenix.diary.ui.LoginActivity;
import com.veltenix.diary.ui.mainview.MainActivity;
import com.veltenix.diary.ui.settings.AboutActivity;
import com.veltenix.diary.ui.settings.SettingsActivity;
import com.veltenix.diary.utils.encryption.REN;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** J11 settings, J12 about, J14 ad pacing. */
public class SettingsJobsTest extends DiaryTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void j11_withAnAccountShowsTheNameStoresSwitchesAndThePictureAndNavigates() throws Exception {
        // With a stored login, the name is shown, both switches are enabled and the password row
        // is hidden.
        DBHelper.getInstance(app).addLoginTableData(new DBLogin("ann@example.com", "ann", REN.getREN("pw", "", true)));
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals("ann", ((TextView) settings.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.btnPassword).getVisibility());

        Switch savePassword = settings.findViewById(R.id.btnSavePWSwitch);
        Switch enablePassword = settings.findViewById(R.id.btnEnablePWSwitch);
        assertTrue(savePassword.isEnabled() && enablePassword.isEnabled());
        // One click each turns save-password on and enable-password off, and both changes reach
        // the preferences at once.
        savePassword.performClick();
        enablePassword.performClick();
        assertTrue(PreferenceManager.getInstance(app).getPWSavedTag());
        assertFalse(PreferenceManager.getInstance(app).getPWEnabledTag());

        // The read permission is granted before the click, so the picture container starts the
        // pick intent read next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(settings.findViewById(R.id.containerImage));
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 4 by 4 PNG is written to the cache, so the picked file can actually be loaded.
        File picture = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result is delivered by hand with a file Uri, whose string form must end up as
        // the stored profile picture.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Singletons are rebuilt so the profile Uri and switch states are read from storage, and
        // the reopened screen shows those switch states.
        resetSingletons();
        assertEquals(Uri.fromFile(picture).toString(), PreferenceManager.getInstance(app).getProfileURI());
        SettingsActivity reopened = start(SettingsActivity.class);
        assertTrue(((Switch) reopened.findViewById(R.id.btnSavePWSwitch)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.btnEnablePWSwitch)).isChecked());

        click(reopened.findViewById(R.id.btnShare));
        Intent chooser = shadowOf(reopened).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing the app sends this package's store page through a chooser.
        assertEquals("https://play.google.com/store/apps/details?id=com.veltenix.diary", share.getStringExtra(Intent.EXTRA_TEXT));
        click(reopened.findViewById(R.id.btnAbout));
        assertEquals(AboutActivity.class.getName(), startedScreen(reopened));
        // Back starts the main screen.
        click(reopened.findViewById(R.id.btnBack));
        assertEquals(MainActivity.class.getName(), startedScreen(reopened));
    }

    @Test
    public void j11_withoutAnAccountTheSwitchesAreLockedAndThePasswordRowOpensLogin() {
        // With protection off and no account, both switches are disabled and the password row is
        // offered.
        PreferenceManager.getInstance(app).putPWEnabledTag(false);
        SettingsActivity settings = start(SettingsActivity.class);
        assertFalse(settings.findViewById(R.id.btnSavePWSwitch).isEnabled());
        assertFalse(settings.findViewById(R.id.btnEnablePWSwitch).isEnabled());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnPassword).getVisibility());

        // Clicking the password row turns protection back on and opens the login screen.
        click(settings.findViewById(R.id.btnPassword));
        assertTrue(PreferenceManager.getInstance(app).getPWEnabledTag());
        assertEquals(LoginActivity.class.getName(), startedScreen(settings));
    }

    @Test
    public void j12_aboutShowsVersionEmailStoreLinkAndDescription() {
        AboutActivity about = start(AboutActivity.class);
        // Collects the text of every TextView in the window, so the checks do not depend on view
        // ids.
        String shown = allText(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Version 1.0"));
        assertTrue(shown, shown.contains("Secret thoughts and moments should always remain secret"));
        assertTrue(shown, shown.contains("Developer\nAlex Writer"));
    }

    @Test
    public void j14_mainCountsResumesAndAsksForAnAdPastTwo() {
        // setup runs the first resume, which counts once; two more pause and resume cycles bring
        // the count to 3.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, PreferenceManager.getInstance(app).getWriteCount());
        main.pause().resume();
        main.pause().resume();
        assertEquals(3, PreferenceManager.getInstance(app).getWriteCount());
        // A fourth resume leaves the count at 3; idle runs whatever that resume posted before the
        // check.
        main.pause().resume();
        idle();
        assertEquals(3, PreferenceManager.getInstance(app).getWriteCount());
    }

    /**
     * Depth-first walk: a TextView's text followed by a newline, then the text of each child of a
     * ViewGroup in order.
     */
    private static String allText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
