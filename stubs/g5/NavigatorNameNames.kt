// Navigation's navigator names under the name the minifier left (package g5): X.b is the cache of names
// by navigator class that NavigatorProvider keeps (private in the library, so the code that reads it
// keeps its own).
package g5

object X {
    /** Navigator names already read, by navigator class. */
    @JvmField
    val b: MutableMap<Class<*>, String?> = HashMap()
}
