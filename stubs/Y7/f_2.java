// Plain stand-in for a library interface the minifier left as Y7.f_2: app.callbacks.MultiModeCallback
// implements it and overrides none of its own methods, so it declares none (the library type behind
// the name can't be told).
package Y7;

public interface f_2 {
}
