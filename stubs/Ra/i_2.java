// Plain stand-in for a type of Play in-app review's component as the minifier left it (Ra.i_2; the
// library is not served): the provided value app.binding.LayoutBinding kind 18 hands, with the context,
// to Ra.h_2. The code calls no member of it.
package Ra;

public interface i_2 {
}
