// Plain stand-in for the instance factory the minifier left in package L6 (Dagger's InstanceFactory as
// Play services' component code uses it, internal to the library): a provider of the one instance [e]
// it was built with; [kind] is the merged class's kind, kept only.
package L6

class InstanceFactory(@JvmField val e: Any, @JvmField val kind: Int) : Sa.c_2 {
    /** The instance. */
    override fun zza(): Any = e
}
