// Joins extras.CreationExtrasEmpty onto lifecycle's CreationExtras.Empty.
package extras

object CreationExtrasEmpty {
    @JvmField
    val INSTANCE: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
