// Stand-in for the myTarget SDK configuration (com.my.target.common), not the library.
package com.my.target.common;

/** SDK configuration: whether the user's data may be collected for tracking. */
public final class MyTargetConfig {

    private final boolean trackingEnvironment;

    private MyTargetConfig(boolean trackingEnvironment) {
        this.trackingEnvironment = trackingEnvironment;
    }

    public static final class Builder {

        private boolean trackingEnvironment;

        public Builder withTrackingEnvironment(boolean trackingEnvironment) {
            this.trackingEnvironment = trackingEnvironment;
            return this;
        }

        public MyTargetConfig build() {
            return new MyTargetConfig(trackingEnvironment);
        }
    }
}
