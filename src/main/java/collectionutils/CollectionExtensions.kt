package collectionutils

/** The elements of this list in a new ArrayList, in the same order. */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
