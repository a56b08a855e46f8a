package app.ui.state

/** The screen states that the app shell's initialiser hands out (kinds 15 to 19). */
object EmptyState

object SettingsState

object LoadingState

object ErrorState

object IdleState
