package app.di

/**
 * Builds the provider fields of AppComponent: a provider for index n that creates its value on
 * the first get() and hands back the same value afterwards.
 */
object UnitLog {
    @JvmStatic
    fun create(component: AppComponent, index: Int): kj.c_2 {
        val doubleCheck = kj.d_2()
        doubleCheck.b = kj.d_2.c
        doubleCheck.a = ComponentProvider(component, index)
        return doubleCheck
    }
}
