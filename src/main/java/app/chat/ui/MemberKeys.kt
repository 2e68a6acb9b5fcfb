@file:JvmName("MemberKeys")

package app.chat.ui

/** The key of one member within one team, e.g. team "t1" and member "m9" give "t1_m9". */
fun buildMemberKey(teamId: String, memberId: String): String = "${teamId}_$memberId"
