package serialization

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** What DefaultsFactory yields for a kind it doesn't list: a defaults lambda run only for its effects. */
object FormatDefaults {
    val value: Any get() = Unit
}

/** The serializers module a format uses when none is given (DefaultsFactory kind 28). */
object ModuleDefaults {
    val value: SerializersModule get() = EmptySerializersModule()
}
