package com.veltenix.diary.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores drawings as PNG files in the drawn_images folder of the app's external files directory.
 */
public class ResManager {

    private static final String DRAWN_IMAGES_FOLDER = "drawn_images";

    private static ResManager instance;
    private final Context context;

    private ResManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ResManager getInstance(Context context) {
        if (instance == null) {
            instance = new ResManager(context);
        }
        return instance;
    }

    /**
     * Writes a new PNG and returns its full path, or "" when it can't be written.
     */
    public String saveImageToExternalStorage(Bitmap bitmap) {
        return writeImage(bitmap, "drawing_" + System.currentTimeMillis() + ".png");
    }

    /**
     * Overwrites the named file in the same folder and returns its full path, or "".
     */
    public String updateImageToExternalStorage(Bitmap bitmap, String fileName) {
        return writeImage(bitmap, fileName);
    }

    public Bitmap getImageInExternalStorageFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    private String writeImage(Bitmap bitmap, String fileName) {
        File folder = new File(context.getExternalFilesDir(null), DRAWN_IMAGES_FOLDER);
        File file = new File(folder, fileName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return "";
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
