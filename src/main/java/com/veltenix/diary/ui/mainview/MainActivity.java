/*
 * Main diary screen: it sizes its header and buttons from the window height, lists every stored
 * note through AllNotesRecyclerAdapter and connects the toolbar search box to the adapter's
 * filter. The database helper supplies the notes; the list is reloaded from it on each resume and
 * after a deletion, which also clears any active search. A tap opens the note for reading, a long
 * press asks whether to delete it, and the round button and the settings button open their
 * screens. onCreate must bind views and run initViews before initMethods, because the row height
 * depends on the header size computed there.
 */
package com.veltenix.diary.ui.mainview;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.veltenix.diary.common.CommonConstants;
import com.veltenix.diary.DiaryBaseActivity;
import com.veltenix.diary.R;
import com.veltenix.diary.dialogs.customdialog.SmartAlertDialog;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;
import com.veltenix.diary.ui.readnote.ReadNoteActivity;
import com.veltenix.diary.ui.settings.SettingsActivity;
import com.veltenix.diary.ui.writenotes.WriteNoteActivity;
import com.veltenix.diary.utils.GoogleAdsManager;

public class MainActivity extends DiaryBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.imSettings)
    ImageView imSettings;
    @BindView(R.id.btnSettings)
    RelativeLayout btnSettings;
    @BindView(R.id.topActionBar)
    LinearLayout topActionBar;
    @BindView(R.id.topActionBarContainer)
    RelativeLayout topActionBarContainer;
    @BindView(R.id.topMargin)
    RelativeLayout topMargin;
    @BindView(R.id.rvNotes)
    RecyclerView rvNotes;
    @BindView(R.id.btnNewNote)
    CardView btnNewNote;
    @BindView(R.id.lottieNewNote)
    LottieAnimationView lottieNewNote;
    @BindView(R.id.lottieSearchNote)
    LottieAnimationView lottieSearchNote;

    private SearchView searchView;
    private DBHelper dbHelper;
    private AllNotesRecyclerAdapter allNotesRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private DBnotes dBnotes;
    /**
     * One fifteenth of the window height in pixels; the header, the buttons and the row height are
     * all derived from it.
     */
    private int topActionBarHeight;
    /**
     * Note chosen by the last long press; it is kept until the dialog's right button deletes it.
     */
    private DBnotes deleteDBNote;
    private SmartAlertDialog deleteNoteDialog;
    /**
     * Header background color, set to gray in onCreate and applied by changeThemeColor.
     */
    private int themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the annotated fields can be found in the inflated layout;
        // initViews and initMethods then read them.
        ButterKnife.bind(this);
        themeColor = ContextCompat.getColor(this, R.color.gray);
        toolbar.setTitle("Smart Diary");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        dbHelper = DBHelper.getInstance(this);
        initViews();
        initMethods();
        changeThemeColor();
    }

    private void changeThemeColor() {
        topActionBarContainer.setBackgroundColor(themeColor);

    }

    private void initMethods() {
        // The empty-list animation is hidden once notes exist; deleting the last note or resuming
        // with none shows it again.
        if (dbHelper.getAllNotes().size() > 0)
            lottieSearchNote.setVisibility(View.GONE);

        // Row height is four header units; for example, 128 px gives 512 px rows. getAllNotes is
        // called again here, after the size check above.
        allNotesRecyclerAdapter = new AllNotesRecyclerAdapter(this, dbHelper.getAllNotes(), topActionBarHeight * 4);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNotes.setItemAnimator(new DefaultItemAnimator());
        rvNotes.setLayoutManager(linearLayoutManager);
        rvNotes.setAdapter(allNotesRecyclerAdapter);

        // The listener refers to deleteNoteDialog, which is created just below; this works because
        // a long press can only arrive after onCreate has returned.
        allNotesRecyclerAdapter.setNoteClickListener(new AllNotesRecyclerAdapter.NoteClickListener() {
            @Override
            public void onNoteClick(DBnotes dBnotes) {
                Intent readIntent = new Intent(MainActivity.this, ReadNoteActivity.class);
                readIntent.putExtra(CommonConstants.EXTRA_IS_NEW_NOTE, false);
                // Passes the note object itself, with false for EXTRA_IS_NEW_NOTE, whereas the
                // new-note button passes true.
                readIntent.putExtra(CommonConstants.EXTRA_NOTE, dBnotes);

                startActivity(readIntent);
            }

            @Override
            public void onNoteLongClick(DBnotes dBnotes, int adapterPosition) {
                deleteDBNote = dBnotes;
                deleteNoteDialog.showDialog("Are you sure, you want to\ndelete this note?", "No", "Yes");
            }
        });

        deleteNoteDialog = new SmartAlertDialog(MainActivity.this, getWindowWidth(), getWindowHeight(), new SmartAlertDialog.DialogClickListener() {

            @Override
            public void onBtnLeftClicked() {
            }

            @Override
            public void onBtnRightClicked() {
                // Deletes by the note's DATE string, then reloads the whole list from the database
                // and shows the empty animation if no rows remain; the reload also replaces any
                // search results.
                dbHelper.deleteNoteByDateTime(deleteDBNote.getDATE());
                allNotesRecyclerAdapter.setNoteArrayList(dbHelper.getAllNotes());
                allNotesRecyclerAdapter.notifyDataSetChanged();
                if (allNotesRecyclerAdapter.getItemCount() == 0)
                    lottieSearchNote.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDialogDismissed() {
            }
        });

    }

    private void initViews() {
        // Example: a 1920 px window gives 128 px units, a 256 px header container, a 51 px
        // settings icon (256 / 5 in integer division) and a 160 px button with radius 80.
        topActionBarHeight = getWindowHeight() / 15;

        topActionBarContainer.getLayoutParams().height = topActionBarHeight * 2;
        topActionBar.getLayoutParams().height = topActionBarHeight;
        topMargin.getLayoutParams().height = topActionBarHeight;

        btnSettings.getLayoutParams().width = topActionBarHeight;
        imSettings.getLayoutParams().width = topActionBarHeight * 2 / 5;

        int fabSize = topActionBarHeight * 5 / 4;
        btnNewNote.getLayoutParams().width = fabSize;
        btnNewNote.getLayoutParams().height = fabSize;
        // Half the side length turns the square card into a circle.
        btnNewNote.setRadius(fabSize / 2.0f);

        tvTopic.setVisibility(View.GONE);



    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search box; only the next press leaves the screen.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));
        // Lets the expanded search box take the full toolbar width instead of the default limit.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here");
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    tvTopic.setVisibility(View.GONE);
                }
            }
        });

        // Both callbacks pass the query to the adapter's filter, so the list narrows on every
        // keystroke; returning false leaves SearchView's own default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                allNotesRecyclerAdapter.getFilter().filter(query);
                Toast.makeText(MainActivity.this, "submit", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                allNotesRecyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // The search item's action view expands by itself, so the click is only consumed here.
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnNewNote, R.id.btnSettings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNewNote:
                Intent intent = new Intent(this, WriteNoteActivity.class);
                intent.putExtra(CommonConstants.EXTRA_IS_NEW_NOTE, true);
                // Started for a result, but onActivityResult only calls super; the new note
                // appears through the reload in onResume when this screen returns.
                startActivityForResult(intent, CommonConstants.ACTIVITY_REQUEST_CODE);
                break;
            case R.id.btnSettings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start as well as on every return, so each visit re-reads all notes,
        // updates the empty animation and clears any search filter before ads are requested.
        if (dbHelper.getAllNotes().size() > 0)
            lottieSearchNote.setVisibility(View.GONE);
        else
            lottieSearchNote.setVisibility(View.VISIBLE);
        allNotesRecyclerAdapter.setNoteArrayList(dbHelper.getAllNotes());
        allNotesRecyclerAdapter.notifyDataSetChanged();
        GoogleAdsManager.getInstance(this).showGoogleAds();
    }
}
