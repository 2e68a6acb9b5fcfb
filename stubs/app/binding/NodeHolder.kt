// CameraX's SurfaceProcessorNode under the name the minifier left in app.binding (NodeHolder), as the
// node's output callback copied into LayoutBinding (kind 10) reads it: its renamed node is the node's
// surface processor (getSurfaceProcessor()).
package app.binding

import androidx.camera.core.processing.SurfaceProcessorInternal
import androidx.camera.core.processing.SurfaceProcessorNode

/** androidx.camera.core.processing.SurfaceProcessorNode */
typealias NodeHolder = SurfaceProcessorNode

/** SurfaceProcessorNode.getSurfaceProcessor() */
val SurfaceProcessorNode.node: SurfaceProcessorInternal get() = surfaceProcessor
