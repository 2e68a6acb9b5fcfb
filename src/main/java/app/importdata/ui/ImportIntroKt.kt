/*
 * Renders the centered intro screen of the import flow: an icon, a title, an explanation and a
 * pill-shaped connect control. importIntroContent takes only a callback, and importIntroScreen
 * supplies one that forwards the tap to the view model's onConnectClicked.
 */
package app.importdata.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.importData.ImportDataViewModel
import app.ui.modifiers.clickableItem
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle

private val screenPadding = 20.0.dp

/**
 * Everything sits in one full-size column centered both ways, so short content floats in the
 * middle of the screen.
 */
@androidx.compose.runtime.Composable
public fun importIntroContent(onConnect: () -> kotlin.Unit): kotlin.Unit {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Image(
      painter = androidx.compose.ui.res.painterResource(2131232614),
      contentDescription = null,
      modifier = Modifier.size(90.0.dp)
    )
    Spacer(modifier = Modifier.height(5.0.dp))
    BasicText(
      text = androidx.compose.ui.res.stringResource(2132019099),
      modifier = Modifier.padding(horizontal = screenPadding),
      style = titleTextStyle().copy(color = colorResource(2131099898), fontSize = 26.0.sp)
    )
    Spacer(modifier = Modifier.height(12.0.dp))
    BasicText(
      text = androidx.compose.ui.res.stringResource(2132019100),
      modifier = Modifier.padding(horizontal = screenPadding),
      style = bodyTextStyle().copy(color = colorResource(2131099898), fontSize = 16.0.sp, textAlign = TextAlign.Center)
    )
    Spacer(modifier = Modifier.height(30.0.dp))
    // Text styled as a button: RoundedCornerShape(50) rounds each corner by half the smaller side,
    // giving fully round ends. The outer padding insets the pill from the screen edges, and the
    // vertical padding sets its height around the text.
    BasicText(
      text = androidx.compose.ui.res.stringResource(2132019101),
      modifier = Modifier.fillMaxWidth().padding(horizontal = screenPadding).background(color = colorResource(2131099847), shape = RoundedCornerShape(50)).padding(vertical = 20.0.dp).clickableItem(onClick = { onConnect() }),
      style = titleTextStyle().copy(color = colorResource(2131099898), fontSize = 16.0.sp, textAlign = TextAlign.Center)
    )
  }
}

/**
 * Gets the view model from Hilt by default; callers can pass their own instead.
 */
@androidx.compose.runtime.Composable
public fun importIntroScreen(viewModel: ImportDataViewModel = hiltViewModel()): kotlin.Unit {
  importIntroContent({ viewModel.onConnectClicked() })
}
