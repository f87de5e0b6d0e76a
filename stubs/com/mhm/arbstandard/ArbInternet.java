// Small replacement for the com.mhm library (not available): the app's store page and sharing.
package com.mhm.arbstandard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ArbInternet {

    private static String storeLink(Activity act) {
        return "market://details?id=" + act.getPackageName();
    }

    public static void reatingApp(Activity act) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(act))));
    }

    public static void shareApp(Activity act) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, act.getApplicationInfo().loadLabel(act.getPackageManager()) + "\n" + storeLink(act));
        act.startActivity(Intent.createChooser(send, null));
    }
}
