// Stand-in for kotlin-reflect's metadata message ProtoBuf.EnumEntry as the minifier left it (Lk.t_2;
// kotlin-reflect is not on the class path): its annotations are extension values (Rk.l.j).
package Lk;

public class t_2 extends Rk.l {
}
