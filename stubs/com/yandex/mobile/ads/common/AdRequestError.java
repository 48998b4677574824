// Stand-in for the Yandex Mobile Ads SDK, which no reachable registry serves: only the members that
// CaldroidSampleActivity calls. No ad network is reached; every banner load reports a failure.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    public static class Code {
        public static final int NETWORK_ERROR = 3;
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
