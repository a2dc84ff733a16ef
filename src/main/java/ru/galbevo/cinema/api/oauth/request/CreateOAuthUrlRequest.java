/*
 * RoboSpice request that fetches an OAuth URL through the OAuth Retrofit service, passing its
 * three constructor values unchanged as query parameters.
 */
package ru.galbevo.cinema.api.oauth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.api.oauth.OAuth;
import ru.galbevo.cinema.api.oauth.model.OAuthUrl;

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
        // When merge is off, the shared ApplicationWrapper.addTokenToResponse flag is cleared
        // before the call and is not set back here. performMerge must be non-null because it is
        // unboxed.
        if(!performMerge) {
            ApplicationWrapper.addTokenToResponse = false;
        }
        return getService().getUrl(deviceId, provider, performMerge);
	}
}
