// Stand-in for a library listener type the minifier left as i4.i_2: core.bases.CallbackDispatcher only
// casts a listener to it. Plain stand-in (a marker): the library type behind the name can't be told.
package i4;

public interface i_2 {
}
