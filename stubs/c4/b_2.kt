// Plain stand-in for a library value the minifier left as c4.b_2, read only by the mapping function
// app.fasting.DispatchCallback.apply_2 (its other kinds hand back the value's field r). Which library
// class it is can't be told from the one read and no file builds one: it carries r and nothing else.
package c4

class b_2(@JvmField val r: Any?)
