// Stand-in for com.google.firebase.firestore.DocumentId (Firebase Firestore is not served by
// Maven): marks the property that receives the document's id when a document is read into an
// object (and that is left out when the object is written).
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface DocumentId {
}
