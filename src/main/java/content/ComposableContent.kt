package content

/** A composable lambda in compiled form (invoked with the composer and the changed flags), as a slot's content. */
typealias ComposableContent = Function2<*, *, *>
