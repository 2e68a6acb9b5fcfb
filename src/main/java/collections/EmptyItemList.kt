package collections

/**
 * The shared empty list handed to constructors that take a list the caller leaves empty (a new
 * record's unlocked recipes, exchanges, ...). Reads only: it has no elements to change.
 */
object EmptyItemList : List<Nothing> by emptyList()
