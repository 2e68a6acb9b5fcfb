package factory

/** Builds a new object each time create() is called (a provider of one kind of component). */
fun interface ComponentFactory {
    fun create(): Any
}
