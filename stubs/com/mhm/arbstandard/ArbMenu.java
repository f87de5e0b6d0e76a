// Small replacement for the com.mhm library (not available): a menu shown as a list dialog.
package com.mhm.arbstandard;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

public abstract class ArbMenu {
    private final Activity act;
    private final ArrayList<Integer> ids = new ArrayList<>();
    private final ArrayList<String> texts = new ArrayList<>();

    public ArbMenu(Activity act) {
        this.act = act;
        startMenu();
        new AlertDialog.Builder(act)
                .setItems(texts.toArray(new String[0]), (dialog, which) -> clickMenu(ids.get(which)))
                .show();
    }

    public void addRow(int id, int stringId) {
        ids.add(id);
        texts.add(act.getString(stringId));
    }

    public abstract void startMenu();

    public abstract void clickMenu(int id);
}
