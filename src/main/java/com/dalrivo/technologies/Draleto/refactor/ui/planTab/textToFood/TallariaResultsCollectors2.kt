package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood

// Two more collections TallariaResultsFragment starts in its lifecycle scope. The view model has no
// flow of either name (search operations, added flag), so each completes at once.

/** The search operations of the results list: no flow of that name, completes at once. */
@Suppress("UnusedReceiverParameter")
suspend fun TallariaResultsFragment.collectSearchOperations() {}

/** The added flag of the results: no flow of that name, completes at once. */
@Suppress("UnusedReceiverParameter")
suspend fun TallariaResultsFragment.collectIsAdded() {}
