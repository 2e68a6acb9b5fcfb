package app.animatedtext

/** The level a nutrition badge marks (its column in the label's three-level scale). */
enum class PriorityLevel {
    LOW,
    MEDIUM,
    HIGH
}
