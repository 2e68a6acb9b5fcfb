package app.holder

import java.util.Collections

/**
 * The measurement settings known to the app: the list app.compat.TypefaceMealHelper's flag
 * providers read before resolving a value (kind 26 reads none). Nothing in the tree adds to it yet.
 */
object AppSettings {
    @JvmField
    val all: MutableList<Any?> = Collections.synchronizedList(ArrayList())
}
