// Stand-in for the Yandex Mobile Ads native content template (com.yandex.mobile.ads.nativeads), not the library.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The frame that holds a native ad's template and is told the child views each part of the ad goes into. */
public class NativeContentAdView extends FrameLayout {

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAgeView(TextView ageView) {
    }

    public void setBodyView(TextView bodyView) {
    }

    public void setDomainView(TextView domainView) {
    }

    public void setIconView(ImageView iconView) {
    }

    public void setImageView(ImageView imageView) {
    }

    public void setSponsoredView(TextView sponsoredView) {
    }

    public void setTitleView(TextView titleView) {
    }

    public void setWarningView(TextView warningView) {
    }
}
