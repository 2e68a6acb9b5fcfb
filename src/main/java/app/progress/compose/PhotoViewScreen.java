package app.progress.compose;

import navroute.RouteKey;

import serial.SerialType;

/**
 * Serializable base type for photo view routes, with no state of its own.
 */
@SerialType
public abstract class PhotoViewScreen implements RouteKey
 {

}
