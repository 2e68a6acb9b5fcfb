package serving

/**
 * The serving screen's delayed work, chosen by [kind]: 1 hands the edited item back
 * ([ServingFragment.applyServingChange]) once the typing settled.
 */
class ServingRunnable(private val fragment: ServingFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.regularItem?.let { fragment.applyServingChange(it) }
        }
    }
}
