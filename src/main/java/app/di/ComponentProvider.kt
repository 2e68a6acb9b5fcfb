package app.di

/**
 * Switching provider of the application component: each get() builds the dependency with the
 * given index anew, through ServiceProvider. Caching, where wanted, is done by the wrapper around
 * it (see UnitLog and AppComponent.lazyLogin).
 */
class ComponentProvider(
    val component: AppComponent,
    val index: Int
) : kj.c_2 {
    override fun get(): Any = ServiceProvider(component, index).get()
}
