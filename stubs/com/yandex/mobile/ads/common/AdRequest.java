// Stand-in for the Yandex Mobile Ads SDK, which no reachable registry serves: only the members that
// CaldroidSampleActivity calls. No ad network is reached; every banner load reports a failure.
package com.yandex.mobile.ads.common;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
