package app.chat2

/**
 * The contents that ComposableLambdaCache (lambda2, lambda4–6) and ComposableSingletons hold beside
 * ComposableContentLambda's, one shared instance per variant. No file reads those holders, so what they draw is
 * not known; they are held only.
 */
class SecondaryContentLambda private constructor(val variant: Int) {
    companion object {
        @JvmField val variant0 = SecondaryContentLambda(0)
        @JvmField val variant1 = SecondaryContentLambda(1)
        @JvmField val variant2 = SecondaryContentLambda(2)
        @JvmField val variant3 = SecondaryContentLambda(3)
        @JvmField val variant4 = SecondaryContentLambda(4)
        @JvmField val variant5 = SecondaryContentLambda(5)
    }
}
