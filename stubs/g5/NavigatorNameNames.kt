// Navigation's navigator names under the names the minifier left (package g5): V_2 is the
// @Navigator.Name annotation, X.b the cache of names by navigator class that NavigatorProvider keeps
// (private in the library, so the code that reads it keeps its own).
package g5

/** androidx.navigation.Navigator.Name */
typealias V_2 = androidx.navigation.Navigator.Name

object X {
    /** Navigator names already read, by navigator class. */
    @JvmField
    val b: MutableMap<Class<*>, String?> = HashMap()
}
