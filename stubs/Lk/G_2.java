// Stand-in for kotlin-reflect's metadata message ProtoBuf.Property as the minifier left it (Lk.G_2;
// kotlin-reflect is not on the class path): its annotations are extension values (Rk.l.j).
package Lk;

public class G_2 extends Rk.l {
}
