package app.state

import model.NamedSerializable

/** A share card for a whole day. */
class DaySelection(private val dayId: String, private val dayName: String) : NamedSerializable() {
    override fun getId(): String = dayId

    override fun getName(): String = dayName
}
