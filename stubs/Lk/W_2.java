// Stand-in for kotlin-reflect's metadata message ProtoBuf.Type as the minifier left it (Lk.W_2;
// kotlin-reflect is not on the class path): its annotations are extension values (Rk.l.j).
package Lk;

public class W_2 extends Rk.l {
}
