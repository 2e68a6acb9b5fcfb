// Stand-in for kotlin-reflect's ProtoContainer as the minifier left it (dl.u_2; kotlin-reflect is not
// on the class path): where a declaration's metadata was read, with b the NameResolver of its tables.
package dl;

public class u_2 {
    public final Nk.f_2 b;

    public u_2(Nk.f_2 nameResolver) {
        this.b = nameResolver;
    }
}
