// Stand-in for a Firebase Authentication credential (com.google.firebase.auth), not the library.
package com.google.firebase.auth;

/** The proof of identity handed to FirebaseAuth.signInWithCredential: which provider gave it. */
public class AuthCredential {

    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    String getProvider() {
        return provider;
    }
}
