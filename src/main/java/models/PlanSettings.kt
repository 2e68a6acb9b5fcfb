package models

/**
 * The plan settings the plan-settings screen is handed (ComposeContentLambda's last kind). No file
 * reads a field of them, so they carry none (a reading).
 */
class PlanSettings
