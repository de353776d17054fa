/*
 * Drives the login screens under Robolectric through first launch, registration, signing in or
 * skipping, and the forgotten-password route. Each test starts a screen with the base class's
 * start helper, works its views with click and type, then checks the result: preference flags in
 * PreferenceManager, the single login record in DBHelper, dialogs, field errors, and which screen
 * was asked to open next. Tests that need an existing account seed it with storeAccount before
 * starting the login screen, because the screen reflects stored state as soon as it opens (the
 * skip button hides, saved credentials prefill).
 */
package com.veltenix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.veltenix.diary.managers.PreferenceManager;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBLogin;
import com.veltenix.diary.ui.LoginActivity;
import com.veltenix.diary.ui.PWResetActivity;
import com.veltenix.diary.ui.RegisterActivity;
import com.veltenix.diary.ui.mainview.MainActivity;
import com.veltenix.diary.utils.encryption.REN;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J1 to J4: start, register, sign in or skip, forgot password. */
public class LoginJobsTest extends DiaryTestBase {

    /**
     * The Robolectric application, used as the context for the database and preference singletons
     * and to resolve the launcher intent and database path.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts a login screen with no particular intent; tests that need the launcher intent pass it
     * to start directly.
     */
    private LoginActivity login() {
        return start(LoginActivity.class);
    }

    /**
     * Seeds the login record the way registration stores it: the password goes through REN.getREN
     * with true, the same call j2 compares the stored password against, so signing in with the
     * plain password can match. The email is fixed because no test reads it back.
     */
    private void storeAccount(String name, String password) {
        DBHelper.getInstance(app).addLoginTableData(new DBLogin("ann@example.com", name, REN.getREN(password, "", true)));
    }

    @Test
    public void j1_startCreatesTablesShowsLoginAndForwardsWhenProtectionIsOff() {
        // The launcher intent comes from the merged manifest, so this checks that the login screen
        // is the app's entry point, not merely that it can be started.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        // Opened read-only straight from the DiaryDB file, so all three tables must already exist
        // before any screen starts in this test; the query binds the three names and expects
        // exactly three rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("DiaryDB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?, ?)",
                new String[]{"DiaryTable", "ProfileTable", "LoginTable"});
        assertEquals(3, tables.getCount());
        tables.close();
        db.close();

