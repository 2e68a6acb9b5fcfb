// Stand-in for kotlin-reflect's metadata message ProtoBuf.Function as the minifier left it (Lk.y_2;
// kotlin-reflect is not on the class path): its annotations are extension values (Rk.l.j).
package Lk;

public class y_2 extends Rk.l {
}
