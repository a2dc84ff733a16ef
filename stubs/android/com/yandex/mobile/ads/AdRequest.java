// Stand-in for the Yandex Mobile Ads request (com.yandex.mobile.ads), not the library.
package com.yandex.mobile.ads;

import java.util.Map;

/** An ad request with its targeting parameters, built through {@link Builder}. */
public final class AdRequest {

    private AdRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder withParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
