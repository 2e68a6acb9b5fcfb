// Stand-in for Firebase's FirebaseNoSignedInUserException (qc.a_2; firebase's internal api package is
// not on the class path): the token request failed because no user is signed in.
package qc;

import com.google.firebase.FirebaseException;

public class a_2 extends FirebaseException {
    public a_2(String message) {
        super(message);
    }
}
