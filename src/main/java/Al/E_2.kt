package Al

/**
 * Holds the shared [D_2] reference to FlowCollector.emit.
 */
object E_2 {
    /**
     * This is the same instance as D_2.d, not a separate reference.
     */
    @JvmField
    val a: D_2 = D_2.d
}
