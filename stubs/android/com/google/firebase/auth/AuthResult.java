// Stand-in for a Firebase Authentication sign-in result (com.google.firebase.auth), not the library.
package com.google.firebase.auth;

/** What a successful sign-in yields. The stand-in's sign-in never succeeds. */
public interface AuthResult {
}
