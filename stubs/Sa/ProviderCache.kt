// Play services' double-checked provider cache under the name the component code uses (Sa, internal to
// the library, as Dagger's DoubleCheck.provider): wrap(provider) gives a provider that asks [provider]
// once and then hands back the same value.
package Sa

object ProviderCache {
    private val UNSET = Any()

    private class Cached(private var provider: c_2?) : c_2 {
        @Volatile
        private var value: Any? = UNSET

        override fun zza(): Any {
            val first = value
            if (first !== UNSET) return first!!
            synchronized(this) {
                val second = value
                if (second !== UNSET) return second!!
                val made = provider!!.zza()
                value = made
                provider = null
                return made
            }
        }
    }

    /** [provider] asked once; a provider already cached is handed back as it is. */
    @JvmStatic
    fun wrap(provider: c_2): c_2 = if (provider is Cached) provider else Cached(provider)
}
