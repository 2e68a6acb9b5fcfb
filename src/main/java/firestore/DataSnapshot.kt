package firestore

/**
 * A Firestore document as the services hand it out (DocumentReference.get() and the documents of a
 * QuerySnapshot): the document's id and field map, read by DailyRecordPlanItem.
 */
typealias DataSnapshot = com.google.firebase.firestore.DocumentSnapshot
