package mf

/** A part of a chat message ([l.d]) of one kind; the filters only test for its type. */
class e_2(@JvmField val content: Any? = null)
