package helpers

/** A new ArrayList with the elements of [list], in order. */
fun <T> toArrayList(list: List<T>): ArrayList<T> = ArrayList(list)
