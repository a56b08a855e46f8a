/*
 * Packs many small callbacks into one function type. Each instance stores one captured object and
 * a branch number, and invoke casts both the argument and the captured object to the types that
 * branch expects before acting on them. The branches open links, build suggestion labels and a
 * YouTube embed page, look up tags, draw content, build serializer descriptors, wire HTTP client
 * plugins and jobs, visit syntax nodes, format hex, and map or bind database rows. Branch 6
 * creates a branch 5 instance and branch 25 creates branch 11 instances, so the branch numbers
 * must stay stable.
 */
package app.chat.composer

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import app.net.ClientConfig
import app.net.ClosableResource
import app.net.RequestInterceptor
import app.navigation.QueryOwner
import app.navigation.RowMapper
import app.revolt.ui.ScreenUtils
import app.ui.helpers.ComposeHelpers
import app.ui2.PlayerDisposer
import app.chat.render.DataState
import app.reader.ClipDataRecord
import snapshots.MutableItemList
import composables.TextComposables2
import tags.TagItem
import drawing.DrawScope
import nodes.ContentDrawScope
import geometry.Size
import graphics.Account
import layers.LayerDrawAction
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptor
import descriptors.ClassDescriptor
import descriptors.PrimitiveKind
import builtins.SerialDescriptors
import serializers.ListSerializer
import serializers.MapSerializer
import serializers.StringSerializer
import serializers.TripleSerializer
import serialization.PolymorphicSerializer
import attributes.AttributesMap
import client.HttpRequestScope
import client.HttpClientRequest
import plugins.HttpPlugin
import plugins.PluginAttributeKey
import plugins.PluginInstallScope
import plugins.ResponseValidator
import plugins.ResponseValidatorConfig
import plugins.HttpLogging
import engine.EngineConfig
import engine.HttpEngine
import inspection.HttpInspector
import effects.DisposableScope
import interceptors.InterceptorChain
import config.ConfigBlock
import ast.SyntaxNode
import visitors.NodeVisitor
import observer.RequestObserver
import statement.RequestPreparer
import records.DataRecord
import db.DatabaseCursor
import db.DatabaseQuery
import hex.HexFormatter
import jobs.EngineJob
import jobs.RequestJob
import jobs.CoroutineLauncher
import jobs.ExceptionHandler
import v4.VideoEmbed

/**
 * Function object whose behaviour is picked by [branch]; [captured] holds the value the picked branch works with.
 */
class LambdaBranch(@JvmField val captured: Any?, @JvmField val branch: Int) : (Any?) -> Any? {

