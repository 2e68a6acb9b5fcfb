// Stand-in for Firestore's util.Consumer as the minifier left it (ec.h_2): a listener that is handed
// one value, e.g. a connectivity monitor's network status (dc.g_2).
package ec;

public interface h_2 {
    void accept(Object value);
}
