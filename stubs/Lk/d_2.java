// Stand-in for kotlin-reflect's metadata message ProtoBuf.Annotation.Argument.Value as the minifier
// left it (Lk.d_2; kotlin-reflect is not on the class path): a constant of an annotation argument
// or a property's compile-time value. Strings, classes and enum entries are indexes into the
// NameResolver; numbers are kept as they are.
package Lk;

public class d_2 {
    public enum Type { BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM }

    public final Type type;
    public final long intValue;
    public final double doubleValue;
    /** For STRING, CLASS and ENUM: the NameResolver index. */
    public final int nameIndex;

    public d_2(Type type, long intValue, double doubleValue, int nameIndex) {
        this.type = type;
        this.intValue = intValue;
        this.doubleValue = doubleValue;
        this.nameIndex = nameIndex;
    }
}
