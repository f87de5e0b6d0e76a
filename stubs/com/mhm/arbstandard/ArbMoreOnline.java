// Stand-in for the online list of the maker's other apps (a service that can't be had here):
// it opens the store's listing for the given name and pushes nothing at start.
package com.mhm.arbstandard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ArbMoreOnline {

    public ArbMoreOnline(Activity act, String name) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(name))));
    }

    public static boolean isShowAds(int indexMoreApp) {
        return false;
    }
}
