package app.progress.compose;

import androidx.navigation3.runtime.NavKey;

import serial.SerialType;

/**
 * Serializable base type for photo view routes, with no state of its own.
 */
@SerialType
public abstract class PhotoViewScreen implements NavKey
 {

}
