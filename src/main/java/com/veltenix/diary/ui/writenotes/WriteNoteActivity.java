/*
 * Lets the user write or edit a diary note made of a date, a title, body text and a horizontal
 * strip of images, then stores it through DBHelper and SaveNotesManager. onCreate binds the views,
 * sizes them from the window height, reads the launching intent to choose new or existing note,
 * and then builds the image adapter and the dialogs. That order matters because loadExtraData
 * fills imageURIList before initMethods hands it to the adapter. Images arrive from the gallery,
 * the camera or the sketch screen through startActivityForResult and are appended to imageURIList,
 * which the adapter, the save path and the clear dialog all use. Saving is keyed by the formatted
 * date string: a new note whose date already has a row is refused, while an existing note is
 * inserted or updated and handed back to the caller.
 */
package com.veltenix.diary.ui.writenotes;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import com.veltenix.diary.dialogs.customdialog.SmartAlertDialog;
import com.veltenix.diary.managers.SaveNotesManager;
import com.veltenix.diary.model.NoteDataModel;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBnotes;
import com.veltenix.diary.ui.pencilsketch.PencilSketchActivity;
import com.veltenix.diary.utils.DialogAlerts;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WriteNoteActivity extends DiaryBaseActivity {
    @BindView(R.id.topActionBar)
    RelativeLayout topActionBar;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.rvImages)
    RecyclerView rvImages;


    @BindView(R.id.etTitle)
    EditText etTitle;

    @BindView(R.id.etContents)
    EditText etContents;

    @BindView(R.id.btnGallery)
    RelativeLayout btnGallery;

    @BindView(R.id.btnCamera)
    RelativeLayout btnCamera;

    @BindView(R.id.btnSketch)
    RelativeLayout btnSketch;

    @BindView(R.id.btnTrash)
    RelativeLayout btnTrash;

    @BindView(R.id.btnSave)
    RelativeLayout btnSave;

    @BindView(R.id.btnDelete)
    RelativeLayout btnDelete;

    /**
     * Permission request codes; onRequestPermissionsResult matches on them to resume the action
     * that asked for the permission.
     */
    private static final int READ_PERMISSION_REQUEST = 22;
    private static final int CAMERA_PERMISSION_REQUEST = 44;
    private static final int WRITE_PERMISSION_REQUEST = 88;

    @BindView(R.id.tvDelete)
    TextView tvDelete;

    @BindView(R.id.containerImage)
    RelativeLayout containerImage;

    @BindView(R.id.topMargin)
    RelativeLayout topMargin;

    @BindView(R.id.line)
    RelativeLayout line;

    @BindView(R.id.topActionBarContainer)
    RelativeLayout topActionBarContainer;

    @BindView(R.id.containerBottomBtn)
    CardView containerBottomBtn;

    @BindView(R.id.containerRightBtn)
    CardView containerRightBtn;

    @BindView(R.id.imGallery)
    ImageView imGallery;

    @BindView(R.id.imCamera)
    ImageView imCamera;

    @BindView(R.id.imSketch)
    ImageView imSketch;

    @BindView(R.id.imTrash)
    ImageView imTrash;

    private SimpleDateFormat simpleDateFormat;
    private String dateFormat;
    /**
     * Formatted parts of the chosen date, all written together by updateDate and copied into
     * dBnotes by addDataToDatabase only for a new note; fullDate, in
     * CommonConstants.SIMPLE_DATE_FORMAT, is also the key that checkDateTimeExist looks up.
     */
    private String fullDate;
    private String fullDateNum;
    private String dayNum;
    private String dayText;
    private String monthText;
    private String monthNum;
    private String year;

    private ImagePreviewDialog imagePreviewDialog;

    /**
     * Activity request codes; onActivityResult branches on them to decide where the returned image
     * comes from.
     */
    private static final int CAMERA_REQUEST = 2222;
    private static final int GALLERY_REQUEST = 4444;
    private static final int SKETCH_REQUEST_CODE = 1234;
    private Calendar myCalendar;
    private DatePickerDialog.OnDateSetListener onDateSetListener;
    private DBHelper dbHelper;

    /**
     * One fifteenth of the window height, set in initViews and used as the unit for most view
     * sizes; it must be set before initMethods because the adapter's thumbnail size is derived
     * from it.
     */
    private int topActionBarHeight;

    private WriteNoteImagesRecyclerAdapter writeNoteImagesRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Image references as strings: gallery and camera content or file URIs, or sketch paths; order
     * is display order in rvImages.
     */
    private ArrayList<String> imageURIList = new ArrayList<>();
    /**
     * Defaults to true when the launching intent carries no EXTRA_IS_NEW_NOTE, so a bare launch
     * opens an empty note for the current date.
     */
    private boolean isNewNote;

    private int themeColor;

    /**
     * Replaced by the note from the intent when editing; for a new note this empty instance is
     * filled in addDataToDatabase.
     */
    private DBnotes dBnotes = new DBnotes();

    /**
     * Set in openCamera before the capture intent starts and read back in onActivityResult,
     * because the camera app writes the photo to this URI rather than returning it.
     */
    private Uri capturedImageUri;
    private SmartAlertDialog clearDialog;
    private SmartAlertDialog deleteDialog;
    private SmartAlertDialog clearWithoutSavingDialog;
    private SmartAlertDialog alreadyExistDialog;
    /**
     * Remembers whether gallery or sketch triggered the read-permission request, so the permission
     * callback resumes the right one.
     */
    private boolean isGalleryClicked;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_note);
        ButterKnife.bind(this);

        // The theme colour is fixed to gray here and applied by changeThemeColor at the end of
        // onCreate.
        themeColor = ContextCompat.getColor(this, R.color.gray);
        dbHelper = DBHelper.getInstance(this);

        // initViews must run first so topActionBarHeight is known, and loadExtraData must fill
        // imageURIList before initMethods passes it to the adapter.
        initViews();
        loadExtraData();
        initMethods();
        changeThemeColor();
    }

    private void loadExtraData() {
        try {
            isNewNote = getIntent().getBooleanExtra(CommonConstants.EXTRA_IS_NEW_NOTE, true);
            if (!isNewNote) {
                // The date fields are not recomputed for an existing note; that works because
                // addDataToDatabase only copies them for new notes and the date picker is disabled
                // when isNewNote is false.
                dBnotes = (DBnotes) getIntent().getSerializableExtra(CommonConstants.EXTRA_NOTE);
                tvDate.setText(dBnotes.getDATE());
                etTitle.setText(dBnotes.getNoteDataModel(WriteNoteActivity.this).getNoteTitle());
                // Copies the stored image list so later additions and removals here change only
                // imageURIList.
                imageURIList.addAll(new ArrayList<>(dBnotes.getNoteDataModel(WriteNoteActivity.this).getNoteImages()));
                etContents.setText(dBnotes.getDESCRIPTION());

                if (imageURIList.size() > 0) {
                    containerImage.setVisibility(View.VISIBLE);
                } else {
                    containerImage.setVisibility(View.GONE);
                }
                // An existing note shows "Close" on the exit button and hides the trash button, so
                // the whole note cannot be cleared in place.
                tvDelete.setText("Close");
                btnTrash.setVisibility(View.GONE);
            } else {
                Date date = Calendar.getInstance().getTime();
                // A new note starts on the current moment; updateDate fills tvDate and every date
                // field from it.
                updateDate(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeThemeColor() {
        topActionBarContainer.setBackgroundColor(themeColor);
        containerRightBtn.setCardBackgroundColor(themeColor);
        containerBottomBtn.setBackgroundColor(themeColor);

    }

    private void initMethods() {

        myCalendar = Calendar.getInstance();

        // Thumbnails are two bar heights square, matching the height initViews gives
        // containerImage.
        writeNoteImagesRecyclerAdapter = new WriteNoteImagesRecyclerAdapter(WriteNoteActivity.this, imageURIList, topActionBarHeight * 2, topActionBarHeight * 2);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvImages.setLayoutManager(linearLayoutManager);
        rvImages.setAdapter(writeNoteImagesRecyclerAdapter);

        // Full-screen preview for non-sketch images; its dismiss callback needs no action.
        imagePreviewDialog = new ImagePreviewDialog(WriteNoteActivity.this, getWindowWidth(), getWindowHeight(), new DialogDismissListener() {
            @Override
            public void onDialogDismissed() {
            }
        });

        writeNoteImagesRecyclerAdapter.setImageClickListener(new WriteNoteImagesRecyclerAdapter.ImageClickListener() {
            @Override
            public void onContentDelete(int position) {
                try {
                    // A position outside the list throws here and is swallowed by the catch,
                    // leaving the list unchanged.
                    imageURIList.remove(position);
                    writeNoteImagesRecyclerAdapter.notifyDataSetChanged();
                    // Hides the strip once the last image is removed, so an empty gap is not
                    // shown.
                    if (imageURIList.size() == 0) {
                        containerImage.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onImageClicked(int position) {

                // Drawings open again in the sketch editor with their existing URI, so the edited
                // result returns through SKETCH_REQUEST_CODE; any other image only opens in the
                // preview dialog.
                if (isDrawnImage(imageURIList.get(position))) {
                    Intent intent = new Intent(WriteNoteActivity.this, PencilSketchActivity.class);
                    intent.putExtra(CommonConstants.EXTRA_IS_NEW_DRAWING, false);
                    intent.putExtra(CommonConstants.EXTRA_IMAGE_URI, imageURIList.get(position));
                    startActivityForResult(intent, SKETCH_REQUEST_CODE);
                } else {
                    imagePreviewDialog.showDialog(imageURIList.get(position));
                }
            }
        });


        // Calendar months are zero-based, as DatePickerDialog delivers them; checkOldNotes then
        // applies the pick only if no note exists for that date.
        onDateSetListener = (view, year, month, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            checkOldNotes();
        };

        // The "Yes" button clears title, body and images; because a new list instance replaces
        // imageURIList, the adapter must be given it through setImageArrayList before being
        // notified.
        clearDialog = new SmartAlertDialog(this, getWindowWidth(), getWindowHeight(), new SmartAlertDialog.DialogClickListener() {
            @Override
            public void onBtnLeftClicked() {

            }

            @Override
            public void onBtnRightClicked() {
                etTitle.setText("");
                etContents.setText("");
                imageURIList = new ArrayList<>();
                if (writeNoteImagesRecyclerAdapter != null) {
                    writeNoteImagesRecyclerAdapter.setImageArrayList(imageURIList);
                    writeNoteImagesRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDialogDismissed() {

            }
        });

        // Exit dialog for a new note: "No" discards and closes, "Yes" tries to save.
        deleteDialog = new SmartAlertDialog(this, getWindowWidth(), getWindowHeight(), new SmartAlertDialog.DialogClickListener() {
            @Override
            public void onBtnLeftClicked() {
                finish();
            }

            @Override
            public void onBtnRightClicked() {
                // An empty title blocks saving and the activity stays open. The "No" button
                // finishes without saving. addDataToDatabase finishes only once the note is saved,
                // so a taken date keeps the note open.
                if (etTitle.getText().toString().equals("")) {
                    DialogAlerts.getInstance().displayErrorDialog(WriteNoteActivity.this, "Warning", "Title required! ", false);
                } else {
                    addDataToDatabase();
                }

            }

            @Override
            public void onDialogDismissed() {

            }
        });

        // Exit dialog for an existing note: "No" closes without saving, while "Yes" saves when a
        // title is present.
        clearWithoutSavingDialog = new SmartAlertDialog(this, getWindowWidth(), getWindowHeight(), new SmartAlertDialog.DialogClickListener() {
            @Override
            public void onBtnLeftClicked() {
                finish();
            }

            @Override
            public void onBtnRightClicked() {
                if (etTitle.getText().toString().equals("")) {
                    DialogAlerts.getInstance().displayErrorDialog(WriteNoteActivity.this, "Warning", "Title required! ", false);
                } else {
                    addDataToDatabase();
                    finish();
                }

            }

            @Override
            public void onDialogDismissed() {

            }
        });

        // Only informs the user that the date is taken; none of its buttons changes state.
        alreadyExistDialog = new SmartAlertDialog(this, getWindowWidth(), getWindowHeight(), new SmartAlertDialog.DialogClickListener() {
            @Override
            public void onBtnLeftClicked() {

            }

            @Override
            public void onBtnRightClicked() {

            }

            @Override
            public void onDialogDismissed() {

            }
        });

    }

    // True when the image sits directly in the app's "drawn_images" folder
    private boolean isDrawnImage(String imagePath) {
        File sDir = new File(getExternalFilesDir(null), "drawn_images");


        // Drops the file name to keep the parent folder, e.g. ".../drawn_images/a.png" becomes
        // ".../drawn_images"; gallery and camera content URIs never equal that folder path. A
        // string with no '/' gives lastIndexOf -1 and substring throws.
        imagePath = imagePath.substring(0, imagePath.lastIndexOf('/'));

        System.out.println("SUBSTRING_NEW     =  " + imagePath);

        return imagePath.equals(sDir.getAbsolutePath());
    }

    /**
     * Formats the picked date with the same pattern as fullDate so the lookup compares against
     * stored DATE values; when a note already exists for it, the previous date stays shown and
     * selected.
     */
    private void checkOldNotes() {
        dateFormat = CommonConstants.SIMPLE_DATE_FORMAT;
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        String pickedDate = simpleDateFormat.format(myCalendar.getTime());

        if (dbHelper.checkDateTimeExist(pickedDate) == 0) {
            updateDate(myCalendar.getTime());
        }
    }

    /**
     * Each part uses its own pattern with Locale.US, so day and month names are English whatever
     * the device locale.
     */
    private void updateDate(Date date) {
        dateFormat = CommonConstants.SIMPLE_DATE_FORMAT;
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        fullDate = simpleDateFormat.format(date);
        tvDate.setText(fullDate);

        // Month is unpadded and day padded, so month 3 day 5 gives the year digits followed by
        // "305".
        dateFormat = "yyyyMdd";
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        fullDateNum = simpleDateFormat.format(date);

        dateFormat = "dd";
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        dayNum = simpleDateFormat.format(date);

        dateFormat = "EEEE";
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        dayText = simpleDateFormat.format(date);

        dateFormat = "MMM";
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        monthText = simpleDateFormat.format(date);

        dateFormat = "M";
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        monthNum = simpleDateFormat.format(date);

        dateFormat = "yyyy";
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        year = simpleDateFormat.format(date);
    }

    private void initViews() {

        // Example: a 1920 px window gives 128, so the bar container is 256 tall, the right column
        // 128 wide and 640 tall, each icon 76 wide (384 / 5 with integer division) and the end
        // margin 64.
        topActionBarHeight = getWindowHeight() / 15;
        topActionBarContainer.getLayoutParams().height = topActionBarHeight * 2;

        topActionBar.getLayoutParams().height = topActionBarHeight;
        topMargin.getLayoutParams().height = topActionBarHeight;

        containerRightBtn.getLayoutParams().width = topActionBarHeight;
        containerRightBtn.getLayoutParams().height = topActionBarHeight * 5;

        containerBottomBtn.getLayoutParams().height = topActionBarHeight;

        int additionalpadding = topActionBarHeight / 2;


        imGallery.getLayoutParams().width = (topActionBarHeight * 3) / 5;
        imCamera.getLayoutParams().width = (topActionBarHeight * 3) / 5;
        imSketch.getLayoutParams().width = (topActionBarHeight * 3) / 5;
        imTrash.getLayoutParams().width = (topActionBarHeight * 3) / 5;

        containerImage.getLayoutParams().height = topActionBarHeight * 2;

        // The cast needs etContents to sit directly in a FrameLayout; the margin is half a bar
        // height.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) etContents.getLayoutParams();
        params.setMarginEnd(additionalpadding);
    }

    /**
     * One handler for all toolbar and action clicks, bound by ButterKnife after bind in onCreate.
     */
    @OnClick({R.id.tvDate, R.id.btnSave, R.id.btnGallery, R.id.btnSketch, R.id.btnDelete, R.id.btnTrash, R.id.btnCamera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                // Only a new note may change its date; existing notes keep the date they were
                // stored under.
                if (isNewNote) {
                    new DatePickerDialog(WriteNoteActivity.this, onDateSetListener, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                break;

            case R.id.btnSave:
                // Only an exactly empty title is refused; a title of spaces passes.
                if (etTitle.getText().toString().equals("")) {
                    DialogAlerts.getInstance().displayErrorDialog(this, "Warning", "Title required! ", false);
                } else {
                    addDataToDatabase();
                }
                break;

            case R.id.btnGallery:
                // Set before the permission check so that, if a request is needed, the callback
                // knows to open the gallery.
                isGalleryClicked = true;
                if (requestReadPermission()) {
                    openGallery();
                }
                break;

            case R.id.btnCamera:
                // Without camera permission it asks first, and onRequestPermissionsResult calls
                // openCamera once permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                } else {
                    openCamera();
                }
                break;

            case R.id.btnTrash:
                clearDialog.showDialog("Are you sure, you want to\nclear the note?", "No", "Yes");
                break;

            case R.id.btnSketch:
                isGalleryClicked = false;
                if (requestReadPermission()) {
                    openPencilSketch();
                }
                break;

            case R.id.btnDelete:
                // The exit path chosen here matches onBackPressed, so both routes ask the same
                // question.
                if (isNewNote) {
                    deleteDialog.showDialog("Save before exit?", "No", "Yes");
                } else {
                    clearWithoutSavingDialog.showDialog("Save before exit?", "No", "Yes");
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; it only opens the
        // matching save dialog.
        if (isNewNote) {
            deleteDialog.showDialog("Save before exit?", "No", "Yes");
        } else {
            clearWithoutSavingDialog.showDialog("Save before exit?", "No", "Yes");
        }
    }

    private void addDataToDatabase() {
        // Only a new note takes the picked date; an existing note keeps its stored date fields,
        // which also keeps the lookup key below unchanged.
        if (isNewNote) {
            dBnotes.setDATE(fullDate);
            dBnotes.setDATE_NUM(fullDateNum);
            dBnotes.setDAY_NUM(dayNum);
            dBnotes.setDAY_TEXT(dayText);
            dBnotes.setMONTH_TEXT(monthText);
            dBnotes.setMONTH_NUM(monthNum);
            dBnotes.setYEAR(year);
        }
        // Title and images travel together in a NoteDataModel; CREATED_TIME is left blank and
        // IMAGE is a constant marker.
        dBnotes.setNoteDataModel(new NoteDataModel(etTitle.getText().toString(), imageURIList));
        dBnotes.setCREATED_TIME("");
        dBnotes.setDESCRIPTION(etContents.getText().toString());
        dBnotes.setIMAGE("IMAGE");

        // A non-zero count means a row already exists for this date string.
        int exist = dbHelper.checkDateTimeExist(dBnotes.getDATE());

        if (isNewNote) {
            // A new note is inserted only when its date is free; otherwise the dialog asks for
            // another date and the screen stays open.
            if (exist == 0) {
                dbHelper.addNoteTableData(dBnotes);
                SaveNotesManager.getInstance(this).saveArtwork(new NoteDataModel(etTitle.getText().toString(), imageURIList), dBnotes.getDATE());
                Toast.makeText(WriteNoteActivity.this, "Note Saved successfully", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                alreadyExistDialog.showDialog("Please change the date,\nyou already created note\nfor this date", "", "Ok");
            }
        } else {
            // An existing note is inserted if its row is gone, otherwise updated; the update
            // passes only date and description, while title and images are stored by saveArtwork
            // under the same date.
            if (exist == 0) {
                dbHelper.addNoteTableData(dBnotes);
            } else {
                dbHelper.updateNoteTable(dBnotes.getDATE(), dBnotes.getDESCRIPTION());
            }
            SaveNotesManager.getInstance(this).saveArtwork(new NoteDataModel(etTitle.getText().toString(), imageURIList), dBnotes.getDATE());
            Toast.makeText(WriteNoteActivity.this, "Note Saved successfully", Toast.LENGTH_SHORT).show();
            // Returns the edited note to the caller so it can refresh what it shows.
            Intent intent = new Intent();
            intent.putExtra(CommonConstants.EXTRA_NOTE_PREVIOUS, dBnotes);
            setResult(RESULT_OK, intent);
            finish();
        }


    }

    private void openGallery() {
        // Picks one image from external media; the chosen URI comes back in data.getData().
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_REQUEST);
    }

    private void openPencilSketch() {
        Intent intent = new Intent(WriteNoteActivity.this, PencilSketchActivity.class);
        intent.putExtra(CommonConstants.EXTRA_IS_NEW_DRAWING, true);
        startActivityForResult(intent, SKETCH_REQUEST_CODE);
    }

    private void openCamera() {
        Calendar calendar = Calendar.getInstance();
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "SmartDiaryCapture");
        // The file name is the current time in milliseconds, so each capture gets a new file.
        final File mediaFile = new File(mediaStorageDir, calendar.getTimeInMillis() + ".jpg");
        mediaStorageDir.mkdirs();


        // From API 23 the camera app receives a FileProvider content URI, which needs a provider
        // declared with authority package name plus ".provider"; older versions use a plain file
        // URI.
        if (Build.VERSION.SDK_INT >= 23) {
            capturedImageUri = FileProvider
                    .getUriForFile(this,
                            getApplicationContext().getPackageName() + ".provider", mediaFile);
        } else {
            capturedImageUri = Uri.fromFile(mediaFile);
        }
        Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        newIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
        startActivityForResult(newIntent, CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            try {
                // Opening the stream fails for an unreadable URI, and the exception skips adding
                // it; the decoded bitmap itself is discarded.
                InputStream inputStream = getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(inputStream);
                inputStream.close();

                imageURIList.add(uri.toString());
                containerImage.setVisibility(View.VISIBLE);

                if (writeNoteImagesRecyclerAdapter != null) {
                    writeNoteImagesRecyclerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // There is no resultCode check here; if no photo was written, getBitmap throws and the
        // catch skips adding the URI.
        if (requestCode == CAMERA_REQUEST) {
            try {
                MediaStore.Images.Media.getBitmap(
                        getApplicationContext().getContentResolver(),
                        capturedImageUri);

                imageURIList.add(capturedImageUri.toString());
                containerImage.setVisibility(View.VISIBLE);

                if (writeNoteImagesRecyclerAdapter != null) {
                    writeNoteImagesRecyclerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == SKETCH_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                String imageUri = data.getStringExtra(CommonConstants.EXTRA_IMAGE_URI);
                // An empty result adds nothing, and an edited drawing returns its existing URI, so
                // contains keeps it from appearing twice; a missing extra throws and is caught.
                if (!imageUri.equals("")) {
                    if (!imageURIList.contains(imageUri)) {
                        imageURIList.add(imageUri);
                    }
                }

                if (writeNoteImagesRecyclerAdapter != null) {
                    writeNoteImagesRecyclerAdapter.setImageArrayList(imageURIList);
                    writeNoteImagesRecyclerAdapter.notifyDataSetChanged();
                    // Scrolls to the newest image; when the list is empty this passes -1.
                    rvImages.scrollToPosition(imageURIList.size() - 1);
                }
                if (imageURIList.size() == 0) {
                    containerImage.setVisibility(View.GONE);
                } else {
                    containerImage.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when write permission is already granted; otherwise it requests it and returns
     * false, leaving the outcome to onRequestPermissionsResult.
     */
    private boolean requestWritePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissionlist = new String[1];
            permissionlist[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            ActivityCompat.requestPermissions(this, permissionlist, WRITE_PERMISSION_REQUEST);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same contract for read permission: true means the caller may proceed now, false means the
     * permission callback resumes the action.
     */
    private boolean requestReadPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissionlist = new String[1];
            permissionlist[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            ActivityCompat.requestPermissions(this, permissionlist, READ_PERMISSION_REQUEST);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == READ_PERMISSION_REQUEST) {
            // Checks each returned permission by name; a denial does nothing, so the user must tap
            // again.
            for (int i = 0; i < permissions.length; i++) {
                String name = permissions[i];
                int result = grantResults[i];

                if (name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        if (isGalleryClicked) {
                            openGallery();
                        } else {
                            openPencilSketch();
                        }
                    }
                }
            }
        }
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            for (int i = 0; i < permissions.length; i++) {
                String name = permissions[i];
                int result = grantResults[i];

                if (name.equals(Manifest.permission.CAMERA)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    }
                }
            }
        }

        if (requestCode == WRITE_PERMISSION_REQUEST) {
            for (int i = 0; i < permissions.length; i++) {
                String name = permissions[i];
                int result = grantResults[i];

                if (name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }
            }
        }
    }


}
