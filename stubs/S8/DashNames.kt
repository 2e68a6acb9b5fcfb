// Stand-ins for media3-exoplayer-dash's manifest types under the names the minifier left (package S8;
// media3-exoplayer-dash is not on the class path): what app.util3.buildDataSpec reads of them. b_2 is
// a BaseUrl ([a] its URL), j_2 a RangedUri ([a] start, [b] length, [c] the reference URI, resolved
// against a base URL), m_2 a Representation ([e] its base URLs, [b] its cache key, null when it has
// none).
package S8

class b_2(@JvmField val a: String)

class j_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: String)

open class m_2(@JvmField val e: List<b_2>, private val cacheKey: String?) {
    /** The representation's cache key, or null when it has none. */
    open fun b(): String? = cacheKey
}
