package adapter

/**
 * The three setup steps of a screen, run from onViewCreated: its views, its listeners and its
 * observers of view-model data.
 */
interface ScreenSetup {
    fun setupViews()

    fun setupListeners()

    fun setupObservers()
}
