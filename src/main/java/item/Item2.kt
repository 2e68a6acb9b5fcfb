package item

/** Coil's ImageRequest under the name ClearMealSuspend (kind 6, the photo compare's sized photo) imports it by. */
typealias Item2 = coil.request.ImageRequest
