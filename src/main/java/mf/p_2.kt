package mf

/** A part of a chat message ([l.d]) of another kind; the filters only test for its type. */
class p_2(@JvmField val content: Any? = null)
