// Stand-in for the Yandex Mobile Ads SDK, which no reachable registry serves: only the members that
// CaldroidSampleActivity calls. No ad network is reached; every banner load reports a failure.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private BannerAdSize() {
    }

    /** A banner size; the stand-in shows no banner, so the width is not kept. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize();
    }
}