        // With the preferences as the test base leaves them, the screen stays open and offers the
        // skip button.
        LoginActivity shown = start(LoginActivity.class, launcher);
        assertFalse(shown.isFinishing());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.btnSkip).getVisibility());

        // Once protection is off, the same launcher intent no longer shows the screen: it finishes
        // itself and hands over to the main screen.
        PreferenceManager.getInstance(app).putPWEnabledTag(false);
        LoginActivity forwarding = start(LoginActivity.class, launcher);
        assertTrue(forwarding.isFinishing());
        assertEquals(MainActivity.class.getName(), startedScreen(forwarding));
    }

    @Test
    public void j2_registerStoresOneRecordAndReturnsToAPrefilledLogin() {
        // Protection is turned off first, so the true flag checked at the end shows that
        // registering turns it back on.
        PreferenceManager.getInstance(app).putPWEnabledTag(false);
        LoginActivity login = login();
        click(login.findViewById(R.id.tvSignUp));
        // Sign-up is started for a result, so the register screen is started with that intent and
        // the login screen later receives the outcome.
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = start(RegisterActivity.class, toRegister);

        type(register.findViewById(R.id.atvEmailReg), "ann@example.com");
        type(register.findViewById(R.id.atvUsernameReg), "ann");
        type(register.findViewById(R.id.atvPasswordReg), "s3cret");
        click(register.findViewById(R.id.btnSignUp));
        // The test advances 600 ms of main-looper time before expecting the register screen to
        // finish, so anything it posts with a delay up to that long runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(register.isFinishing());

        // Exactly the typed values are stored, and the password matches the transform storeAccount
        // uses, so sign-in compares like with like.
        DBLogin stored = DBHelper.getInstance(app).getLoginData();
        assertEquals("ann@example.com", stored.getEMAIL());
        assertEquals("ann", stored.getNAME());
        assertEquals(REN.getREN("s3cret", "", true), stored.getPASSWORD());

        // Even with RESULT_CANCELED and no data the login screen refills both fields, and the name
        // field gets the user name rather than the email.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_CANCELED, null);
        assertEquals("ann", text(login, R.id.atvEmailLog));
        assertEquals("s3cret", text(login, R.id.atvPasswordLog));
        assertTrue(PreferenceManager.getInstance(app).getPWEnabledTag());
    }

    @Test
    public void j2_eachBadFieldShowsItsErrorAndStoresNothing() {
        // Each row holds email, user name, password and the id name of the field expected to carry
        // the error; each row breaks exactly one field, so the check pins down which rule fired.
        String[][] cases = {
                {"not-an-email", "ann", "pw", "atvEmailReg"},
                {"ann@example.com", "", "pw", "atvUsernameReg"},
                {"ann@example.com", "ann", "", "atvPasswordReg"}};
        for (String[] c : cases) {
            // A new register screen per case, so an error left by the previous case cannot satisfy
            // the assertion.
            RegisterActivity register = start(RegisterActivity.class);
            type(register.findViewById(R.id.atvEmailReg), c[0]);
            type(register.findViewById(R.id.atvUsernameReg), c[1]);
            type(register.findViewById(R.id.atvPasswordReg), c[2]);
            click(register.findViewById(R.id.btnSignUp));
            // The field id is resolved from its resource name in the row, which lets the table
            // stay plain strings.
            int errorField = register.getResources().getIdentifier(c[3], "id", register.getPackageName());
            assertNotNull(c[3], ((TextView) register.findViewById(errorField)).getError());
            assertFalse(register.isFinishing());
        }
        // Checked once after the loop: none of the three rejected submissions may have stored a
        // login.
        assertFalse(DBHelper.getInstance(app).hasLoginData());
    }

    @Test
    public void j3_rightNameAndPasswordOpenMainAndAWrongOneShowsTheError() {
        storeAccount("ann", "s3cret");
        LoginActivity login = login();
        // With an account stored the skip button is gone, the reverse of a first launch.
        assertEquals(View.GONE, login.findViewById(R.id.btnSkip).getVisibility());

        type(login.findViewById(R.id.atvEmailLog), "ann");
        type(login.findViewById(R.id.atvPasswordLog), "wrong");
        click(login.findViewById(R.id.btnSignIn));
        Dialog error = latestDialog();
        assertTrue(error.isShowing());
        assertEquals("Invalid Password or User name! ", dialogText(error, android.R.id.message));
        // A failed attempt clears the password but keeps the name, and no next screen is started.
        assertEquals("", text(login, R.id.atvPasswordLog));
        assertNull(startedScreen(login));

        type(login.findViewById(R.id.atvPasswordLog), "s3cret");
        click(login.findViewById(R.id.btnSignIn));
        assertEquals(MainActivity.class.getName(), startedScreen(login));
    }

    @Test
    public void j3_emptyFieldsShowTheirErrors() {
        LoginActivity login = login();
        type(login.findViewById(R.id.atvPasswordLog), "pw");
        click(login.findViewById(R.id.btnSignIn));
        // An empty name is reported on the name field, and the typed password is cleared anyway.
        assertEquals("Enter user name!", ((TextView) login.findViewById(R.id.atvEmailLog)).getError().toString());
        assertEquals("", text(login, R.id.atvPasswordLog));

        type(login.findViewById(R.id.atvEmailLog), "ann");
        click(login.findViewById(R.id.btnSignIn));
        // Once the name is filled, the missing password becomes the error; neither attempt started
        // a screen.
        assertEquals("Enter Password!", ((TextView) login.findViewById(R.id.atvPasswordLog)).getError().toString());
        assertNull(startedScreen(login));
    }

    @Test
    public void j3_skipTurnsProtectionOffAndOpensMain() {
        LoginActivity login = login();
        // Skip both turns protection off in the preferences and opens the main screen.
        click(login.findViewById(R.id.btnSkip));
        assertFalse(PreferenceManager.getInstance(app).getPWEnabledTag());
        assertEquals(MainActivity.class.getName(), startedScreen(login));
    }

    @Test
    public void j3_savedPasswordPrefillsTheScreenSoSignInSucceeds() {
        storeAccount("ann", "s3cret");
        // With the save-password flag set, the screen fills both fields with the plain name and
        // password, so pressing sign in alone succeeds.
        PreferenceManager.getInstance(app).putPWSavedTag(true);
        LoginActivity login = login();
        assertEquals("ann", text(login, R.id.atvEmailLog));
        assertEquals("s3cret", text(login, R.id.atvPasswordLog));
        click(login.findViewById(R.id.btnSignIn));
        assertEquals(MainActivity.class.getName(), startedScreen(login));
    }

    @Test
    public void j4_forgotPasswordOpensResetWhoseGoBackOpensLogin() {
        LoginActivity login = login();
        click(login.findViewById(R.id.tvForgotPass));
        // Forgot password uses a plain start rather than one for a result, so
        // getNextStartedActivity is where it shows up.
        Intent toReset = shadowOf(login).getNextStartedActivity();
        assertEquals(PWResetActivity.class.getName(), toReset.getComponent().getClassName());

        PWResetActivity reset = start(PWResetActivity.class, toReset);
        click(reset.findViewById(R.id.tvGoBack));
        // Going back from the reset screen starts the login screen explicitly.
        assertEquals(LoginActivity.class.getName(), startedScreen(reset));
    }
}
