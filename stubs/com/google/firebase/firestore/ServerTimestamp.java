// Stand-in for Firebase Firestore's @ServerTimestamp (Firestore is not served by Maven): marks a Date
// field that the server fills in when the object is written with the field null. The in-memory
// Firestore of stubs/ writes the field as given.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
