// The input stream type the minifier left in Volley's toolbox package (T6.c_2), read as a plain
// java.io.InputStream: the code that takes it only reads from it.
package T6

/** java.io.InputStream */
typealias c_2 = java.io.InputStream
