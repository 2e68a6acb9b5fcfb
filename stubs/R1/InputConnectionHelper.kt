// Plain stand-in for a provider of Play services / ML Kit's internal component (the minifier's name in
// package R1, as app.core.MultiHandler's component constructor builds it from two providers and the
// module's factory): the library's part it makes can't be told from the call, so it asks both
// providers (in order) and hands on what the first gives; [kind] is the merged class's kind, kept only.
package R1

class InputConnectionHelper(
    private val first: Sa.c_2,
    private val second: Sa.c_2,
    private val factory: Sa.c_2,
    @JvmField val kind: Int,
) : Sa.c_2 {
    override fun zza(): Any {
        val value = first.zza()
        second.zza()
        return value
    }
}
