/*
 * Lays out the channel form: a limit note, an animated error line, a name field, a search field,
 * and a lazy list of matching friends. Each handler is a SearchFieldHandler over the same view
 * model, so input flows into its mutable states. Reading those states during composition makes the
 * screen recompose when they change.
 */
package app.friends2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import layout.screenLayout

internal class SearchScreenContent (private val viewModel: FriendsViewModel, private val index:Int){
  @Composable
  fun AnimatedVisibilityScope.ErrorMessage() {
    Text(
      text = viewModel.errorMessage.value ?: "",
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      color = MaterialTheme.colorScheme.error
    )
  }

  @Composable
  fun Results(pv: PaddingValues) {
    Column(
      modifier = Modifier.padding(pv).screenLayout()
    ) {
      Text(
        text = stringResource(R.string.MaximumAmountOfFriendsIsFiftyDotDot, 50),
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp)
      )

      // Reading errorMessage here means an error set by SearchSubmitCoroutine shows the line, and
      // a null or blank value hides it.
      val errorMsg = viewModel.errorMessage.value
      AnimatedVisibility(visible = !errorMsg.isNullOrBlank()) {
        ErrorMessage()
      }

      // Handler 0 writes to nameText, which SearchSubmitCoroutine reads as the channel name.
      TextField(
        value = viewModel.nameText.value,
        onValueChange = SearchFieldHandler(viewModel, 0),
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
        label = { ContentLambda.fourthContent() },
        singleLine = true
      )

      // Handler 1 stores each edit and reruns filterFriends, so the list narrows as the user
      // types.
      OutlinedTextField(
        value = viewModel.searchQuery.value,
        onValueChange = SearchFieldHandler(viewModel, 1),
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        label = { ContentLambda.fifthContent() },
        leadingIcon = { ContentLambda.sixthContent() },
        singleLine = true
      )
      // Handler 2 adds one row per matching friend.
      LazyColumn(
        contentPadding = PaddingValues(bottom = 78.dp),
        content = SearchFieldHandler(viewModel, 2)
      )
    }
  }

}
