/*
 * Holds the authorization URL that Gson fills in from the OAuth endpoint's JSON.
 */
package ru.galbevo.smart.api.oauth.model;

public class OAuthUrl {

    public String url;

	public OAuthUrl() {
	}
}
