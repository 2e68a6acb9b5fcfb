// Readable names the decompiled code gives to rememberSaveable's holder (package app.saveable), as the
// update step of rememberSaveable uses them (ActionDispatcher kind 7: a changed registry or key makes the
// holder register its value provider again). runtime-saveable keeps its SaveableHolder class private to
// its file, so the holder is reached as the SaverScope it implements and its fields and register() by
// reflection; the registry and saver are the library's public types.
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import java.lang.reflect.Field
import java.lang.reflect.Method

/** androidx.compose.runtime.saveable.SaveableStateRegistry */
typealias StateRegistry = SaveableStateRegistry

/** androidx.compose.runtime.saveable.Saver of any value */
typealias StateSaver = Saver<Any?, Any>

/** rememberSaveable's holder (runtime-saveable's private SaveableHolder), as the SaverScope it is. */
typealias ValueHolder = SaverScope

private object SaveableHolderAccess {
    val holderClass: Class<*> by lazy { Class.forName("androidx.compose.runtime.saveable.SaveableHolder") }
    private val fields = HashMap<String, Field>()

    fun field(name: String): Field = synchronized(fields) {
        fields.getOrPut(name) { holderClass.getDeclaredField(name).apply { isAccessible = true } }
    }

    val register: Method by lazy { holderClass.getDeclaredMethod("register").apply { isAccessible = true } }
}

/** The registry the holder's value is registered in (null before the first composition gave one). */
var ValueHolder.registry: StateRegistry?
    get() = SaveableHolderAccess.field("registry").get(this) as StateRegistry?
    set(value) = SaveableHolderAccess.field("registry").set(this, value)

/** The key the value is saved under. */
var ValueHolder.key: String
    get() = SaveableHolderAccess.field("key").get(this) as String
    set(value) = SaveableHolderAccess.field("key").set(this, value)

/** The saver that turns the value into something the registry can keep. */
var ValueHolder.saver: StateSaver
    @Suppress("UNCHECKED_CAST")
    get() = SaveableHolderAccess.field("saver").get(this) as StateSaver
    set(value) = SaveableHolderAccess.field("saver").set(this, value)

/** The remembered value. */
var ValueHolder.value: Any?
    get() = SaveableHolderAccess.field("value").get(this)
    set(value) = SaveableHolderAccess.field("value").set(this, value)

/** The inputs the value was remembered with (a change of them makes a new value). */
var ValueHolder.inputs: Array<Any?>
    @Suppress("UNCHECKED_CAST")
    get() = SaveableHolderAccess.field("inputs").get(this) as Array<Any?>
    set(value) = SaveableHolderAccess.field("inputs").set(this, value)

/** The registry entry of the holder's value provider; null while none is registered. */
var ValueHolder.entry: SaveableStateRegistry.Entry?
    get() = SaveableHolderAccess.field("entry").get(this) as SaveableStateRegistry.Entry?
    set(value) = SaveableHolderAccess.field("entry").set(this, value)

/** Registers the holder's value provider under its key in its registry (SaveableHolder.register). */
fun ValueHolder.register() {
    SaveableHolderAccess.register.invoke(this)
}
