// Stand-in for a library callback the minifier left as Gl.d_2 (the class behind the name can't be told
// from its one use): f hands it a value; the code completes it with null.
package Gl;

public interface d_2 {
    void f(Object value);
}
