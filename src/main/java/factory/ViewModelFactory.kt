package factory

/** Lifecycle's view-model factory. */
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
