// Plain stand-in for a provider of Play services / ML Kit's internal component (the minifier's name in
// package A, as app.core.MultiHandler's component constructor builds it): the library's part it makes
// can't be told from the call, so it hands on what the provider it depends on gives.
package A

class WheelScrollListener(private val factory: Sa.c_2) : Sa.c_2 {
    override fun zza(): Any = factory.zza()
}
