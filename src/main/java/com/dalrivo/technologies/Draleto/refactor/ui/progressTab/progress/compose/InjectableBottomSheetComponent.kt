package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

/** Opens the full-screen chart's custom range selector (the period selector's "custom" tap). */
interface InjectableBottomSheetComponent : () -> Unit
