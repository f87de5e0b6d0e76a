// Small replacement for the com.mhm library (not available): text sizes.
package com.mhm.arbstandard;

public class ArbGlobal {
    private static final int[] sizeText = {android.R.style.TextAppearance_Small,
            android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};

    public static int getSizeText(int index) {
        return sizeText[index];
    }
}
