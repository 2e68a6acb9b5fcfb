// Stand-in for kotlin-reflect's OldDeprecatedAnnotationArgumentVisitor under the minified name f6.f_2
// (private to the library's header reader): reads the old per-kind annotations' arguments into a
// header reader (Kk.f_2): "version", "multifileClassName", and the "data"/"filePartClassNames" and
// "strings" arrays. The minifier merged Play app-update's shared component into the same name
// (jb.AppUtils.getSharedComponent builds it from its module, Ra.e_2): that form's provider e hands on
// to the library's public AppUpdateManagerFactory (the component's own classes are internal to it).
package f6;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import Kk.StringArrayCollector;

public class f_2 implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    private final Kk.f_2 reader;
    private final int kind;

    /** The app-update component's provider of its AppUpdateManager (null in the visitor form). */
    public final Sa.c_2 e;

    public f_2(Kk.f_2 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
        this.e = null;
    }

    /**
     * The app-update component built from its module: e gives the app's AppUpdateManager, made on first
     * use from the module's context.
     */
    public f_2(Ra.e_2 module) {
        this.reader = null;
        this.kind = -1;
        final Context context = module.d;
        this.e = new Sa.c_2() {
            private Object manager;

            @Override
            public synchronized Object zza() {
                if (manager == null) {
                    manager = AppUpdateManagerFactory.create(context);
                }
                return manager;
            }
        };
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
