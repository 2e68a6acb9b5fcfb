// Stand-in for kotlin-reflect's metadata message ProtoBuf.ValueParameter as the minifier left it (Lk.Z_2;
// kotlin-reflect is not on the class path): its annotations are extension values (Rk.l.j).
package Lk;

public class Z_2 extends Rk.l {
}
