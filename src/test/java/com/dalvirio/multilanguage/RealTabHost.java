package com.dalvirio.multilanguage;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets the tests run Android's own TabHost, as a device does, in place of Robolectric's stand-in. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * With no methods here, TabSpec's calls also run Android's own code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
