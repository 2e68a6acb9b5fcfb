// Stand-in for kotlin-reflect's OldDeprecatedAnnotationArgumentVisitor under the minified name f6.f_2
// (private to the library's header reader): reads the old per-kind annotations' arguments into a
// header reader (Kk.f_2): "version", "multifileClassName", and the "data"/"filePartClassNames" and
// "strings" arrays.
package f6;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import Kk.StringArrayCollector;

public class f_2 implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    private final Kk.f_2 reader;
    private final int kind;

    public f_2(Kk.f_2 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void visit(Name name, Object value) {
        if (name == null) return;
        switch (name.asString()) {
            case "version":
                if (value instanceof int[]) reader.a = (int[]) value;
                break;
            case "multifileClassName":
                reader.b = value instanceof String ? (String) value : null;
                break;
            case "data":
                if (value instanceof String[]) reader.d = (String[]) value;
                break;
            case "strings":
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
        if ("data".equals(argument) || "filePartClassNames".equals(argument)) return new StringArrayCollector(this, 0);
        if ("strings".equals(argument)) return new StringArrayCollector(this, 1);
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
