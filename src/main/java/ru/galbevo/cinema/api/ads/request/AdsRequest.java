/*
 * RoboSpice request that loads the ad configuration for one banner type through the Ads Retrofit
 * service. The device type is fixed once in the constructor from ScreenUtils.isTablet, so a
 * request built on a tablet always asks for tablet ads.
 */
package ru.galbevo.cinema.api.ads.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.api.models.base.DeviceType;
import ru.galbevo.smart.api.ads.Ads;
import ru.galbevo.smart.api.ads.model.AdsModel;
import ru.galbevo.smart.api.ads.model.BannerType;
import ru.galbevo.smart.utils.ScreenUtils;

public class AdsRequest extends RetrofitSpiceRequest<AdsModel, Ads> {

    private final BannerType bannerType;
    private final DeviceType deviceType;

    public AdsRequest(BannerType bannerType) {
        super(AdsModel.class, Ads.class);
        this.bannerType = bannerType;
        if (ScreenUtils.isTablet()){
            deviceType = DeviceType.TAB;
        }else{
            deviceType = DeviceType.SMART;
        }
    }

    @Override
    public AdsModel loadDataFromNetwork() throws Exception {
        // Both enums reach the service as their toString values.
        return getService().loadAds(bannerType.toString(), deviceType.toString());
    }
}
