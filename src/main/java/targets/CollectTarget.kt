package targets

/**
 * What app.animation2.FlowCollectorWrapper kind 3 captures: the plan view model whose summary it
 * wraps (app.planner2.PlanSummaryFlowCollector passes it).
 */
typealias CollectTarget = app.planner2.PlannerViewModel
