// Names the minifier left for CameraX types in package C9: i_2 is ImageCapture.OutputFileResults
// and e its saved URI.
package C9

import android.net.Uri
import androidx.camera.core.ImageCapture

/** androidx.camera.core.ImageCapture.OutputFileResults */
typealias i_2 = ImageCapture.OutputFileResults

/** OutputFileResults.getSavedUri() */
val ImageCapture.OutputFileResults.e: Uri?
    get() = savedUri
