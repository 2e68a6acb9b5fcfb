package mf

/**
 * A message of the coach chat as its list holds it (the minifier's name). What the callers show:
 * each message has a key for its row ([a]: DispatchLambda 13 keys the chat's rows by it); a message
 * with parts is [l], the typing row is [x_2] and [A_2] is the other plain kind the chat's filters
 * (LiveDataObserver2 14-22) test for.
 */
abstract class C_2(@JvmField val id: String) {
    /** The row key of the message in the chat list. */
    fun a(): String = id
}
