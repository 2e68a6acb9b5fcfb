// Stand-in for kotlin-reflect's KotlinSerializedIrArgumentVisitor under the minified name A.d_2
// (private to the library's header reader): reads kotlin.jvm.internal.SerializedIr's "b" array into
// a header reader (Kk.f_2).
package A;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import Kk.StringArrayCollector;
import Kk.f_2;

public class d_2 implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    private final f_2 reader;

    public d_2(f_2 reader) {
        this.reader = reader;
    }

    @Override
    public void visit(Name name, Object value) {
        // The "b" array, handed back by its collector.
        if (name != null && "data".equals(name.asString()) && value instanceof String[]) {
            reader.h = (String[]) value;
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
        if (name != null && "b".equals(name.asString())) return new StringArrayCollector(this, 0);
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
