// Stand-in for kotlin-reflect's SerializerExtensionProtocol as the minifier left it (el.a_2;
// kotlin-reflect is not on the class path): the protobuf extensions under which a declaration's
// annotations are stored, one per kind of declaration (b constructor, c class, d function, e
// property, f getter, g setter, h enum entry, i compile-time constant, j parameter, k type
// parameter, l_2 type).
package el;

public class a_2 {
    public final Object b = new Extension("constructorAnnotation");
    public final Object c = new Extension("classAnnotation");
    public final Object d = new Extension("functionAnnotation");
    public final Object e = new Extension("propertyAnnotation");
    public final Object f = new Extension("propertyGetterAnnotation");
    public final Object g = new Extension("propertySetterAnnotation");
    public final Object h = new Extension("enumEntryAnnotation");
    public final Object i = new Extension("compileTimeValue");
    public final Object j = new Extension("parameterAnnotation");
    public final Object k = new Extension("typeParameterAnnotation");
    public final Object l_2 = new Extension("typeAnnotation");

    /** An extension key; each protocol has its own set. */
    public static final class Extension {
        public final String name;

        Extension(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
