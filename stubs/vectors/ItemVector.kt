// Compose's MutableVector of pending bring-into-view requests under the name the minifier left
// (vectors.ItemVector).
package vectors

import androidx.compose.runtime.collection.MutableVector
import foundation.PendingRequest

typealias ItemVector = MutableVector<PendingRequest>
