/*
 * Robolectric tests with native graphics that drive WriteNoteActivity and PencilSketchActivity
 * through taps and synthetic touches. They check pixels rendered from the canvas, PNG files on
 * disk, activity results, launched intents and the notes saved by SaveNotesManager. Each test
 * starts with singletons reset by DiaryTestBase. The helpers at the end draw a horizontal stroke,
 * sample a rendered pixel in column X, tap save and then wait for the result, and wait for a
 * RecyclerView item to be laid out.
 */
package com.veltenix.diary;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltenix.diary.dialogs.ImagePreviewDialog;
import com.veltenix.diary.dialogs.colorpickerdialog.ColorManager;
import com.veltenix.diary.managers.SaveNotesManager;
import com.veltenix.diary.ui.pencilsketch.PencilSketchActivity;
import com.veltenix.diary.ui.writenotes.WriteNoteActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** J7 (images on a note) and J13 (pencil sketch), then the rules they rest on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesSketchJobsTest extends DiaryTestBase {

    private static final int TOMATO = 0xfff44336; // the pen's first colour
    private static final int BLUE = 0xff2196f3;   // main colour 6
    /**
     * Every stroke runs from x 40 to 200, so column 120 always falls inside the drawn line.
     */
    private static final int X = 120;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void j7_pickedCapturedAndDrawnImagesJoinTheNote() throws Exception {
        // Both permissions are granted first, so the buttons launch their pickers at once instead
        // of asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WriteNoteActivity note = start(WriteNoteActivity.class);
        type(note.findViewById(R.id.etTitle), "Trip");
        RecyclerView strip = note.findViewById(R.id.rvImages);

        click(note.findViewById(R.id.btnGallery));
        // The gallery result carries a file URI pointing to a real 8x8 PNG in the cache folder.
        IntentForResult pick = shadowOf(note).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        writePng(new FileOutputStream(picked));
        shadowOf(note).receiveResult(pick.intent, RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        click(note.findViewById(R.id.btnCamera));
        IntentForResult shot = shadowOf(note).getNextStartedActivityForResult();
        // The camera intent names an output URI; the test writes the photo there itself, as a
        // camera app would, then returns RESULT_OK with an empty intent.
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePng(app.getContentResolver().openOutputStream(photo));
        shadowOf(note).receiveResult(shot.intent, RESULT_OK, new Intent());

        click(note.findViewById(R.id.btnSketch));
        IntentForResult draw = shadowOf(note).getNextStartedActivityForResult();
        // The sketch screen is started from the exact intent the note launched, and its result
        // code and intent are fed back to the note.
        PencilSketchActivity sketch = start(PencilSketchActivity.class, draw.intent);
        stroke(sketch.findViewById(R.id.drawingLayout), 60);
        String drawn = save(sketch).getStringExtra("ImageUIR");
        shadowOf(note).receiveResult(draw.intent, shadowOf(sketch).getResultCode(), shadowOf(sketch).getResultIntent());
        // Three images so far: the picked one, the photo and the drawing.
        assertEquals(3, strip.getAdapter().getItemCount());

        // Position 2 is the drawing; tapping it reopens the sketch screen for editing instead of a
        // preview.
        click(item(strip, 2).findViewById(R.id.image));
        Intent reopen = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(PencilSketchActivity.class.getName(), reopen.getComponent().getClassName());
        assertFalse(reopen.getBooleanExtra("IsNewDRAWING", true));
        assertEquals(drawn, reopen.getStringExtra("ImageUIR"));
        shadowOf(note).receiveResult(reopen, RESULT_OK, save(start(PencilSketchActivity.class, reopen)));
        assertEquals(3, strip.getAdapter().getItemCount()); // the edited drawing is not added twice

        // Position 0 is the picked image; tapping a non-drawn image opens ImagePreviewDialog
        // instead.
        click(item(strip, 0).findViewById(R.id.image));
        Dialog preview = latestDialog();
        assertTrue(preview instanceof ImagePreviewDialog && preview.isShowing());
        preview.dismiss();

        // Closing position 0 removes the picked image, leaving the photo and the drawing in that
        // order.
        click(item(strip, 0).findViewById(R.id.containerClose));
        assertEquals(2, strip.getAdapter().getItemCount());

        // The date shown on the screen is the key the note is saved under.
        String date = ((TextView) note.findViewById(R.id.tvDate)).getText().toString();
        click(note.findViewById(R.id.btnSave));
        assertEquals(Arrays.asList(photo.toString(), drawn),
                SaveNotesManager.getInstance(app).getSavedNote(date).getNoteImages());
    }

    @Test
    public void j13_drawingIsSavedAsPngAndReopenedToOverwrite() {
        PencilSketchActivity sketch = start(PencilSketchActivity.class);
        View canvas = sketch.findViewById(R.id.drawingLayout);
        stroke(canvas, 60);
        // The pen starts with its first colour, so the new stroke reads TOMATO.
        assertEquals(TOMATO, pixel(canvas, 60));
        String path = save(sketch).getStringExtra("ImageUIR");
        assertEquals(RESULT_OK, shadowOf(sketch).getResultCode());
        assertTrue(sketch.isFinishing());
        File folder = new File(app.getExternalFilesDir(null), "drawn_images");
        // The drawing lands directly in drawn_images under the external files folder.
        assertEquals(folder, new File(path).getParentFile());
        assertEquals(TOMATO, BitmapFactory.decodeFile(path).getPixel(X, 60));

        // With IsNewDRAWING false, the screen loads the file named in ImageUIR.
        PencilSketchActivity again = start(PencilSketchActivity.class, new Intent(app, PencilSketchActivity.class)
                .putExtra("IsNewDRAWING", false).putExtra("ImageUIR", path));
        canvas = again.findViewById(R.id.drawingLayout);
        assertEquals(TOMATO, pixel(canvas, 60));
        stroke(canvas, 150);
        // The same path comes back, and the next lines show the file now holds both the old and
        // the new stroke.
        assertEquals(path, save(again).getStringExtra("ImageUIR"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(TOMATO, saved.getPixel(X, 60));
        assertEquals(TOMATO, saved.getPixel(X, 150));
        // A single file in the folder shows the reopened drawing was overwritten, not saved as a
        // new file.
        assertEquals(1, folder.list().length);
    }

    @Test
    public void j13_unreadableDrawingIsSavedAnew_andAFailedOverwriteKeepsTheScreen() throws Exception {
        File folder = new File(app.getExternalFilesDir(null), "drawn_images");
        File broken = new File(folder, "broken.png");
        folder.mkdirs();
        // Three bytes cannot be decoded as an image.
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        PencilSketchActivity sketch = start(PencilSketchActivity.class, new Intent(app, PencilSketchActivity.class)
                .putExtra("IsNewDRAWING", false).putExtra("ImageUIR", broken.getPath()));
        stroke(sketch.findViewById(R.id.drawingLayout), 60);
        String path = save(sketch).getStringExtra("ImageUIR");
        // An unreadable source is saved under a new path, and the broken file keeps its bytes.
        assertNotEquals(broken.getPath(), path);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(broken.toPath()));

        PencilSketchActivity again = start(PencilSketchActivity.class, new Intent(app, PencilSketchActivity.class)
                .putExtra("IsNewDRAWING", false).putExtra("ImageUIR", path));
        File drawn = new File(path);
        drawn.delete();
        // With a directory at the drawing's path, opening it for writing fails.
        drawn.mkdir(); // the overwrite fails
        click(again.findViewById(R.id.btnSave));
        // After the failed save, the screen stays open and the progress view is hidden again.
        assertFalse(again.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.progressView).getVisibility());
        // Once the directory is removed, saving again succeeds at the same path.
        drawn.delete();
        assertEquals(path, save(again).getStringExtra("ImageUIR"));
        assertTrue(drawn.isFile());
    }

    @Test
    public void sketchShareGoesToAChooser_andExitsAskToSave() throws Exception {
        PencilSketchActivity sketch = start(PencilSketchActivity.class);
        stroke(sketch.findViewById(R.id.drawingLayout), 60);
        click(sketch.findViewById(R.id.btnShare));
        Intent chooser = shadowOf(sketch).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared image is a content URI, and its bytes decode to the drawing with the tomato
        // stroke.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertEquals(TOMATO, BitmapFactory.decodeStream(in).getPixel(X, 60));
        }

        sketch.onBackPressed();
        // The left button leaves without saving, giving RESULT_CANCELED.
        answer(exitDialog(), R.id.btnLeft);
        assertTrue(sketch.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(sketch).getResultCode());

        PencilSketchActivity other = start(PencilSketchActivity.class);
        click(other.findViewById(R.id.btnClose));
        // The right button saves; the idle lets the save finish before the result is checked.
        answer(exitDialog(), R.id.btnRight);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RESULT_OK, shadowOf(other).getResultCode());
        assertTrue(new File(shadowOf(other).getResultIntent().getStringExtra("ImageUIR")).isFile());
    }

    @Test
    public void undoRedoAndEraser() {
        PencilSketchActivity sketch = start(PencilSketchActivity.class);
        View canvas = sketch.findViewById(R.id.drawingLayout);
        stroke(canvas, 60);
        click(sketch.findViewById(R.id.btnUndo));
        // Undo removes the only stroke, so the pixel is white again; redo brings it back.
        assertEquals(Color.WHITE, pixel(canvas, 60));
        click(sketch.findViewById(R.id.btnRedo));
        assertEquals(TOMATO, pixel(canvas, 60));

        click(sketch.findViewById(R.id.btnEraser));
        // The eraser stroke paints white over the tomato stroke at the same height.
        stroke(canvas, 60);
        assertEquals(Color.WHITE, pixel(canvas, 60));
        click(sketch.findViewById(R.id.btnPencil));
        // After switching back, the pencil draws TOMATO again, so the pen colour was restored
        // after the eraser.
        stroke(canvas, 150);
        assertEquals(TOMATO, pixel(canvas, 150));
    }

    @Test
    public void colourPickerAndShadePalette_setThePenColour() {
        PencilSketchActivity sketch = start(PencilSketchActivity.class);
        View canvas = sketch.findViewById(R.id.drawingLayout);
        click(sketch.findViewById(R.id.btnColorPicker));
        Dialog picker = latestDialog();
        assertTrue(picker.isShowing());
        // Picker positions 6 and 3; position 6 holds BLUE.
        View blue = item(picker.findViewById(R.id.rvDialogColors), 6);
        View other = item(picker.findViewById(R.id.rvDialogColors), 3);
        blue.performClick();
        other.performClick(); // before the refreshed list is laid out: no position, ignored
        // Select applies the colour from position 6 and closes the picker.
        click(picker.findViewById(R.id.btnSelect));
        assertFalse(picker.isShowing());
        stroke(canvas, 60);
        assertEquals(BLUE, pixel(canvas, 60));
        click(sketch.findViewById(R.id.btnEraser));
        // The eraser and pencil round trip keeps BLUE rather than going back to TOMATO.
        click(sketch.findViewById(R.id.btnPencil));
        stroke(canvas, 105);
        assertEquals(BLUE, pixel(canvas, 105));

        // Palette position 8 is a shade of the current BLUE, as ColorManager computes it.
        click(item(sketch.findViewById(R.id.colorPaletteRecyclerView), 8));
        stroke(canvas, 150);
        assertEquals((int) ColorManager.getInstance(app).getColorShades(BLUE).get(8), pixel(canvas, 150));
    }

    @Test
    public void imageButtonsAskPermission_andTheGrantOpensTheTappedOne() {
        WriteNoteActivity note = start(WriteNoteActivity.class);
        click(note.findViewById(R.id.btnCamera));
        // Without the permission, the camera tap requests CAMERA instead of launching the capture
        // intent.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(note).getNextStartedActivity().getAction());
        grant(note, Manifest.permission.CAMERA);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(note).getNextStartedActivity().getAction());

        click(note.findViewById(R.id.btnGallery));
        // Both buttons ask for storage access; after the grant, only the last button tapped, the
        // sketch, opens.
        click(note.findViewById(R.id.btnSketch));
        // Clears what was started before the grant, so the check sees only what the grant opened.
        shadowOf(note).clearNextStartedActivities();
        grant(note, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent opened = shadowOf(note).getNextStartedActivity();
        assertEquals(PencilSketchActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("IsNewDRAWING", false));
    }

    /** Android's answer once the user allows the last request. */
    private void grant(Activity activity, String permission) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Exactly one permission must have been requested, and it must be this one.
        assertEquals(Arrays.asList(permission), Arrays.asList(request.requestedPermissions));
        shadowOf(app).grantPermissions(permission);
        // The result is delivered to the activity directly, as no system permission dialog runs
        // here.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    private static Dialog exitDialog() {
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Save before exit?", dialogText(dialog, R.id.tvMessage));
        return dialog;
    }

    private static Intent save(PencilSketchActivity sketch) {
        click(sketch.findViewById(R.id.btnSave));
        // Two seconds of looper time let any delayed work after the save tap run before the result
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(sketch).getResultIntent();
    }

    /** A finger drawn across the canvas at height y, from x 40 to 200. */
    private static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        // Sends a down event at x 40, moves at 80, 120, 160 and 200, then an up event at 200: one
        // stroke that crosses column X.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        for (int x = 80; x <= 200; x += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 200, y, 0));
        idle();
    }

    private static int pixel(View view, int y) {
        // Renders the whole laid-out view into an offscreen bitmap so the test reads what onDraw
        // painted.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(X, y);
    }

    private static void writePng(OutputStream out) throws Exception {
        try (out) {
            // A blank 8x8 PNG, which is enough for a valid image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The laid-out item at a position. */
    private static View item(RecyclerView list, int position) {
        // The short idle lets the RecyclerView finish pending layout; without it, the view holder
        // lookup can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
