package app.delegate

import coroutines.CoroutineLauncher
import source.ValueSource

/**
 * The assembled bundle DelegateHolder.create builds: four value sources (main, cache, local,
 * remote), two components and the launcher their work runs on.
 */
class ComponentBundle(
    val mainSource: ValueSource,
    val cacheSource: ValueSource,
    val localSource: ValueSource,
    val remoteSource: ValueSource,
    val mainComponent: Component,
    val extraComponent: Component,
    val launcher: CoroutineLauncher,
)
