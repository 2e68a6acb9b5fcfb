package subscription

/** A registered listener that can be released. */
interface Subscriber {
    /** Stops delivery to this subscriber and releases what it holds. */
    fun dispose()
}
