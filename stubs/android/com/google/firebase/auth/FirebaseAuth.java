// Stand-in for Firebase Authentication (com.google.firebase.auth), not the library: no sign-in service is
// reachable from this build, so every sign-in fails and no user is ever signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/** The app's sign-in entry point. Sign-in answers with a failed, completed task. */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseException(
                "Sign-in with " + credential.getProvider() + " is not available in this build"));
    }

    /** The signed-in user, or null: sign-in always fails here, so there is none. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
