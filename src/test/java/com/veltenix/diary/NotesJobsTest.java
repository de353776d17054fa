/*
 * Exercises the note jobs end to end: the newest-first list and its search, writing a new note,
 * reading, starring, sharing and editing one, deleting by long press, and the starred list reached
 * from settings. Notes are seeded with storeNote under fixed date strings in the format the writer
 * shows, with a month number as the second argument. Helpers lay out the RecyclerView so rows
 * exist, read the dates back from them, and wait for the search filter, which publishes from
 * another thread. Screens opened for a result are chained by starting the next screen with the
 * intent the earlier one started, and results are handed back by hand.
 */
package com.veltenix.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;
import com.veltenix.diary.ui.mainview.MainActivity;
import com.veltenix.diary.ui.readnote.ReadNoteActivity;
import com.veltenix.diary.ui.settings.ImportantNotesActivity;
import com.veltenix.diary.ui.settings.SettingsActivity;
import com.veltenix.diary.ui.writenotes.WriteNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class NotesJobsTest extends DiaryTestBase {

    /**
     * All three dates fall in 2024, so newest first is JUL, MAR, JAN, while threeNotes inserts
     * them in a different order.
     */
    private static final String JAN = "Friday, Jan 05-2024", MAR = "Monday, Mar 04-2024", JUL = "Wednesday, Jul 10-2024";

    private static DBHelper db() {
        return DBHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserted March, July, January, so insertion order differs from the expected newest-first
     * order and the list must sort.
     */
    private static void threeNotes() {
        storeNote(MAR, "3", "Picnic", "By the lake");
        storeNote(JUL, "7", "Concert", "Loud music");
        storeNote(JAN, "1", "Snow", "Cold walk");
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void put(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    /**
     * Measures and lays the list out in a 1080 by 100000 area so every row gets a view holder;
     * without layout, findViewHolderForAdapterPosition returns null for rows never drawn.
     */
    private static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rvNotes);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the date text at each adapter position in order, giving the list as the user sees it;
     * an empty adapter gives an empty list.
     */
    private static List<String> shown(Activity a) {
        List<String> dates = new ArrayList<>();
        int rows = ((RecyclerView) a.findViewById(R.id.rvNotes)).getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) dates.add(text(row(a, i), R.id.tvDate));
        return dates;
    }

    /** Types into the search field and waits till the filter, which runs on its own thread, publishes. */
    private static void search(MainActivity main, String query, String... expected) throws Exception {
        // Expanding the search item mirrors the user opening search before typing into its
        // SearchView.
        MenuItem item = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        // Counts down on the first onChanged, fired when the filter's result is published; it is
        // registered before the query is set so that notification cannot be missed.
        CountDownLatch published = new CountDownLatch(1);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(R.id.rvNotes)).getAdapter();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                published.countDown();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        ((SearchView) item.getActionView()).setQuery(query, false);
        // Polls up to 1000 rounds of 10 ms, about ten seconds, running posted main-thread work
        // each round, since publishing is posted back to the main thread. If nothing fires, the
        // loop simply ends and the list assertion reports the mismatch.
        for (int i = 0; i < 1000 && published.getCount() > 0; i++) {
            Thread.sleep(10);
            idle();
        }
        // Unregistered so the next search call counts only its own publish.
        adapter.unregisterAdapterDataObserver(observer);
        // With no expected dates the filter must leave the list empty.
        assertEquals(List.of(expected), shown(main));
    }

    private static WriteNoteActivity openNewNote(Activity main) {
        tap(main, R.id.btnNewNote);
        // New note is started for a result; the writer is started with that intent so it behaves
        // as when opened from the list.
        return start(WriteNoteActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
    }

    private static void pickDate(WriteNoteActivity write, int year, int month, int day) {
        tap(write, R.id.tvDate);
        // The date field opens a DatePickerDialog; the test sets a date, presses the positive
        // button directly, then runs posted work. Months are zero-based like the Calendar
        // constants.
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(year, month, day);
        picker.onClick(picker, DatePickerDialog.BUTTON_POSITIVE);
        idle();
    }

    /** A finger held on a row past the long-press time, then lifted. */
    private static void longPress(Activity a, int position) {
        View row = row(a, position);
        // Both events share down time t; two seconds of looper time lets the long-press callback
        // fire before the up event arrives.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    @Test
    public void j5_listShowsNotesNewestFirstAndSearchKeepsMatches() throws Exception {
        threeNotes();
        MainActivity main = start(MainActivity.class);
        // With notes present the lottieSearchNote view stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.lottieSearchNote).getVisibility());
        assertEquals(List.of(JUL, MAR, JAN), shown(main));
        assertEquals("Picnic", text(row(main, 1), R.id.tvTopic));
        assertEquals("By the lake", text(row(main, 1), R.id.tvContent));
        // The date container is coloured by month: MAR was stored with month 3 and sits at row 1
        // once sorted, so it must carry month3.
        assertEquals(main.getColor(R.color.month3),
                ((ColorDrawable) row(main, 1).findViewById(R.id.dateContainer).getBackground()).getColor());

        // A title match keeps only that note.
        search(main, "Picnic", MAR);
    }

    @Test
    public void j5_searchMatchesContentsOrDateAndAnEmptyQueryRestoresAll() throws Exception {
        threeNotes();
        String feb = "Saturday, Feb 03-2024"; // a note with no saved title and images
        // Stored directly with month 2; its only text is the fourth argument, which the search
        // below finds by content.
        db().addNoteTableData(new DBnotes(feb, "", "", "Untitled day", "", "", "", "2", "", "", "", ""));
        MainActivity main = start(MainActivity.class);
        // Queries in turn match contents, the directly stored note's text, the month word of a
        // date, nothing at all, and then an empty query restores all four, with February between
        // March and January.
        search(main, "music", JUL);
        search(main, "Untitled", feb);
        search(main, "Jan", JAN);
        search(main, "nowhere");
        search(main, "", JUL, MAR, feb, JAN);

        // The filter's worker step leaves the shown rows alone; its result replaces them on the
        // main thread.
        Method work = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        // performFiltering is protected, so it is reached by reflection and made accessible before
        // being called on the adapter's filter.
        work.setAccessible(true);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(R.id.rvNotes)).getAdapter();
        work.invoke(((Filterable) adapter).getFilter(), "music");
        // Run on its own, the worker step must leave the adapter holding all four rows from the
        // previous empty query.
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void j6_newNoteIsDatedTodayStoredAndListed() {
        // Built with a controller rather than start, so the main screen can be paused while the
        // writer is open and resumed afterwards, as when returning to it.
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ctl.get();
        WriteNoteActivity write = openNewNote(main);
        ctl.pause();
        Calendar now = Calendar.getInstance();
        // Today's date in the writer's format, with a US locale so weekday and month names are
        // English whatever the machine's locale.
        String today = new SimpleDateFormat("EEEE, MMM dd-yyyy", Locale.US).format(now.getTime());
        assertEquals(today, text(write, R.id.tvDate));

        put(write, R.id.etTitle, "First day");
        put(write, R.id.etContents, "It rained");
        tap(write, R.id.btnSave);
        assertTrue(write.isFinishing());
        // Nothing else was stored in this test, so the first note returned is the new one.
        DBnotes note = db().getAllNotes().get(0);
        assertEquals(today, note.getDATE());
        assertEquals("It rained", note.getDESCRIPTION());
        // Calendar months start at zero, so one is added to match the stored month: May is 4 in
        // Calendar and stored as "5".
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), note.getMONTH_NUM());
        // The title is read through getNoteDataModel, which takes a context, rather than a DBnotes
        // getter.
        assertEquals("First day", note.getNoteDataModel(main).getNoteTitle());

        // Resuming the main screen must reload the list for the new note to appear.
        ctl.resume();
        assertEquals(List.of(today), shown(main));
        assertEquals(View.GONE, main.findViewById(R.id.lottieSearchNote).getVisibility());
    }

    @Test
    public void j6_takenDateAsksToChangeItUntilAFreeOneIsPicked() {
        WriteNoteActivity write = openNewNote(start(MainActivity.class));
        // A note is stored under the writer's shown date after the screen opened, so saving now
        // hits a taken date.
        storeNote(text(write, R.id.tvDate), "1", "Old", "old text");
        put(write, R.id.etTitle, "Second");
        tap(write, R.id.btnSave);
        // Saving is refused with a prompt to change the date; nothing new is stored and the writer
        // stays open.
        assertTrue(dialogText(latestDialog(), R.id.tvMessage).contains("change the date"));
        assertFalse(write.isFinishing());
        assertEquals(1, db().getAllNotes().size());
        answer(latestDialog(), R.id.btnRight);
        // Closing through the delete button asks to save; agreeing hits the same taken date and
        // brings the change-date prompt back.
        tap(write, R.id.btnDelete);
        answer(latestDialog(), R.id.btnRight);
        assertTrue(dialogText(latestDialog(), R.id.tvMessage).contains("change the date"));
        assertFalse(write.isFinishing());
        answer(latestDialog(), R.id.btnRight);

        // Picking a free date replaces the shown date; Calendar.MAY should be stored as month "5".
        pickDate(write, 2024, Calendar.MAY, 17);
        assertEquals("Friday, May 17-2024", text(write, R.id.tvDate));
        tap(write, R.id.btnSave);
        assertTrue(write.isFinishing());
        // The second note returned carries month 5 from the picked date.
        assertEquals("5", db().getAllNotes().get(1).getMONTH_NUM());
    }

    @Test
    public void j6_pickedTakenDateIsRefusedAndShownDateSaved() {
        storeNote(MAR, "3", "Picnic", "lake");
        WriteNoteActivity write = openNewNote(start(MainActivity.class));
        String today = text(write, R.id.tvDate);
        // A date already taken by the stored March note is refused, and the shown date stays
        // today's.
        pickDate(write, 2024, Calendar.MARCH, 4);
        assertEquals(today, text(write, R.id.tvDate));

        put(write, R.id.etTitle, "Mine");
        tap(write, R.id.btnSave);
        assertTrue(write.isFinishing());
        // checkDateTimeExist gives 0 for an absent date elsewhere in these tests; 1 here means the
        // note was saved under today's date.
        assertEquals(1, db().checkDateTimeExist(today));
    }

    @Test
    public void j6_saveNeedsTitleTrashClearsAndCloseAsksToSave() {
        WriteNoteActivity write = openNewNote(start(MainActivity.class));
        put(write, R.id.etContents, "no title yet");
        tap(write, R.id.btnSave);
        // Without a title the save is refused with a message and nothing is stored.
        assertTrue(dialogText(latestDialog(), android.R.id.message).contains("Title required!"));
        assertEquals(0, db().getAllNotes().size());

        put(write, R.id.etTitle, "Draft");
        // Trash asks first; the right button confirms and both title and contents are cleared.
        tap(write, R.id.btnTrash);
        answer(latestDialog(), R.id.btnRight);
        assertEquals("", text(write, R.id.etTitle) + text(write, R.id.etContents));

        tap(write, R.id.btnDelete);
        assertEquals("Save before exit?", dialogText(latestDialog(), R.id.tvMessage));
        // The left button declines saving, and the writer closes without storing anything.
        answer(latestDialog(), R.id.btnLeft);
        assertTrue(write.isFinishing());
        assertEquals(0, db().getAllNotes().size());
    }

    @Test
    public void j8_readNoteShowsItStarsSharesAndEdits() {
        storeNote(MAR, "3", "Picnic", "By the lake");
        MainActivity main = start(MainActivity.class);
        // Tapping a row starts the reader with a plain start carrying the note.
        click(row(main, 0));
        ReadNoteActivity read = start(ReadNoteActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(MAR, text(read, R.id.tvDate));
        assertEquals("Picnic", text(read, R.id.tvTitle));
        assertEquals("By the lake", text(read, R.id.tvContents));

        // Each tap toggles the note's important flag in the database.
        tap(read, R.id.btnImportant);
        assertTrue(db().isImportantNote(MAR));
        tap(read, R.id.btnImportant);
        assertFalse(db().isImportantNote(MAR));

        tap(read, R.id.btnShare);
        // Share goes through a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(read).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String sent = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("Picnic") && sent.contains("By the lake"));

        tap(read, R.id.btnEdit);
        // Edit starts the writer for a result; the writer's result code and data are passed back
        // to the reader by hand, since Robolectric does not deliver them between separately
        // started screens.
        IntentForResult edit = shadowOf(read).getNextStartedActivityForResult();
        WriteNoteActivity write = start(WriteNoteActivity.class, edit.intent);
        put(write, R.id.etTitle, "Lake picnic");
        put(write, R.id.etContents, "Rain came");
        tap(write, R.id.btnSave);
        assertTrue(write.isFinishing());
        shadowOf(read).receiveResult(edit.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());

        // The reader shows the edited title and contents, and the stored note holds the new
        // contents and title.
        assertEquals("Lake picnic", text(read, R.id.tvTitle));
        assertEquals("Rain came", text(read, R.id.tvContents));
        DBnotes note = db().getAllNotes().get(0);
        assertEquals("Rain came", note.getDESCRIPTION());
        assertEquals("Lake picnic", note.getNoteDataModel(read).getNoteTitle());
    }

    @Test
    public void j9_noKeepsYesDeletesInMainAndImportantLists() {
        threeNotes();
        // JAN is starred so deleting it can be checked from the important list too.
        db().updateImportantStatusYes(JAN);
        MainActivity main = start(MainActivity.class);
        // Row 1 is MAR in newest-first order; a long press asks for confirmation and must not open
        // the note.
        longPress(main, 1);
        assertTrue(dialogText(latestDialog(), R.id.tvMessage).contains("delete this note?"));
        assertNull(startedScreen(main));
        // Left keeps the note; right then deletes it from both the database and the list.
        answer(latestDialog(), R.id.btnLeft);
        assertEquals(List.of(JUL, MAR, JAN), shown(main));
        longPress(main, 1);
        answer(latestDialog(), R.id.btnRight);
        assertEquals(0, db().checkDateTimeExist(MAR));
        assertEquals(List.of(JUL, JAN), shown(main));

        // The important list holds only the starred JAN at row 0; deleting it there empties that
        // list too.
        ImportantNotesActivity important = start(ImportantNotesActivity.class);
        longPress(important, 0);
        answer(latestDialog(), R.id.btnRight);
        assertEquals(0, db().checkDateTimeExist(JAN));
        assertEquals(List.of(), shown(important));
    }

    @Test
    public void j10_importantListsStarredOpensOneAndGoesBack() {
        threeNotes();
        // Two starred notes let the important list's order be checked: MAR before JAN, newest
        // first, with JUL absent.
        db().updateImportantStatusYes(MAR);
        db().updateImportantStatusYes(JAN);
        SettingsActivity settings = start(SettingsActivity.class);
        tap(settings, R.id.btnImportant);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        ImportantNotesActivity important = start(ImportantNotesActivity.class, opened);
        assertEquals(List.of(MAR, JAN), shown(important));

        // Row 1 opens JAN, passed to the reader as the Serializable extra MyNote.
        click(row(important, 1));
        Intent read = shadowOf(important).getNextStartedActivity();
        assertEquals(ReadNoteActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(JAN, ((DBnotes) read.getSerializableExtra("MyNote")).getDATE());

        // A fresh important screen, because the previous one has already started the reader.
        important = start(ImportantNotesActivity.class, opened);
        // Back starts settings explicitly and finishes the important screen.
        tap(important, R.id.btnBack);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(important).getNextStartedActivity().getComponent().getClassName());
        assertTrue(important.isFinishing());
    }
}
