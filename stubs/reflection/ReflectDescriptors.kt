// kotlin-reflect's class descriptors (ReflectClassUtil's Class.desc; kotlin-reflect is not on the class
// path) under the readable name the decompiled code of util/AppUtils.kt gives them.
package reflection

object ReflectDescriptors {
    /** The JVM type descriptor of [type]: "I" for int, "[J" for long[], "Ljava/lang/String;" ... */
    @JvmStatic
    fun desc(type: Class<*>): String {
        if (type == Void.TYPE) return "V"
        if (type.isPrimitive) {
            return when (type) {
                Integer.TYPE -> "I"
                java.lang.Long.TYPE -> "J"
                java.lang.Boolean.TYPE -> "Z"
                java.lang.Byte.TYPE -> "B"
                Character.TYPE -> "C"
                java.lang.Short.TYPE -> "S"
                java.lang.Float.TYPE -> "F"
                else -> "D"
            }
        }
        if (type.isArray) return type.name.replace('.', '/')
        return "L" + type.name.replace('.', '/') + ";"
    }
}
