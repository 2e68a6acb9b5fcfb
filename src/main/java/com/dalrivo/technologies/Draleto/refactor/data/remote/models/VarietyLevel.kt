package com.dalrivo.technologies.Draleto.refactor.data.remote.models

/** How much the planner varies the meals of a week (diet.mealVarietyLevel); type is the stored value. */
enum class VarietyLevel(val type: String) {
    LOW("low"),
    MEDIUM("medium"),
    HIGH("high")
}
