// Names the minifier left for CameraX's surface processing (package N), as the output callbacks of the
// surface processor nodes copied into app.binding.LayoutBinding (kinds 10 and 14) use them: k_2 is an
// output's configuration (OutConfig, its renamed f is getTargets()), l a SurfaceOutput, d_2 the node's
// SurfaceProcessorInternal and m_2 the dual-camera processor; b(output) hands an output surface to a
// processor (SurfaceProcessor.onOutputSurface).
package N

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceProcessor
import androidx.camera.core.processing.util.OutConfig

/** androidx.camera.core.processing.util.OutConfig */
typealias k_2 = OutConfig

/** OutConfig.getTargets() */
val OutConfig.f: Int get() = targets

/** androidx.camera.core.SurfaceOutput */
typealias l = SurfaceOutput

/** androidx.camera.core.processing.SurfaceProcessorInternal */
typealias d_2 = androidx.camera.core.processing.SurfaceProcessorInternal

/** androidx.camera.core.processing.concurrent.DualSurfaceProcessor */
typealias m_2 = androidx.camera.core.processing.concurrent.DualSurfaceProcessor

/** SurfaceProcessor.onOutputSurface(output) */
fun SurfaceProcessor.b(output: SurfaceOutput) = onOutputSurface(output)
