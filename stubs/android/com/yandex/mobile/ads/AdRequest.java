// Stand-in for the Yandex Mobile Ads request (com.yandex.mobile.ads), not the library.
package com.yandex.mobile.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An ad request with its targeting parameters, built through {@link Builder}. */
public final class AdRequest {

    private final Map<String, String> parameters;

    private AdRequest(Map<String, String> parameters) {
        this.parameters = Collections.unmodifiableMap(parameters);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final Map<String, String> parameters = new HashMap<>();

        public Builder withParameters(Map<String, String> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(parameters));
        }
    }
}
