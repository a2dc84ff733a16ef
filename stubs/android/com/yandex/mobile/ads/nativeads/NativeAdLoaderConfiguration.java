// Stand-in for the Yandex Mobile Ads native loader configuration (com.yandex.mobile.ads.nativeads), not the library.
package com.yandex.mobile.ads.nativeads;

/** The block id a native loader asks for, and the image sizes it wants. */
public final class NativeAdLoaderConfiguration {

    final String blockId;
    final boolean loadImages;
    final String[] imageSizes;

    private NativeAdLoaderConfiguration(Builder builder) {
        this.blockId = builder.blockId;
        this.loadImages = builder.loadImages;
        this.imageSizes = builder.imageSizes;
    }

    public static final class Builder {

        private final String blockId;
        private final boolean loadImages;
        private String[] imageSizes = new String[0];

        public Builder(String blockId, boolean loadImages) {
            this.blockId = blockId;
            this.loadImages = loadImages;
        }

        public Builder setImageSizes(String... imageSizes) {
            this.imageSizes = imageSizes.clone();
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(this);
        }
    }
}
