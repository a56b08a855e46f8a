package app.ui.settings2

/** The settings DSL sandbox's option group: its items, of which SettingsContent names General. */
enum class FocusTransactionsKt { General }
