// Stand-in for Firebase Authentication's Google provider (com.google.firebase.auth), not the library.
package com.google.firebase.auth;

/** Turns a Google sign-in's tokens into a credential. */
public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com");
    }
}
