// Stand-in for a Firebase Authentication credential (com.google.firebase.auth), not the library.
package com.google.firebase.auth;

/** The proof of identity handed to FirebaseAuth.signInWithCredential: a provider and its tokens. */
public class AuthCredential {

    private final String provider;
    private final String idToken;
    private final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    String getProvider() {
        return provider;
    }
}
