// AndroidX core's InputConnectionCompat.OnCommitContentListener in the shape the minifier left it
// (content.CommitContentListener): the keyboard commits rich content (an image, a GIF) described by
// an input-content info, with its permission flags and extras.
package content

import android.os.Bundle
import inputcontent.InputContentInfoWrapper

interface CommitContentListener {
    fun onCommitContent(inputContent: InputContentInfoWrapper, flags: Int, opts: Bundle?): Boolean
}
