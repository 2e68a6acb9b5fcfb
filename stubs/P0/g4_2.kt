// Plain stand-in for the Material 3 owner the minifier left as P0.g4_2: a layout callback is built
// with it and does not keep it, so no member of it is read.
package P0

class g4_2
