// Stand-in for kotlin-reflect's ProtoContainer.Class as the minifier left it (dl.s_2; kotlin-reflect
// is not on the class path): a class's container, with e the class's own metadata message.
package dl;

public class s_2 extends u_2 {
    public final Rk.l e;

    public s_2(Rk.l classProto, Nk.f_2 nameResolver) {
        super(nameResolver);
        this.e = classProto;
    }
}
