// Plain stand-in for a provider of the Play component (the minifier's name in package A, as
// app.core.MultiHandler's component constructor builds it): it provides the Ra.i_2 value that
// app.binding.LayoutBinding kind 18 hands, with the module's context, to Ra.h_2. The library's part
// can't be told from the calls (the code calls no member of Ra.i_2), so the value only carries the
// module the factory gives.
package A

class WheelScrollListener(private val factory: Sa.c_2) : Sa.c_2 {
    /** The provided value, made for the module. */
    class ModuleValue(@JvmField val module: Any) : Ra.i_2

    override fun zza(): Any = ModuleValue(factory.zza())
}
