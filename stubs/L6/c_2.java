// Stand-in for kotlin-reflect's KotlinMetadataArgumentVisitor under the minified name L6.c_2 (private
// to the library's header reader): reads kotlin.Metadata's arguments into a header reader (Kk.f_2):
// "k" the kind, "mv" the version, "xs" and "xi" the extras, "d1" and "d2" the data and strings.
package L6;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import Kk.StringArrayCollector;
import Kk.f_2;

public class c_2 implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    private final f_2 reader;
    private final int kind;

    public c_2(f_2 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void visit(Name name, Object value) {
        if (name == null) return;
        switch (name.asString()) {
            case "k":
                if (value instanceof Integer) reader.g = KotlinClassHeader.Kind.getById((Integer) value);
                break;
            case "mv":
                if (value instanceof int[]) reader.a = (int[]) value;
                break;
            case "xs":
                if (value instanceof String && !((String) value).isEmpty()) reader.b = (String) value;
                break;
            case "xi":
                if (value instanceof Integer) reader.c = (Integer) value;
                break;
            case "data":
                // The "d1" array, handed back by its collector.
                if (value instanceof String[]) reader.d = (String[]) value;
                break;
            case "strings":
                // The "d2" array, handed back by its collector.
                if (value instanceof String[]) reader.e = (String[]) value;
                break;
            default:
                break;
        }
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteralValue value) {
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        return null;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        String argument = name != null ? name.asString() : null;
        if ("d1".equals(argument)) return new StringArrayCollector(this, 0);
        if ("d2".equals(argument)) return new StringArrayCollector(this, 1);
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
