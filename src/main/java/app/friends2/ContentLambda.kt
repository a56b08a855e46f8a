/*
 * Draws one fixed text or icon chosen by the index given at construction. The companion holds one
 * shared instance per index, so callers reuse the same lambda objects instead of building new
 * ones.
 */
package app.friends2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.bumptech.glide.c_2
import icons.AppIcons

internal class ContentLambda(private val index:Int): @Composable () -> Unit{
  companion object {
    val firstContent = ContentLambda(0)
    val secondContent = ContentLambda(1)
    val thirdContent = ContentLambda(2)
    val fourthContent = ContentLambda(3)
    val fifthContent = ContentLambda(4)
    val sixthContent = ContentLambda(5)
  }
  @Composable
  override fun invoke() {
    // Indices 0 to 4 each draw one string-resource text or icon; any other index, including
    // sixthContent's 5, draws the search icon without a content description.
    when(index){
      0 -> Text(stringResource(R.string.NewChannel2), overflow = TextOverflow.Ellipsis, maxLines = 1)
      1 -> Icon(AppIcons.backIcon(), stringResource(R.string.Back3))
      2 -> Icon(c_2.w(), stringResource(R.string.EnterChannelName))
      3 -> Text(stringResource(R.string.SearchFriendsList2))
      4 -> Text(stringResource(R.string.MaximumAmountOfFriendsIsFiftyDotDot2))
      else -> Icon(Icons.Filled.Search, null)
    }

  }
}
