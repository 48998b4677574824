// Stand-in for the Yandex Mobile Ads SDK, which no reachable registry serves: only the members that
// CaldroidSampleActivity calls. No ad network is reached; every banner load reports a failure.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void setUserConsent(boolean consent) {
    }

    public static void setAgeRestrictedUser(boolean ageRestricted) {
    }

    /** Nothing to set up without an ad network: the listener is told at once. */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
