// Stand-in for the myTarget SDK configuration (com.my.target.common), not the library.
package com.my.target.common;

/** SDK configuration: whether the user's data may be collected for tracking. */
public final class MyTargetConfig {

    private MyTargetConfig() {
    }

    public static final class Builder {

        public Builder withTrackingEnvironment(boolean trackingEnvironment) {
            return this;
        }

        public MyTargetConfig build() {
            return new MyTargetConfig();
        }
    }
}
