// Stand-in for a library event handler as the minifier left it (tb.a_2): one method, c, handed the
// event (rb.a_2). The dispatcher that implements it (core.bases.CallbackDispatcher) ignores the event;
// the library class behind the name can't be told from that one use, so this is its shape only.
package tb;

public interface a_2 {
    void c(rb.a_2 event);
}
