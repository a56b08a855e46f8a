@file:OptIn(ExperimentalSerializationApi::class)

package n6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.cbor.CborBuilder

/** Top-level functions merged under one shrunk name: d = the Cbor { } factory. */
object l {
    /** stringResource(id) in compiled form. */
    @JvmStatic
    fun M(composer: androidx.compose.runtime.Composer, id: Int): String = res.StringResources.stringResource(composer, id)

    fun d(builderAction: (CborBuilder) -> Any?): Cbor = Cbor { builderAction(this) }
}
