// Small replacement for the com.mhm library (not available): resource ids by name.
package com.mhm.arbstandard;

import android.content.Context;

public class ArbFile {

    public static int getRawID(Context context, String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    public static int getDrawableID(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
