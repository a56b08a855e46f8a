// Joins the shrunk lifecycle name i_2 onto HasDefaultViewModelProviderFactory.
package androidx.lifecycle

typealias i_2 = HasDefaultViewModelProviderFactory

/** defaultViewModelCreationExtras */
fun HasDefaultViewModelProviderFactory.g(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras
