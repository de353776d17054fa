/*
 * Lists the notes returned by getAllImportantNotes under a gray header whose sizes are derived
 * from the window height. onCreate binds the views, then initViews computes topActionBarHeight,
 * which initMethods passes to the adapter, so the two must run in that order. Tapping a note opens
 * ReadNoteActivity with that note and closes this screen. A long press asks for confirmation, and
 * on Yes the note is deleted by its date and the list is reloaded. Both the header back button and
 * system back start SettingsActivity and finish this activity.
 */
package com.veltenix.diary.ui.settings;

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

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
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
import com.veltenix.diary.ui.mainview.AllNotesRecyclerAdapter;
import com.veltenix.diary.ui.readnote.ReadNoteActivity;

import java.util.ArrayList;

public class ImportantNotesActivity extends DiaryBaseActivity {

    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.imBack)
    ImageView imBack;
    @BindView(R.id.btnBack)
    RelativeLayout btnBack;
    @BindView(R.id.topActionBar)
    LinearLayout topActionBar;
    @BindView(R.id.topActionBarContainer)
    RelativeLayout topActionBarContainer;
    @BindView(R.id.topMargin)
    RelativeLayout topMargin;
    @BindView(R.id.rvNotes)
    RecyclerView rvNotes;
    @BindView(R.id.lottieSearchNote)
    LottieAnimationView lottieSearchNote;

    /**
     * Window height divided by 15, in pixels. It is set in initViews and stays zero until then.
     */
    private int topActionBarHeight;
    private int themeColor;
    private DBHelper dbHelper;
    private AllNotesRecyclerAdapter allNotesRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    private DBnotes dBnotes;
    private ArrayList<String> imageURIList;
    /**
     * The note chosen by the last long press, read when the dialog's right-hand (Yes) button is
     * clicked.
     */
    private DBnotes deleteDBNote;
    private SmartAlertDialog deleteNoteDialog;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important);
        ButterKnife.bind(this);

        // A fixed gray, not read from any setting. changeThemeColor applies it to the header after
        // the views are sized.
        themeColor = ContextCompat.getColor(this, R.color.gray);
        dbHelper = DBHelper.getInstance(this);

        initViews();
        initMethods();

        changeThemeColor();
    }

    private void changeThemeColor() {
        topActionBarContainer.setBackgroundColor(themeColor);
    }

    private void initMethods() {
        imageURIList = new ArrayList<>();

        // The empty-state animation is hidden when at least one important note exists when the
        // screen opens, and shown again once the last one is deleted.
        if (dbHelper.getAllImportantNotes().size() > 0) {
            lottieSearchNote.setVisibility(View.GONE);
        }

        // The third argument is four header units; a 1920 px tall window gives 1920 / 15 = 128, so
        // 512 is passed here. The database is queried again instead of reusing the list from the
        // size check.
        allNotesRecyclerAdapter = new AllNotesRecyclerAdapter(this, dbHelper.getAllImportantNotes(), topActionBarHeight * 4);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvNotes.setLayoutManager(linearLayoutManager);
        rvNotes.setAdapter(allNotesRecyclerAdapter);

        // The listener handles note taps and long presses.
        allNotesRecyclerAdapter.setNoteClickListener(new AllNotesRecyclerAdapter.NoteClickListener() {
            @Override
            public void onNoteClick(DBnotes note) {
                Intent intent = new Intent(ImportantNotesActivity.this, ReadNoteActivity.class);
                // putExtra with the note object compiles only because DBnotes is Serializable or
                // Parcelable. finish() takes this screen off the back stack.
                intent.putExtra(CommonConstants.EXTRA_IS_NEW_NOTE, false);
                intent.putExtra(CommonConstants.EXTRA_NOTE, note);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNoteLongClick(DBnotes note, int pos) {
                deleteDBNote = note;
                // This only remembers the note. deleteNoteDialog is created further down in
                // initMethods, but it exists before any long press can reach this point.
                deleteNoteDialog.showDialog("Are you sure, you want to\ndelete this note?", "No", "Yes");
            }
        });

        // The dialog is sized from the window dimensions. The No and dismiss callbacks do nothing,
        // so deleteDBNote simply keeps the last note picked.
        deleteNoteDialog = new SmartAlertDialog(this, getWindowWidth(), getWindowHeight(), new SmartAlertDialog.DialogClickListener() {
            @Override
            public void onBtnLeftClicked() {
            }

            @Override
            public void onBtnRightClicked() {
                // The note is identified by its date value. The list is then fetched again from
                // the database and redrawn in full, because no position is tracked.
                dbHelper.deleteNoteByDateTime(deleteDBNote.getDATE());
                allNotesRecyclerAdapter.setNoteArrayList(dbHelper.getAllImportantNotes());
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
        // Integer division: a 1280 px window gives 85, so the header container is 170 px and the
        // top bar, margin and back button are each 85 px.
        topActionBarHeight = getWindowHeight() / 15;

        topActionBarContainer.getLayoutParams().height = topActionBarHeight * 2;
        topActionBar.getLayoutParams().height = topActionBarHeight;
        topMargin.getLayoutParams().height = topActionBarHeight;
        btnBack.getLayoutParams().height = topActionBarHeight;
        // With 85 this is 170 / 5 = 34 px. Multiplying before dividing keeps integer truncation to
        // one step.
        imBack.getLayoutParams().height = topActionBarHeight * 2 / 5;
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        Intent intent = new Intent(ImportantNotesActivity.this, SettingsActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchViewItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchViewItem.getActionView();
        // Ties the search field to this activity's searchable configuration.
        // setMaxWidth(Integer.MAX_VALUE) lets the expanded field take the full toolbar width.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here");
        // hide the title while the search field is focused
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    tvTopic.setVisibility(View.GONE);
                } else {
                    tvTopic.setVisibility(View.VISIBLE);
                }
            }
        });

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // Returning true marks the search item's click as handled, so it is not passed on to
            // the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Does not call super. It starts SettingsActivity explicitly, because finish() leaves the
        // back stack without this screen.
        Intent intent = new Intent(ImportantNotesActivity.this, SettingsActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code ACTIVITY_REQUEST_CODE trigger a reload. The empty-state animation is
        // hidden if notes now exist, and the adapter receives a freshly queried list.
        if (requestCode == CommonConstants.ACTIVITY_REQUEST_CODE) {
            if (dbHelper.getAllImportantNotes().size() > 0) {
                lottieSearchNote.setVisibility(View.GONE);
            }

            allNotesRecyclerAdapter.setNoteArrayList(dbHelper.getAllImportantNotes());
            allNotesRecyclerAdapter.notifyDataSetChanged();
        }
    }
}
