// A value converter role of the app's merged callback classes (app.dispatch4.MultiRoleAdapter's
// convert; package app.converters, a readable name the decompiler gave it): the same Double curve
// as app.colorspace.ColorTransform, which it extends.
package app.converters

fun interface FloatConverter : app.colorspace.ColorTransform
