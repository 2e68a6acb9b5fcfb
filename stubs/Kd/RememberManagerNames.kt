// Plain stand-in for Compose runtime's RememberEventDispatcher (internal, its members differ between
// runtime releases) under the name the minifier left (Kd.p_2), for the decompiled copy of the
// runtime's group removal (ComposableLambdaDispatcher kind 20): it collects the node callbacks to
// release (g) and the remembered values to forget (e), in the order the removal reports them, for
// whoever dispatches them afterwards; c is a slot its callers cache a helper in (CallbackDispatcher
// kind 17). Only the members that code calls.
package Kd

class p_2 {
    /** A value the callers cache here (null until one is set). */
    @JvmField var c: Any? = null

    /** The node lifecycle callbacks being released. */
    @JvmField val g: V0.e_2 = V0.e_2()

    /** The remembered values being forgotten, in the order reported. */
    val forgetting: MutableList<Any?> = ArrayList()

    /** Records a remembered value that leaves the composition. */
    fun e(holder: Any?) {
        forgetting.add(holder)
    }
}
