// A value converter role of the app's merged callback classes (package m0, a name the minified
// code left; app.core.MultiHandler implements it): maps one float to another and combines two.
package m0

interface ValueConverter {
    fun convert(p0: Float): Float

    fun combine(p0: Float, p1: Float): Float
}
