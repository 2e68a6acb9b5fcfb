package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R

/**
 * The meal plan and foods settings' content, which SettingsMealPlanAndFoodsFragment shows; what it
 * offers is told by no file, so it is the screen's title alone.
 */
@Composable
fun MealPlanContent() {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.meal_plan), style = MaterialTheme.typography.titleMedium)
    }
}
