/*
 * Wraps the OAuth URL call as a RoboSpice request, keeping its three query values until the
 * request runs.
 */
package ru.galbevo.smart.api.oauth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.api.oauth.OAuth;
import ru.galbevo.smart.api.oauth.model.OAuthUrl;

public class CreateOAuthUrlRequest extends RetrofitSpiceRequest<OAuthUrl, OAuth> {

    private final String deviceId;
    private final String provider;
    private final Boolean performMerge;

	public CreateOAuthUrlRequest(String deviceId, String provider, Boolean performMerge) {
		super(OAuthUrl.class, OAuth.class);

		this.deviceId = deviceId;
		this.provider = provider;
		this.performMerge = performMerge;
	}

	@Override
	public OAuthUrl loadDataFromNetwork() {
		// performMerge must be non-null because it is unboxed here. When it is false, the app-wide
		// AppWrapper flag is switched off before the call. A true value leaves the flag as it is.
		if(!performMerge) {
			AppWrapper.INSTANCE.setAddTokenToResponse(false);
		}
		return getService().getUrl(deviceId, provider, performMerge);
	}
}
