// Play services' internal provider interface under the name the minifier left (Sa.c_2): zza gives the
// provided value (the components the ML Kit and Play services code builds lazily).
package Sa

interface c_2 {
    /** The provided value. */
    fun zza(): Any
}
