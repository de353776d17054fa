/*
 * Each test calls a manager or helper directly, without starting a screen, and checks its output
 * against fixed inputs. The two private helpers at the end turn a colour into a brightness score
 * and a note list into its date strings.
 */
package com.veltenix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.veltenix.diary.dialogs.colorpickerdialog.ColorManager;
import com.veltenix.diary.managers.SaveNotesManager;
import com.veltenix.diary.model.NoteDataModel;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;
import com.veltenix.diary.utils.encryption.REN;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules the jobs rest on: the password transform, list order, saved notes and colour shades. */
public class RulesTest extends DiaryTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordTransformHidesThePasswordAndGivesItBack() {
        // Passwords of 1, 8 and 24 characters; each stored form must differ from its input, have a
        // length that is a multiple of 16, and come back unchanged when passed again with false.
        for (String password : new String[]{"a", "exactly8", "a longer pass phrase, 25"}) {
            String stored = REN.getREN(password, "", true);
            assertNotEquals(password, stored);
            assertEquals(0, stored.length() % 16);
            assertEquals(password, REN.getREN(stored, "", false));
        }
        // The empty password also survives the round trip.
        assertEquals("", REN.getREN(REN.getREN("", "", true), "", false));
    }

    @Test
    public void listsComeNewestDateFirstAndImportantHoldsOnlyStarredNotes() {
        // Inserted out of order across three years; getAllNotes must return them newest first,
        // January 2025 down to December 2023.
        storeNote("Monday, Mar 04-2024", "3", "march", "");
        storeNote("Sunday, Dec 31-2023", "12", "december", "");
        storeNote("Friday, Jan 03-2025", "1", "january", "");
        DBHelper db = DBHelper.getInstance(app);
        db.updateImportantStatusYes("Sunday, Dec 31-2023");
        db.updateImportantStatusYes("Friday, Jan 03-2025");

        assertEquals(Arrays.asList("Friday, Jan 03-2025", "Monday, Mar 04-2024", "Sunday, Dec 31-2023"), dates(db.getAllNotes()));
        assertEquals(Arrays.asList("Friday, Jan 03-2025", "Sunday, Dec 31-2023"), dates(db.getAllImportantNotes()));
        assertTrue(db.isImportantNote("Friday, Jan 03-2025"));
        // Unstarring removes the note from the important list.
        db.updateImportantStatusNo("Friday, Jan 03-2025");
        assertEquals(Arrays.asList("Sunday, Dec 31-2023"), dates(db.getAllImportantNotes()));
    }

    @Test
    public void savedNoteIsReplacedUnderItsDateAndMissingOneIsNull() throws Exception {
        SaveNotesManager notes = SaveNotesManager.getInstance(app);
        assertNull(notes.getSavedNote("Monday, Mar 04-2024"));
        // Two saves under one date; after resetSingletons a new manager reads back only the
        // second, so a save replaces rather than adds, and it outlives the instance.
        notes.saveArtwork(new NoteDataModel("first", new ArrayList<>(Arrays.asList("a.png", "b.png"))), "Monday, Mar 04-2024");
        notes.saveArtwork(new NoteDataModel("second", new ArrayList<>(Arrays.asList("c.png"))), "Monday, Mar 04-2024");
        resetSingletons();
        NoteDataModel saved = SaveNotesManager.getInstance(app).getSavedNote("Monday, Mar 04-2024");
        assertEquals("second", saved.getNoteTitle());
        assertEquals(Arrays.asList("c.png"), saved.getNoteImages());
    }

    @Test
    public void shadesRunFromLightToDarkAroundTheColourAndDotsContrast() {
        ColorManager colors = ColorManager.getInstance(app);
        // An opaque blue; its shade list has 13 entries with the colour itself at index 5.
        int blue = 0xff2196f3;
        ArrayList<Integer> shades = colors.getColorShades(blue);
        assertEquals(13, shades.size());
        assertEquals(blue, (int) shades.get(5));
        // Half-way toward white on the red channel: the blue's red is 0x21, 33, and 33 + (255 -
        // 33) * 0.5 = 144.
        assertEquals(144, Color.red(colors.shadeColor(blue, 0.5)));
        for (int i = 1; i < shades.size(); i++) {
            // Each shade is no brighter than the one before, so the list runs light to dark.
            assertTrue("shade " + i, luminance(shades.get(i)) <= luminance(shades.get(i - 1)));
        }
        // The darkest shade is still fully opaque.
        assertEquals(0xff, Color.alpha(shades.get(12)));
        assertTrue(colors.isColorDark(Color.BLACK));
        assertTrue(!colors.isColorDark(Color.WHITE));
    }

    /**
     * Brightness weighted by 299, 587 and 114 per channel; only the ordering of these scores
     * matters here.
     */
    private static int luminance(int color) {
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114;
    }

    /**
     * Dates of the notes in the order the database returned them.
     */
    private static ArrayList<String> dates(ArrayList<DBnotes> notes) {
        ArrayList<String> dates = new ArrayList<>();
        for (DBnotes note : notes) {
            dates.add(note.getDATE());
        }
        return dates;
    }
}
