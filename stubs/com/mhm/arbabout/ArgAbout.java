// Small replacement for the com.mhm library (not available): the About dialog.
package com.mhm.arbabout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

public class ArgAbout {

    public ArgAbout(Activity act) {
        String version;
        try {
            version = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        new AlertDialog.Builder(act)
                .setTitle(act.getApplicationInfo().loadLabel(act.getPackageManager()))
                .setMessage("Version " + version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
