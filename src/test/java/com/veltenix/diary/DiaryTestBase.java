package com.veltenix.diary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.veltenix.diary.dialogs.colorpickerdialog.ColorManager;
import com.veltenix.diary.managers.PreferenceManager;
import com.veltenix.diary.managers.ResManager;
import com.veltenix.diary.managers.SaveNotesManager;
import com.veltenix.diary.model.NoteDataModel;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;
import com.veltenix.diary.utils.GoogleAdsManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/**
 * Shared steps for the screen tests: each test starts with the app's singletons unset, since every
 * Robolectric test gets a new application and new data folders.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DiaryTestBase {

    @Before
    public void resetSingletons() throws Exception {
        reset(DBHelper.class, "instance");
        reset(PreferenceManager.class, "instance");
        reset(SaveNotesManager.class, "instance");
        reset(ResManager.class, "instance");
        reset(ColorManager.class, "instance");
        reset(GoogleAdsManager.class, "manager");
        // Library state that outlives a test: FileProvider's folder roots and ButterKnife's
        // debounce flag, which a failed tap leaves off.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** A tap as a user makes it; the idle lets ButterKnife take the next tap. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a SmartAlertDialog's left or right button. */
    protected static void answer(Dialog dialog, int buttonId) {
        click(dialog.findViewById(buttonId));
    }

    /** The activity that this one started next, or null when it started none. */
    protected static String startedScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String dialogText(Dialog dialog, int viewId) {
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    /** Stores a note as WriteNoteActivity does: the row, then its title and images. */
    protected static DBnotes storeNote(String date, String monthNum, String title, String contents) {
        DBnotes note = new DBnotes(date, "", "", contents, "", "", "", monthNum, "", "", "", "");
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).addNoteTableData(note);
        SaveNotesManager.getInstance(RuntimeEnvironment.getApplication())
                .saveArtwork(new NoteDataModel(title, new ArrayList<>()), date);
        return note;
    }
}
