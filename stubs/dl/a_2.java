// Stand-in for kotlin-reflect's AnnotationAndConstantLoader as the minifier left it (dl.a_2;
// kotlin-reflect is not on the class path): loads the annotations of each kind of declaration from
// its metadata, and a property's compile-time constant (c) or annotation default (o).
package dl;

import java.util.List;

public interface a_2 {
    Object c(u_2 container, Lk.G_2 proto, hl.w_2 expectedType);

    List<?> d(Lk.W_2 proto, Nk.f_2 nameResolver);

    List<?> f(u_2 container, Lk.G_2 proto);

    List<?> k(u_2 container, Rk.l callableProto, int callableKind, int parameterIndex, Lk.Z_2 parameterProto);

    List<?> m(u_2 container, Lk.t_2 enumProto);

    List<?> n(u_2 container, Rk.l proto, int callableKind);

    Object o(u_2 container, Lk.G_2 proto, hl.w_2 expectedType);

    List<?> p(u_2 container, Lk.G_2 proto);

    List<?> r(Lk.Q_2 proto, Nk.f_2 nameResolver);

    List<?> s(s_2 container);

    List<?> u(u_2 container, Rk.l proto, int callableKind);
}
