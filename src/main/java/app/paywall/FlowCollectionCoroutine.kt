/*
 * Ignores a null event; PayWallDismissEvent calls viewModel.c, and any other event calls
 * viewModel.b.
 */
package app.paywall

import P0.b
import P0.c

internal suspend fun collectFlow(event: MainUiEvent?, viewModel: P0.h3_2) {
    if (event != null) {
        if (event == PayWallDismissEvent) viewModel.c() else viewModel.b()
    }
}
