// Plain stand-in for the last provider of Play services / ML Kit's internal component (the minifier's
// name in package L6, as app.core.MultiHandler's component constructor builds it): the library's part
// it makes can't be told from the call, so it hands on what the provider it depends on gives; [kind]
// is the merged class's kind, kept only.
package L6

class InchWheelListener(private val provider: Sa.c_2, @JvmField val kind: Int) : Sa.c_2 {
    override fun zza(): Any = provider.zza()
}
