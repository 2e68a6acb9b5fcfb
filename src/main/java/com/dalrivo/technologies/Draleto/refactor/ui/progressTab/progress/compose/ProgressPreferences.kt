package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.data.preferences.AppPreferences

/** Whether Health Connect is integrated (HEALTH_CONNECT_INTEGRATION_STATE), as the progress tab asks it. */
fun AppPreferences.isHealthConnectActive(): Boolean = isHealthConnectIntegrated()
