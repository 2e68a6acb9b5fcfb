package zalretec

import app.progressdata.ChartViewMode

/** The full-screen chart's choice of period, as the period selector's taps hand it the picked period. */
interface DispatchingLambda : (ChartViewMode) -> Unit
