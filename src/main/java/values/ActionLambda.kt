package values

/** The type [WrappedValue] is held as; it declares no member. */
interface ActionLambda
