/*
 * Runs the settings screen: it sizes rows from the window height, shows the stored user name and
 * profile picture, and mirrors two password preferences in switches. onCreate binds views, sizes
 * them, loads the switch states and then enables or dims those switches depending on whether login
 * data exists in the database. Taps route through onViewClicked to other screens, a share chooser
 * or the gallery picker. A gallery pick may first pass through the read-permission prompt, whose
 * grant in onRequestPermissionsResult opens the picker. The chosen image returns in
 * onActivityResult, where its URI is saved to preferences and shown.
 */
package com.veltenix.diary.ui.settings;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.veltenix.diary.DiaryBaseActivity;
import com.veltenix.diary.R;
import com.veltenix.diary.managers.PreferenceManager;
import com.veltenix.diary.sqlitedatabase.DBHelper;
import com.veltenix.diary.sqlitedatabase.dbmodel.DBLogin;
import com.veltenix.diary.ui.LoginActivity;
import com.veltenix.diary.ui.mainview.MainActivity;

import java.io.InputStream;

public class SettingsActivity extends DiaryBaseActivity {

    /**
     * Request codes let the callbacks tell requests apart: GALLERY_REQUEST is matched in
     * onActivityResult and READ_PERMISSION_REQUEST in onRequestPermissionsResult, so each value
     * must stay distinct from the others.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 44;
    private static final int GALLERY_REQUEST = 4444;
    private static final int READ_PERMISSION_REQUEST = 22;
    private static final int WRITE_PERMISSION_REQUEST = 88;
    /**
     * Every annotated view field below is null until ButterKnife.bind runs in onCreate, and the
     * binding's unbind sets it back to null.
     */
    @BindView(R.id.imProfile)
    ImageView imProfile;
    @BindView(R.id.containerImage)
    CardView containerImage;
    @BindView(R.id.btnBack)
    RelativeLayout btnBack;
    @BindView(R.id.imImportant)
    ImageView imImportant;
    @BindView(R.id.containerImportantImage)
    RelativeLayout containerImportantImage;
    @BindView(R.id.btnImportant)
    LinearLayout btnImportant;
    @BindView(R.id.imPassword)
    ImageView imPassword;
    @BindView(R.id.containerPasswordImage)
    RelativeLayout containerPasswordImage;
    @BindView(R.id.btnPassword)
    LinearLayout btnPassword;
    @BindView(R.id.imSavePassword)
    ImageView imSavePassword;
    @BindView(R.id.containerSavePasswordImage)
    RelativeLayout containerSavePasswordImage;
    @BindView(R.id.btnSavePWSwitch)
    Switch   btnSavePWSwitch;
    @BindView(R.id.containerSavePasswordSwitch)
    RelativeLayout containerSavePasswordSwitch;
    @BindView(R.id.btnSavePassword)
    LinearLayout btnSavePassword;
    @BindView(R.id.imShare)
    ImageView imShare;
    @BindView(R.id.containerShareImage)
    RelativeLayout containerShareImage;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;
    @BindView(R.id.imAbout)
    ImageView imAbout;
    @BindView(R.id.containerAboutImage)
    RelativeLayout containerAboutImage;
    @BindView(R.id.btnAbout)
    LinearLayout btnAbout;
    @BindView(R.id.topContainer)
    FrameLayout topContainer;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.userNameContainer)
    RelativeLayout userNameContainer;
    @BindView(R.id.marginTop)
    RelativeLayout     marginTop;
    @BindView(R.id.imBack)
    ImageView          imBack;
    @BindView(R.id.marginContainer)
    RelativeLayout     marginContainer;
    @BindView(R.id.bottomLogo)
    ImageView          bottomLogo;
    @BindView(R.id.deviderLine1)
    View               deviderLine1;
    @BindView(R.id.deviderLine2)
    View               deviderLine2;
    @BindView(R.id.deviderLine6)
    View               deviderLine6;
    @BindView(R.id.imEnablePassword)
    ImageView          imEnablePassword;
    @BindView(R.id.containerEnablePasswordImage)
    RelativeLayout     containerEnablePasswordImage;
    @BindView(R.id.btnEnablePWSwitch)
    Switch             btnEnablePWSwitch;
    @BindView(R.id.containerEnablePasswordSwitch)
    RelativeLayout     containerEnablePasswordSwitch;
    @BindView(R.id.btnEnablePassword)
    LinearLayout       btnEnablePassword;
    @BindView(R.id.deviderLine3)
    View               deviderLine3;
    @BindView(R.id.deviderLine4)
    View               deviderLine4;
    @BindView(R.id.deviderLine5)
    View deviderLine5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come before initViews and setSwitchButtons, because both dereference the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
        // Switch states are loaded before changeUIWithLogin runs, so disabling a switch only greys
        // it and does not change what it shows.
        setSwitchButtons();
        changeUIWithLogin();
    }

    /**
     * Login data present means a password already exists: the two password switches become usable,
     * and the row leading to password setup is hidden along with its divider. Without login data,
     * the switches are dimmed and locked and the setup row is shown.
     */
    private void changeUIWithLogin() {
        if (!DBHelper.getInstance(this).hasLoginData()) {
            enableButton(btnSavePWSwitch, btnSavePassword, false);
            enableButton(btnEnablePWSwitch, btnEnablePassword, false);
            deviderLine1.setVisibility(View.VISIBLE);
            btnPassword.setVisibility(View.VISIBLE);
        } else {
            enableButton(btnSavePWSwitch, btnSavePassword, true);
            enableButton(btnEnablePWSwitch, btnEnablePassword, true);
            deviderLine1.setVisibility(View.GONE);
            btnPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Dims the whole row to 40% opacity when disabled, but only the switch itself stops taking
     * input; the row's own click handling is left as it is.
     */
    private void enableButton(Switch btnSwitch, LinearLayout btnLinear, boolean enable) {
        if (enable) {
            btnLinear.setAlpha(1.0f);
        } else {
            btnLinear.setAlpha(0.4f);
        }

        btnSwitch.setEnabled(enable);
        btnSwitch.setClickable(enable);
    }

    private void setSwitchButtons() {
        // Initial states are set before the listeners are attached, so loading them does not write
        // the same values back into preferences.
        btnSavePWSwitch.setChecked(PreferenceManager.getInstance(this).getPWSavedTag());
        btnEnablePWSwitch.setChecked(PreferenceManager.getInstance(this).getPWEnabledTag());
        // Each toggle is written to preferences at once; there is no separate save step.
        btnSavePWSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.getInstance(SettingsActivity.this).putPWSavedTag(isChecked);
            }
        });
        btnEnablePWSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.getInstance(SettingsActivity.this).putPWEnabledTag(isChecked);
            }
        });
    }

    private void initViews() {
        // One unit is a fourteenth of the window height, and every size below is a multiple of it,
        // so the screen scales with the device. For a 1400 px window, unit is 100: the top area is
        // 500, the profile card is 200 by 200 with radius 100 so it renders as a circle, row icons
        // are 60 and switch areas are 150.
        int unit = getWindowHeight() / 14;
        // These layout params are changed before the first layout pass, so the new sizes take
        // effect without an explicit relayout.
        topContainer.getLayoutParams().height = unit * 5;
        containerImage.getLayoutParams().width = unit * 2;
        containerImage.getLayoutParams().height = unit * 2;
        containerImage.setRadius(unit);
        userNameContainer.getLayoutParams().height = unit;
        marginTop.getLayoutParams().height = unit;
        btnBack.getLayoutParams().width = unit;
        btnBack.getLayoutParams().height = unit;
        // Multiplying before dividing keeps integer precision: with unit 101, 101 * 2 / 5 gives
        // 40, while computing 2 / 5 first would give 0.
        imBack.getLayoutParams().width = unit * 2 / 5;
        marginContainer.getLayoutParams().height = unit * 4;
        bottomLogo.getLayoutParams().width = unit * 2;
        bottomLogo.getLayoutParams().height = unit * 2;
        btnImportant.getLayoutParams().height = unit;
        containerImportantImage.getLayoutParams().width = unit;
        imImportant.getLayoutParams().width = unit * 3 / 5;
        btnPassword.getLayoutParams().height = unit;
        containerPasswordImage.getLayoutParams().width = unit;
        imPassword.getLayoutParams().width = unit * 3 / 5;
        btnSavePassword.getLayoutParams().height = unit;
        containerSavePasswordImage.getLayoutParams().width = unit;
        imSavePassword.getLayoutParams().width = unit * 3 / 5;
        containerSavePasswordSwitch.getLayoutParams().width = unit * 3 / 2;
        btnEnablePassword.getLayoutParams().height = unit;
        containerEnablePasswordImage.getLayoutParams().width = unit;
        imEnablePassword.getLayoutParams().width = unit * 3 / 5;
        containerEnablePasswordSwitch.getLayoutParams().width = unit * 3 / 2;
        btnShare.getLayoutParams().height = unit;
        containerShareImage.getLayoutParams().width = unit;
        imShare.getLayoutParams().width = unit * 3 / 5;
        btnAbout.getLayoutParams().height = unit;
        containerAboutImage.getLayoutParams().width = unit;
        imAbout.getLayoutParams().width = unit * 3 / 5;

        // The name shown comes from the stored login record in the database.
        DBLogin dbLogIn = DBHelper.getInstance(this).getLoginData();
        tvUserName.setText(dbLogIn.getNAME());

        // Any failure reading or loading the saved picture is only logged, and imProfile keeps
        // what the layout gives it.
        try {
            String uri = PreferenceManager.getInstance(this).getProfileURI();
            // An empty stored URI means no picture has been picked yet, so Glide is skipped.
            if (!uri.equals("")) {
                // The placeholder drawable is shown while Glide loads the stored image.
                Glide.with(this)
                        .load(PreferenceManager.getInstance(this).getProfileURI())
                        .placeholder(R.drawable.empty_pro_pic)
                        .into(imProfile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves every listed id and picks the action by view id; an id with no case falls
     * to default and does nothing.
     */
    @OnClick({R.id.btnBack, R.id.btnImportant, R.id.btnPassword, R.id.btnSavePassword, R.id.btnShare, R.id.btnAbout, R.id.containerImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.containerImage:
                // When read access is already granted, the picker opens at once. Otherwise a
                // permission prompt starts, and the picker opens later from
                // onRequestPermissionsResult if the user grants it.
                if (requestReadPermission()) {
                    openGallery();
                }
                break;

            case R.id.btnBack:
                // Back starts MainActivity and closes this screen, the same as the system back key
                // handled below.
                startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.btnImportant:
                Intent intent = new Intent(SettingsActivity.this, ImportantNotesActivity.class);
                startActivity(intent);
                // This screen is finished, so it is not kept behind the important-notes screen.
                finish();
                break;
            case R.id.btnPassword:
                // The password-enabled flag is stored before LoginActivity starts, so it is
                // already true when that screen opens.
                PreferenceManager.getInstance(SettingsActivity.this).putPWEnabledTag(true);
                startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.btnShare:
                // Shares a plain-text link through the system chooser; this screen stays open
                // behind it.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.veltenix.diary");
                startActivity(Intent.createChooser(i, "Share via"));
                break;
            case R.id.btnAbout:
                // About is opened without finish, so going back from it returns here.
                startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so it always leads to MainActivity instead of only
        // closing this screen.
        startActivity(new Intent(SettingsActivity.this, MainActivity.class));
        finish();
    }

    private void openGallery() {
        // ACTION_PICK on the external images collection asks a gallery app for one image; the
        // result arrives in onActivityResult under GALLERY_REQUEST.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            try {
                // Opening the stream first means an unreadable URI throws here, before anything is
                // saved to preferences.
                final InputStream imageStream = getContentResolver().openInputStream(imageUri);
                BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                // Saving the URI string lets initViews reload the same picture the next time this
                // screen opens.
                PreferenceManager.getInstance(SettingsActivity.this).putProfileURI(imageUri.toString());
                Glide.with(this).load(imageUri).into(imProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are parallel arrays, so index k pairs each permission with
        // its result; a denial does nothing, and the next tap asks again.
        if (requestCode == READ_PERMISSION_REQUEST) {
            for (int k = 0; k < permissions.length; k++) {
                String permission = permissions[k];
                int grantResult = grantResults[k];
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    }
                }
            }
        }
    }

    /**
     * Returns true when write access is already granted. Otherwise it starts the system prompt
     * under WRITE_PERMISSION_REQUEST and returns false, and the outcome is delivered to
     * onRequestPermissionsResult.
     */
    private boolean requestWritePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    /**
     * Returns true only if read access is already granted. A false return means a prompt was
     * started, and the caller must not go on now.
     */
    private boolean requestReadPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }
}
