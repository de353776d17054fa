/*
 * Shows one saved diary note passed in through the starting Intent: its date, title, contents, a
 * horizontal strip of its images and a star for its important flag. onCreate must bind views first
 * and run initViews before loadExtraData, because initViews creates the DBHelper that the star
 * lookup uses. The adapter is built afterwards, over the list that loadExtraData has just filled.
 * From the buttons the user can close the screen, edit the note in WriteNoteActivity, toggle the
 * important flag in the database, or share the text. An edit that returns RESULT_OK updates the
 * screen from the note sent back.
 */
package com.veltenix.diary.ui.readnote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltenix.diary.common.CommonConstants;
import com.veltenix.diary.DiaryBaseActivity;
import com.veltenix.diary.R;
import com.veltenix.diary.dialogs.DialogDismissListener;
import com.veltenix.diary.dialogs.ImagePreviewDialog;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;
import com.veltenix.diary.ui.writenotes.WriteNoteActivity;

import java.util.ArrayList;

public class ReadNoteActivity extends DiaryBaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnShare)
    RelativeLayout btnShare;
    @BindView(R.id.actionBarBtnContainer)
    LinearLayout actionBarBtnContainer;
    @BindView(R.id.topActionBarContainer)
    RelativeLayout topActionBarContainer;
    @BindView(R.id.topMargin)
    RelativeLayout topMargin;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.containerImage)
    RelativeLayout containerImage;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContents)
    TextView tvContents;
    @BindView(R.id.btnImportant)
    RelativeLayout btnImportant;
    @BindView(R.id.btnEdit)
    RelativeLayout btnEdit;
    @BindView(R.id.topActionBar)
    RelativeLayout topActionBar;
    @BindView(R.id.imShare)
    ImageView imShare;
    @BindView(R.id.containerBottomBtn)
    CardView containerBottomBtn;
    @BindView(R.id.btnClose)
    RelativeLayout btnClose;
    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.imImportant)
    ImageView imImportant;

    private ArrayList<String> imageURIList = new ArrayList<>();
    private ReadNoteImagesRecyclerAdapter readNoteImagesRecyclerAdapter;
    /**
     * A fixed gray read in onCreate and applied by changeThemeColor to the top bar container and
     * the bottom button card.
     */
    private int themeColor;
    private int topActionBarHeight;
    private DBHelper dbHelper;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Request code for the edit screen; onActivityResult only handles results that carry this code
     * together with RESULT_OK.
     */
    private static final int WRITE_NOTE_REQUEST=4444;
    private DBnotes dBnotes;
    private ImagePreviewDialog imagePreviewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_note);
        ButterKnife.bind(this);
        themeColor = ContextCompat.getColor(ReadNoteActivity.this, R.color.gray);
        initViews();
        loadExtraData();
        initMethods();
        changeThemeColor();
    }

    /**
     * Fills the views from the note extra. The outer try catches a missing note, which leaves the
     * views empty. The inner try lets a failure in the title or images still allow the contents
     * and star to be set.
     */
    private void loadExtraData(){

        try {
            dBnotes = (DBnotes) getIntent().getSerializableExtra(CommonConstants.EXTRA_NOTE);

            tvDate.setText(dBnotes.getDATE());
            try {
                // getNoteDataModel is called up to three times here. The null check only protects
                // the two calls after it.
                if(dBnotes.getNoteDataModel(this)!=null) {
                    tvTitle.setText(dBnotes.getNoteDataModel(this).getNoteTitle());
                    imageURIList.addAll(new ArrayList<>(dBnotes.getNoteDataModel(this).getNoteImages()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvContents.setText(dBnotes.getDESCRIPTION());
            // Hides the image strip when the note has no images, so an empty box is not shown.
            if (imageURIList.size() == 0) {
                containerImage.setVisibility(View.GONE);
            } else {
                containerImage.setVisibility(View.VISIBLE);
            }

            // The important flag comes from the database, looked up by the note's date string, not
            // from the Intent extra, so it matches any earlier toggle.
            if(dbHelper.isImportantNote(dBnotes.getDATE())){
                imImportant.setImageResource(R.drawable.ic_star_selected);
            }else{
                imImportant.setImageResource(R.drawable.ic_star_unselected);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void changeThemeColor() {

        topActionBarContainer.setBackgroundColor(themeColor);
        containerBottomBtn.setBackgroundColor(themeColor);
    }

    private void initMethods() {
        // Each image gets five sixths of the window width, e.g. 900 px on a 1080 px wide window.
        // The adapter takes the same list object this activity keeps, which was filled by
        // loadExtraData.
        readNoteImagesRecyclerAdapter = new ReadNoteImagesRecyclerAdapter(ReadNoteActivity.this, imageURIList, 5 * getWindowWidth() / 6);
        linearLayoutManager = new LinearLayoutManager(ReadNoteActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvImages.setLayoutManager(linearLayoutManager);
        rvImages.setAdapter(readNoteImagesRecyclerAdapter);

        // The dismiss callback does nothing; the dialog is created once here and reused for every
        // image tap.
        imagePreviewDialog = new ImagePreviewDialog(ReadNoteActivity.this, getWindowWidth(), getWindowHeight(), new DialogDismissListener() {
            @Override
            public void onDialogDismissed() {

            }
        });

        // A tap on an image opens it in the preview dialog.
        readNoteImagesRecyclerAdapter.setImageClickListener(new ReadNoteImagesRecyclerAdapter.ImageClickListener() {
            @Override
            public void onImageClicked(int position) {
                // The position is looked up in imageURIList. onActivityResult hands the adapter
                // the same new list when it replaces it, so positions stay aligned.
                imagePreviewDialog.showDialog(imageURIList.get(position));
            }
        });
    }

    /**
     * Sizes the bars from the window height. With a 1920 px window the unit is 128 px, so the top
     * container is 256, the button container 256 by 128, the icons 64 wide, and the image area
     * 1152 tall. This runs in onCreate before the first layout, so the changed params are used
     * without another layout request.
     */
    private void initViews() {
        // Must run before loadExtraData, which calls dbHelper.isImportantNote.
        dbHelper = DBHelper.getInstance(ReadNoteActivity.this);

        topActionBarHeight = getWindowHeight() / 15;
        topActionBarContainer.getLayoutParams().height = 2 * topActionBarHeight;
        topActionBar.getLayoutParams().height = topActionBarHeight;
        topMargin.getLayoutParams().height = topActionBarHeight;
        actionBarBtnContainer.getLayoutParams().width = 2 * topActionBarHeight;
        actionBarBtnContainer.getLayoutParams().height = topActionBarHeight;

        imImportant.getLayoutParams().width = topActionBarHeight / 2;
        imShare.getLayoutParams().width = topActionBarHeight / 2;
        containerBottomBtn.getLayoutParams().height = topActionBarHeight;
        containerImage.getLayoutParams().height = 9 * topActionBarHeight;

    }

    /**
     * One handler serves all four buttons and branches on the id of the clicked view.
     */
    @OnClick({R.id.btnClose, R.id.btnEdit, R.id.btnImportant, R.id.btnShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:

                finish();

                break;
            case R.id.btnEdit:

                // Passes the current note with the new-note flag set to false. The result comes
                // back through onActivityResult under WRITE_NOTE_REQUEST.
                Intent intent=new Intent(ReadNoteActivity.this,WriteNoteActivity.class);
                intent.putExtra(CommonConstants.EXTRA_IS_NEW_NOTE,false);
                intent.putExtra(CommonConstants.EXTRA_NOTE,dBnotes);
                startActivityForResult(intent,WRITE_NOTE_REQUEST);

                break;
            case R.id.btnImportant:

                // Toggles based on the stored database state, not the icon shown, and updates the
                // icon before writing the new state, both keyed by the note's date.
                if(dbHelper.isImportantNote(dBnotes.getDATE())){
                    imImportant.setImageResource(R.drawable.ic_star_unselected);
                    dbHelper.updateImportantStatusNo(dBnotes.getDATE());
                }else{
                    imImportant.setImageResource(R.drawable.ic_star_selected);
                    dbHelper.updateImportantStatusYes(dBnotes.getDATE());
                }

                break;
            case R.id.btnShare:

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is a fixed heading, the title and the contents, with a blank
                // line between each; the title is also sent as the subject.
                String mTotalContents = "Smart Diary Note " + "\n\n" + tvTitle.getText().toString() + "\n\n" + tvContents.getText().toString();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, tvTitle.getText().toString());
                shareIntent.putExtra(Intent.EXTRA_TEXT, mTotalContents);
                startActivity(Intent.createChooser(shareIntent, "Share via"));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // A null data Intent or a note missing its data model throws inside the try and is
            // only logged, which can leave the screen partly updated.
            if(requestCode==WRITE_NOTE_REQUEST && resultCode== Activity.RESULT_OK){
                try {
                    dBnotes = (DBnotes) data.getSerializableExtra(CommonConstants.EXTRA_NOTE_PREVIOUS);
                    tvDate.setText(dBnotes.getDATE());
                    tvTitle.setText(dBnotes.getNoteDataModel(this).getNoteTitle());
                    // A new list replaces the old one and is handed to the adapter, so the adapter
                    // and the click handler both read the edited note's images.
                    imageURIList=new ArrayList<>();
                    imageURIList.addAll(new ArrayList<>(dBnotes.getNoteDataModel(this).getNoteImages()));

                    if(readNoteImagesRecyclerAdapter!=null){
                        readNoteImagesRecyclerAdapter.setImageArrayList(imageURIList);
                        readNoteImagesRecyclerAdapter.notifyDataSetChanged();
                    }

                    tvContents.setText(dBnotes.getDESCRIPTION());
                    if (imageURIList.size() == 0) {
                        containerImage.setVisibility(View.GONE);
                    } else {
                        containerImage.setVisibility(View.VISIBLE);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the close button and simply finishes this screen.
        finish();
    }
}
