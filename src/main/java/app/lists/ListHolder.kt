package app.lists

/** A list kept as one value, so it can be passed where a single object is expected. */
class ListHolder<T>(val items: List<T>)
