/*
 * Response body of the auth-URL call; its one field carries the returned URL.
 */
package ru.galbevo.cinema.api.oauth.model;

public class OAuthUrl {
	public String url;
}
