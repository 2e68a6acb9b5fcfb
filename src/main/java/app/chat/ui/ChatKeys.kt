package app.chat.ui

import java.util.Date

/**
 * Key of a team chat message read from Firestore: the sender and the moment it was sent, so the
 * same message read twice gets the same key in the local table.
 */
fun buildTimestampKey(senderUID: String, sentDate: Date): String = "${senderUID}_${sentDate.time}"

/**
 * Key of a member's progress record: the member and the record's number, so each member's
 * records stay apart in the local table.
 */
fun buildIndexedKey(index: Int, memberId: String): String = "${memberId}_$index"
