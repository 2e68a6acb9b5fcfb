package mf

/** A chat message made of parts [d] (each a part type such as [e_2] or [p_2]). */
class l(id: String, @JvmField val d: List<Any?>) : C_2(id)
