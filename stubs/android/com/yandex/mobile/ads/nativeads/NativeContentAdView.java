// Stand-in for the Yandex Mobile Ads native content template (com.yandex.mobile.ads.nativeads), not the library.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The frame that holds a native ad's template and keeps the child views each part of the ad goes into. */
public class NativeContentAdView extends FrameLayout {

    private TextView ageView;
    private TextView bodyView;
    private TextView domainView;
    private ImageView iconView;
    private ImageView imageView;
    private TextView sponsoredView;
    private TextView titleView;
    private TextView warningView;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAgeView(TextView ageView) {
        this.ageView = ageView;
    }

    public void setBodyView(TextView bodyView) {
        this.bodyView = bodyView;
    }

    public void setDomainView(TextView domainView) {
        this.domainView = domainView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setSponsoredView(TextView sponsoredView) {
        this.sponsoredView = sponsoredView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setWarningView(TextView warningView) {
        this.warningView = warningView;
    }
}
