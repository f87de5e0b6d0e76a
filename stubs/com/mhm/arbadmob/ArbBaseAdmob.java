// Stand-in for the ad service (not rebuilt here): no ad is loaded or shown.
package com.mhm.arbadmob;

import android.app.Activity;
import android.view.View;

public class ArbBaseAdmob extends Activity {

    public void startAdmob(String id, int layoutId, boolean isShow) {
    }

    public void startAdmobInterstitial(String id, boolean isShow, boolean isClose) {
    }

    public class ads_close implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
