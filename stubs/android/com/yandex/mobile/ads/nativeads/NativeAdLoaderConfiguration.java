// Stand-in for the Yandex Mobile Ads native loader configuration (com.yandex.mobile.ads.nativeads), not the library.
package com.yandex.mobile.ads.nativeads;

/** The block id a native loader asks for. */
public final class NativeAdLoaderConfiguration {

    final String blockId;

    private NativeAdLoaderConfiguration(Builder builder) {
        this.blockId = builder.blockId;
    }

    public static final class Builder {

        private final String blockId;

        public Builder(String blockId, boolean loadImages) {
            this.blockId = blockId;
        }

        public Builder setImageSizes(String... imageSizes) {
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(this);
        }
    }
}
