// Small replacement for the com.mhm library (not available): pictures saved to external storage.
package com.mhm.arbstandard;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;

public class ArbImage {

    public static void saveBitmap(Bitmap bitmap, String path, String ext) throws IOException {
        String file = Environment.getExternalStorageDirectory().getAbsolutePath() + path + ext;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
