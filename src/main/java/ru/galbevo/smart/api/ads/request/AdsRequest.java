/*
 * RoboSpice request that loads ads for one banner type through the Ads service. The device type is
 * fixed once, at construction, from the tablet screen check, and is not rechecked when the request
 * runs.
 */
package ru.galbevo.smart.api.ads.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.ads.Ads;
import ru.galbevo.smart.api.ads.model.AdsModel;
import ru.galbevo.smart.api.ads.model.BannerType;
import ru.galbevo.api.models.base.DeviceType;
import ru.galbevo.smart.utils.ScreenUtils;

public class AdsRequest extends RetrofitSpiceRequest<AdsModel, Ads> {

    private BannerType bannerType;
    private DeviceType deviceType;

    public AdsRequest(BannerType bannerType) {
        super(AdsModel.class, Ads.class);
        this.bannerType = bannerType;
        if (ScreenUtils.isTablet()) {
            this.deviceType = DeviceType.TAB;
        } else {
            this.deviceType = DeviceType.SMART;
        }
    }

    @Override
    public AdsModel loadDataFromNetwork() throws Exception {
        // Both enums are sent through toString(), so their string forms must match the values the
        // server expects.
        AdsModel data = getService().loadAds(bannerType.toString(), deviceType.toString());

        return data;
    }
}