    /**
     * A branch number without its own case, including a negative one, falls to the final
     * query-binding case. A value or captured object of the wrong type fails its cast with
     * ClassCastException. Branches that only cause side effects return Unit.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            // Hands the tapped URL to ComposeHelpers.openUrl, using the captured Context.
            val url = value as String
            val context = captured as android.content.Context
            ComposeHelpers.openUrl(context, url)
            Unit
        }
        1 -> {
            val idx = value as Int
            val items = captured as MutableItemList
            // Returns the display text for the item at idx. The !! on label or name throws if that
            // field is null, rather than returning a blank entry.
            when (val item = items[idx]) {
                is ItemSuggestion -> item.item.label!!
                is GroupSuggestion -> item.group.name!!
                is SuggestionItem -> item.text
            }
        }
        2 -> {
            val webView = value as android.webkit.WebView
            val embed = captured as VideoEmbed
            // The template has three placeholders that are filled in by the replace calls below.
            // The ${'$'} escape keeps the JavaScript template expression ${ytParams.toString()}
            // out of Kotlin string interpolation.
            val html = """
<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <style>
        body {
            margin: 0;
            padding: 0;
            overflow: hidden;
            height: 100vh;
            width: 100vw;
            background-color: black;
        }
    </style>
</head>
<body>
    <script>
        const ytParams = new URLSearchParams()
        ytParams.set("autoplay", "1")
        ytParams.set("fs", "0")
        if ({{useTimestamp}}) {
            ytParams.set("start", "{{timestamp}}")
        }
        
        const frame = document.createElement("iframe")
        frame.setAttribute("src", `https://www.youtube.com/embed/{{videoId}}?${'$'}{ytParams.toString()}`)
        frame.setAttribute("width", window.innerWidth)
        frame.setAttribute("height", window.innerHeight)
        frame.setAttribute("frameborder", 0)
        frame.setAttribute("allow", "accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share")
        frame.setAttribute("referrerpolicy", "no-referrer")
        frame.setAttribute("allowfullscreen", "allowfullscreen")
        frame.setAttribute("title", "YouTube video player")
        document.body.appendChild(frame)
    </script>
</body>
"""
                // Values are URL-encoded so they cannot break out of the script they are placed in
                .replace("{{videoId}}", Uri.encode(embed.videoId))
                .replace("{{useTimestamp}}", (embed.timestamp != null).toString())
                .replace("{{timestamp}}", Uri.encode(embed.timestamp ?: ""))
            // Passing a null base URL and a null history URL loads the generated HTML directly as
            // the page content.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
        3 -> {
            val index = value as Int
            val substring = captured as ClipDataRecord
            // Returns true if any enabled tag keyword has an annotation that starts and ends at
            // index, which is a zero-length range at that position. If no tags are enabled, the
            // result is false.
            TagItem.all.filter { tag -> tag.enabled }
                .map { tag -> tag.tag }
                .any { keyword -> substring.findAnnotations(keyword, index, index).isNotEmpty() }
        }
        4 -> {
            value as DisposableScope
            val player = captured as ExoPlayer
            // Only the receiver type is checked. The returned PlayerDisposer wraps the captured
            // player with the constant 0.
            PlayerDisposer(player, 0)
        }
        5 -> {
            // The DrawScope argument is only type-checked. Drawing goes through the captured
            // ContentDrawScope.
            value as DrawScope
            (captured as ContentDrawScope).drawContent()
            Unit
        }
        6 -> {
            val innerScope = value as ContentDrawScope
            // Wraps the inner scope in branch 5, so the recorded layer action later draws this
            // scope's content.
            val onBounds = LambdaBranch(innerScope, 5)
            val composeSize = innerScope.canvasContext.size()
            // Width in the high 32 bits, height in the low 32 bits
            val sizeKey = Size.width(composeSize).toInt().toLong().shl(32) or
                (Size.height(composeSize).toInt().toLong() and 0xffffffffL)
            val drawStrategy = captured as Account
            val outerScope = innerScope.canvasContext
            // The layer has to be recorded with the current size and direction before draw replays
            // it onto the canvas.
            drawStrategy.record(
                outerScope,
                outerScope.layoutDirection,
                sizeKey,
                LayerDrawAction(12, outerScope, onBounds),
            )
            drawStrategy.draw(
                innerScope.currentContext().canvas(),
                innerScope.currentContext().layer as Account
            )
            Unit
        }
        7 -> {
            val builder = value as SerialDescriptorBuilder
            SerialDescriptors.serializer(String.Companion)
            builder.element("type", StringSerializer.descriptor)
            // For a base class whose simple name is Message, the value element's serial name
            // becomes kotlinx.serialization.Polymorphic<Message>.
            val signature = "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer).baseClass.getSimpleName() + ">"
            builder.element("value", TextComposables2.createDescriptor(signature, PrimitiveKind.VALUE, arrayOf<SerialDescriptor>()))
            // Copies the captured serializer's annotations onto the descriptor being built.
            builder.annotations = captured.annotations
        }
        8 -> {
            val builder = value as HttpRequestScope
            val plugin = captured as HttpPlugin
            // Fetches the shared per-request plugin map, creating it on first use, so that several
            // plugins installed on the same builder share one map.
            val attributes = builder.attributes.computeIfAbsent(PluginAttributeKey.PLUGINS, ColorPickerHelper(13)) as AttributesMap
            // Throws if no configuration was registered for this plugin's key.
            val pluginConfig = builder.config.pluginConfigurations[plugin.key]!!
            val configuration = plugin.prepare(pluginConfig as (Any?) -> Any?)
            plugin.install(configuration, builder)
            // The prepared configuration is stored under the plugin key only after install has
            // returned.
            attributes.put(plugin.key, configuration)
            Unit
        }
        9 -> {
            value as Throwable?
            (captured as HttpEngine).close()
        }
        10 -> {
            val idx = value as Int
            with(captured as ClassDescriptor) {
                // For an element named id whose descriptor's serial name is kotlin.String, this
                // produces "id: kotlin.String".
                elementNames[idx] + ": " + elementDescriptors[idx].serialName()
            }
        }
        11 -> {
            val config = value as ClientConfig
            // Used by branch 25 to add one interceptor when a client config block runs.
            config.interceptors.add(captured as RequestInterceptor)
            Unit
        }
        12 -> {
            value as Throwable?
            (captured as ClosableResource?)?.close()
            Unit
        }
        13 -> {
            val builder = value as SerialDescriptorBuilder
            // Only copies annotations; elements are not added here.
            builder.annotations = (captured as ListSerializer).annotations
        }
        14 -> {
            val idx = value as Int
            with(captured as MapSerializer) {
                // Same name-and-type text as branch 10, but taken from the captured map
                // serializer.
                names[idx] + ": " + elementDescriptor(idx).serialName()
            }
        }
        15 -> {
            val builder = value as SerialDescriptorBuilder
            with(captured as TripleSerializer) {
                // Elements are added in the order first, second, third, and that order fixes their
                // indices 0, 1 and 2.
                builder.element("first", firstSerializer.descriptor)
                builder.element("second", secondSerializer.descriptor)
                builder.element("third", thirdSerializer.descriptor)
            }
            Unit
        }
        16 -> {
            value as PluginInstallScope
            (captured as ConfigBlock).invoke(value)
            Unit
        }
        17 -> {
            val config = value as ResponseValidatorConfig
            captured as HttpClientRequest
            // Turns off success checking and then adds one ResponseValidator. The captured request
            // is only type-checked.
            config.expectSuccess = false
            val validator = ResponseValidator(2, null)
            config.validators.add(validator)
            Unit
        }
        18 -> {
            val job = value as Throwable?
            val request = captured as RequestJob
            // A non-null cause means the engine job failed. The request is then cancelled with a
            // cancellation exception that wraps the cause; otherwise the request is completed
            // normally.
            if (job != null) {
                HttpLogging.LOGGER.log("Cancelling request because engine Job failed with error: $job")
                request.cancel(CoroutineLauncher.cancellationException("Engine failed", job))
            } else {
                HttpLogging.LOGGER.log("Cancelling request because engine Job completed")
                request.complete()
            }
            Unit
        }
        19 -> {
            val handler = captured as ExceptionHandler
            value as Throwable?
            handler.dispose()
            Unit
        }
        20 -> {
            value as Throwable?
            (captured as EngineJob).cancel(null)
            Unit
        }
        21 -> {
            val node = value as SyntaxNode
            val visitor = captured as NodeVisitor
            // Visits the node under the most recently pushed name on the visitor's name stack.
            visitor.visitNode(node, visitor.nameStack.last() as String)
            Unit
        }
        22 -> {
            value as SyntaxNode
            (captured as kotlin.jvm.internal.Ref.ObjectRef<SyntaxNode>).element = value
        }
        23 -> {
            val preparer = value as RequestPreparer
            // Attaches the captured observer to the preparer that is passed in.
            preparer.observer = captured as RequestObserver
        }
        24 -> {
            val record = value as DataRecord
            // Returns the record's text that falls inside the captured state's selection,
            // converted to a String.
            ScreenUtils.textInRange(record, (captured as DataState).selection).toString()
        }
        25 -> {
            val engineConfig = value as EngineConfig
            val interceptorChain = captured as HttpInspector
            val chain = InterceptorChain()
            // Each assignment wraps the current configBlock together with a branch 11 callback, so
            // the existing block is kept inside the new one rather than replaced. A fresh
            // InterceptorChain is wrapped first and the captured inspector second.
            engineConfig.configBlock = ComposedBlock(10, engineConfig.configBlock, LambdaBranch(chain, 11))
            engineConfig.configBlock = ComposedBlock(10, engineConfig.configBlock, LambdaBranch(interceptorChain, 11))
        }
        26 -> {
            val byte = value as Byte
            (captured as StringBuilder).append(HexFormatter.toHex(byte))
            Unit
        }
        27 -> {
            val cursor = value as DatabaseCursor
            val callback = captured as RowMapper
            // Columns 0 and 1 must be non-null because !! throws otherwise. Columns 9 and 10 are
            // read as longs, and the other columns are nullable strings.
            callback.invoke(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8),
                cursor.getLong(9),
                cursor.getLong(10),
                cursor.getString(11),
            )
        }
        28 -> {
            val cursor = value as DatabaseCursor
            val callback = captured as RowMapper
            // Same column mapping as branch 27: twelve columns, the first two required.
            callback.invoke(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8),
                cursor.getLong(9),
                cursor.getLong(10),
                cursor.getString(11),
            )
        }
        else -> {
            val query = value as DatabaseQuery
            // Binds the owner's parameter to placeholder index 0 of the query.
            query.bindString(0, (captured as QueryOwner).parameter)
            Unit
        }
    }
}
