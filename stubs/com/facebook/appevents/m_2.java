// kotlin-reflect's annotation reading (ReflectClassStructure.processAnnotationArguments, private to the
// library) under the class the minifier merged it into (com.facebook.appevents.m_2): W hands every
// argument of an annotation instance to a visitor, then ends it. Z is Navigation 3's
// rememberNavBackStack(vararg keys), merged into the same class, and O Guava's
// Uninterruptibles.getUninterruptibly(future) (as kotlinx-coroutines-guava's await reads a done future).
package com.facebook.appevents;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class m_2 {
    private m_2() {
    }

    /** Uninterruptibles.getUninterruptibly(future): its result, waiting without giving in to interrupts. */
    public static Object O(java.util.concurrent.Future<?> future) throws java.util.concurrent.ExecutionException {
        return com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future);
    }

    /** The app's plan card for a user (app.animation3.PlanUserCard) in the compiled form ComposeDialogLambda calls it. */
    public static void p(com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams params,
            com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User user, kotlin.jvm.functions.Function0<kotlin.Unit> onClose,
            androidx.compose.runtime.Composer composer, int changed) {
        app.animation3.PlanUserCardKt.PlanUserCard(params, user, onClose, composer, changed);
    }

    /** The cancellation flow's days-remaining step (app.renewal.DaysRemainingStep) in the compiled form FlowEventHandlers calls it. */
    public static void d(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> onBack,
            kotlin.jvm.functions.Function0<kotlin.Unit> onKeep, kotlin.jvm.functions.Function0<kotlin.Unit> onContinue,
            androidx.compose.runtime.Composer composer, int changed) {
        app.renewal.PlanOverviewSectionKt.DaysRemainingStep(modifier, onBack, onKeep, onContinue, composer, changed);
    }

    /** rememberNavBackStack(*keys): a back stack starting with keys, kept across recompositions. */
    public static androidx.navigation3.runtime.NavBackStack<androidx.navigation3.runtime.NavKey> Z(
            androidx.navigation3.runtime.NavKey[] keys, androidx.compose.runtime.Composer composer) {
        return androidx.navigation3.runtime.RememberNavBackStackKt.rememberNavBackStack(keys, composer, 0);
    }

    /** Values a visitor takes as they are: boxed primitives, primitive arrays and strings. */
    private static final Set<Class<?>> SIMPLE = new HashSet<>(Arrays.<Class<?>>asList(
            Integer.class, Character.class, Byte.class, Long.class, Short.class, Boolean.class, Double.class,
            Float.class, int[].class, char[].class, byte[].class, long[].class, short[].class, boolean[].class,
            double[].class, float[].class, String.class));

    public static void W(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, Annotation annotation,
            Class<?> annotationClass) {
        for (Method method : annotationClass.getDeclaredMethods()) {
            Object value;
            try {
                method.setAccessible(true);
                value = method.invoke(annotation);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            if (value != null) {
                visitValue(visitor, Name.identifier(method.getName()), value);
            }
        }
        visitor.visitEnd();
    }

    private static ClassLiteralValue classLiteral(Class<?> klass) {
        int dimensions = 0;
        Class<?> current = klass;
        while (current.isArray()) {
            dimensions++;
            current = current.getComponentType();
        }
        return new ClassLiteralValue(ReflectClassUtilKt.getClassId(current), dimensions);
    }

    private static Class<?> enumClassOf(Object value) {
        Class<?> klass = value.getClass();
        return klass.isEnum() ? klass : klass.getEnclosingClass();
    }

    private static void visitValue(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, Name name, Object value) {
        Class<?> klass = value.getClass();
        if (klass == Class.class) {
            visitor.visitClassLiteral(name, classLiteral((Class<?>) value));
        } else if (SIMPLE.contains(klass)) {
            visitor.visit(name, value);
        } else if (ReflectClassUtilKt.isEnumClassOrSpecializedEnumEntryClass(klass)) {
            visitor.visitEnum(name, ReflectClassUtilKt.getClassId(enumClassOf(value)), Name.identifier(((Enum<?>) value).name()));
        } else if (value instanceof Annotation) {
            Class<?> type = ((Annotation) value).annotationType();
            KotlinJvmBinaryClass.AnnotationArgumentVisitor nested = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(type));
            if (nested != null) {
                W(nested, (Annotation) value, type);
            }
        } else if (klass.isArray()) {
            KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor elements = visitor.visitArray(name);
            if (elements == null) return;
            Class<?> componentType = klass.getComponentType();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                Object element = Array.get(value, i);
                if (componentType.isEnum()) {
                    elements.visitEnum(ReflectClassUtilKt.getClassId(componentType), Name.identifier(((Enum<?>) element).name()));
                } else if (componentType == Class.class) {
                    elements.visitClassLiteral(classLiteral((Class<?>) element));
                } else if (Annotation.class.isAssignableFrom(componentType)) {
                    KotlinJvmBinaryClass.AnnotationArgumentVisitor nested =
                            elements.visitAnnotation(ReflectClassUtilKt.getClassId(componentType));
                    if (nested != null) {
                        W(nested, (Annotation) element, componentType);
                    }
                } else {
                    elements.visit(element);
                }
            }
            elements.visitEnd();
        } else {
            throw new UnsupportedOperationException("Unsupported annotation argument value (" + klass + "): " + value);
        }
    }

    /**
     * The text field's tap: a collapsed selection (cursor) at the offset the field's resolver found,
     * as a packed TextRange (foundation's selection code, private to the library; ui-text's public
     * TextRange(index) does the work).
     */
    public static long G(Object offsetResolver, int offset) {
        return androidx.compose.ui.text.TextRangeKt.TextRange(offset);
    }

    /**
     * Two composables without arguments called in compiled form (composer, changed flags) from the
     * meal suggestions' lambdas (Al.B_2 kinds 8 and 9, app.meal.suggestions.ComposeLambda). Plain
     * stand-ins: no caller shows what they draw, so they draw nothing.
     */
    public static void a(androidx.compose.runtime.Composer composer, int changed) {
    }

    public static void o(androidx.compose.runtime.Composer composer, int changed) {
    }
}
