// Small replacement for the com.mhm library (not available): folders under external storage.
package com.mhm.arbstandard;

import android.os.Environment;

import java.io.File;

public class ArbDirctory {

    public static void createDir(String path) {
        new File(Environment.getExternalStorageDirectory(), path).mkdirs();
    }
}
