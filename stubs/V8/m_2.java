// Plain stand-in for a library type the minifier left as V8.m_2 (the package holds Guava classes; which
// one this is can't be told from its one use): the source app.binding.LayoutBinding kind 26 is built
// with. The code calls no member of it.
package V8;

public interface m_2 {
}
