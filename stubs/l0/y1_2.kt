// Plain stand-in for the library value holder the minifier left as l0.y1_2: ActionDispatcher kind 4
// hands back its q (the library class behind the name can't be told from that one read).
package l0

class y1_2(@JvmField val q: Any?)
