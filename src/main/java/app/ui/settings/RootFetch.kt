package app.ui.settings

import api.HttpApi
import helpers.InlineHelpers
import method.HttpMethods
import statement.Response
import typeinfo.TypeInfos
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The root request as SettingsScreens.kt writes it; that file stays left out of the build (its
 * screens need many joins not made yet), so its fetchRoot stands here for the log-in.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchRoot(): Root {
    val client = HttpApi.client
    val builder = InlineHelpers.requestBuilder(HttpApi.buildUrl("/"))
    val statement = InlineHelpers.prepareRequest(builder, HttpMethods.GET, builder, client)
    val call = (statement.execute() as Response).call()
    val type = typeOf<Root>()
    // A null decoded body raises NullPointerException rather than returning null.
    val body = call.body(TypeInfos.create(type.javaType, Root::class, type))
        ?: throw NullPointerException("null cannot be cast to non-null type Root")
    return body as Root
}
