// Stand-in for kotlin-reflect's metadata message ProtoBuf.TypeParameter as the minifier left it (Lk.Q_2;
// kotlin-reflect is not on the class path): its annotations are extension values (Rk.l.j).
package Lk;

public class Q_2 extends Rk.l {
}
