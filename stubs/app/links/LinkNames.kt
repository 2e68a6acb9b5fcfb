// A tapped text link as ViewAction kind 24 handles it (package app.links): the link's target, a URL
// to open or a clickable without an address.
package app.links

/** Holds the tapped link's [target]. */
interface Holder2 {
    val target: Any?
}

/** A link to [url]. */
interface UrlTarget {
    val url: String
}

/** A clickable link with a tag and no address. */
interface ClickTarget
