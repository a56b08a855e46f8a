/*
 * Answers list queries and removals for the channel view model, with the behaviour picked by mode.
 * Mode 0 gives an entry's stable key and mode 1 its content type name. Mode 2 removes a model
 * handle, and any other mode removes a removable item.
 */
package app.chat2

import app.items.RemovableItem
import app.models.ModelHandle

class MessageMapper(
  val viewModel: ChannelViewModel,
  val mode: Int,
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? =
    when (mode) {
      // stable key of the list entry at the given index
      0 -> {
        val index = arg as Int
        // Indexes without a bounds check, so an out-of-range index throws here, unlike mode 1. A
        // message with a null id also throws, and Loading entries have no id, so their index
        // serves as the key.
        when (val message = viewModel.items[index]) {
          is RegularMessage -> message.message.id!!
          is ProspectiveMessage -> message.message.id!!
          is FailedMessage -> message.message.id!!
          is SystemMessage -> message.message.id!!
          is DateDivider -> message.instant.toKey()
          is Loading -> index
        }
      }
      // content type of the list entry at the given index
      1 ->
        when (viewModel.items.getOrNull(arg as Int)) {
          null -> null
          is RegularMessage -> "RegularMessage"
          is ProspectiveMessage -> "ProspectiveMessage"
          is FailedMessage -> "FailedMessage"
          is SystemMessage -> "SystemMessage"
          is DateDivider -> "DateDivider"
          is Loading -> "Loading"
        }
      // Both removal modes return Unit, not the result of the removal.
      2 -> {
        viewModel.modelHandles.remove(arg as ModelHandle)
        Unit
      }
      else -> {
        viewModel.removableItems.remove(arg as RemovableItem)
        Unit
      }
    }
}
