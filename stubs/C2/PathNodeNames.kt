// AndroidX core's PathParser.PathDataNode under the name the minifier left (C2.d_2): a path command and
// its values. The library keeps the node's constructors package-private, so this class builds the
// library's node through androidx.core.graphics.PathDataNodes and holds it in [node].
package C2

import androidx.core.graphics.PathDataNodes
import androidx.core.graphics.PathParser

class d_2 private constructor(
    /** The library's node. */
    val node: PathParser.PathDataNode
) {
    /** PathDataNode(type, params) */
    constructor(type: Char, params: FloatArray) : this(PathDataNodes.create(type, params))

    /** PathDataNode(node), a copy */
    constructor(other: d_2) : this(PathDataNodes.copy(other.node))

    /** The command letter. */
    val type: Char get() = node.type

    /** The command's values. */
    val params: FloatArray get() = node.params
}
