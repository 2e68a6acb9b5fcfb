// Stand-in for kotlin-reflect's metadata message ProtoBuf.Constructor as the minifier left it (Lk.l;
// kotlin-reflect is not on the class path): its annotations are extension values (Rk.l.j).
package Lk;

public class l extends Rk.l {
}
