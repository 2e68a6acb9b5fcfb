package app.priveria.ui

/**
 * How the family-plan sheet was reached, and so what it shows: the owner creating the plan
 * (JOIN_MASTER), a member joining through an invite (JOIN_MEMBER), or why joining could not go
 * on. Passed between screens as the "FAMILY_PLAN_METHOD" extra, hence Serializable (an enum).
 */
enum class PriveRiaMethod {
    FAMILY_PLAN_JOIN_MASTER,
    FAMILY_PLAN_JOIN_MEMBER,
    FAMILY_PLAN_ALREADY_MEMBER,
    FAMILY_PLAN_ALREADY_PREMIUM,
    FAMILY_PLAN_FULL,
    FAMILY_PLAN_GENERIC_ERROR
}
