package app.database

import androidx.lifecycle.ViewModel

/** The activity's view model of daily records as the plan's recipe sheet asks for it (it reads nothing from it yet). */
class DailyRecordViewModel : ViewModel()
