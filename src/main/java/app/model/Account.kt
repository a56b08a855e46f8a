package app.model

/** The layer the identity card is recorded into (as app.account.Account). */
typealias Account = androidx.compose.ui.graphics.layer.GraphicsLayer
