/*
 * Keeps extras keyed by SuggestionItem in the inherited map, seeded by copying another holder's
 * entries; getExtra casts unchecked.
 */
package app.extras

import base.MapHolder

class Extras : MapHolder {

  constructor(initialExtras: MapHolder) : super(7, false) {
    map.putAll(initialExtras.map)
  }

  constructor() : this(WindowChannelMenuTest)

  fun <T : Any> getExtra(key: SuggestionItem): T? {
    @Suppress("UNCHECKED_CAST")
    return map[key] as T?
  }

  fun putExtra(key: SuggestionItem, value: Any?) {
    map[key] = value
  }
}
