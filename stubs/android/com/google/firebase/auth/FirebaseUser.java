// Stand-in for a Firebase Authentication user (com.google.firebase.auth), not the library.
package com.google.firebase.auth;

/** A signed-in user. The stand-in never signs one in. */
public abstract class FirebaseUser {

    public abstract String getEmail();
}
