/*
 * Declares an empty abstract serializable type that implements the navigation key interface.
 */
package app.progress.compose;

import androidx.navigation3.runtime.NavKey;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class PhotoViewScreen implements NavKey
 {

}
