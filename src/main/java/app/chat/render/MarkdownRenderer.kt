package app.chat.render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import org.intellij.markdown.IElementType
import chat.actions.LinkInfo
import chat.actions.UiEvents
import kotlinx.coroutines.launch
import org.intellij.markdown.MarkdownElementTypes as E
import org.intellij.markdown.MarkdownTokenTypes as T
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import state.AppState
import v4.User

/**
 * What the renderers read besides the node: the source the nodes' offsets point into, the colours, whether links
 * react to taps ([enabled]), the server of the text's channel (for mentions) and what a long press on the text does.
 */
class MarkdownState(
    val text: String,
    val clickable: Color,
    val background: Color,
    val enabled: Boolean = true,
    val serverId: String? = null,
    val onLongPress: (Int) -> Unit = {},
)

val LocalMarkdownState = staticCompositionLocalOf { MarkdownState("", Color.Unspecified, Color.Unspecified) }

/** A mention in the message text: `<@userId>` or `<#channelId>`. */
private val mention = Regex("<([@#])([^\\s>]+)>")

/** A custom emoji in the message text: `:id:`. */
private val emote = Regex(":([0-9A-Za-z-]+):")

/** A node and its children, in compiled form: blocks one under another, nested ones indented by [depth]. */
fun renderElement(node: ASTNode, modifier: Modifier, depth: Int, composer: Composer, changed: Int, defaults: Int) {
    val c = composer.startRestartGroup(-1310432057)
    val content: @Composable () -> Unit = {
        Column(modifier) {
            for (child in node.children) when (child.type) {
                E.PARAGRAPH, E.ATX_1, E.ATX_2, E.ATX_3, E.ATX_4, E.ATX_5, E.ATX_6, E.SETEXT_1, E.SETEXT_2 ->
                    renderInline(child, Modifier, currentComposer, 0)
                E.CODE_FENCE, E.CODE_BLOCK -> renderBlock(child, Modifier, currentComposer, 0)
                // A list item beside its marker; a quote beside a bar.
                E.LIST_ITEM -> Row(Modifier.padding(start = 8.dp)) {
                    Text(listMarker(child.children.first().let { LocalMarkdownState.current.text.substring(it.startOffset, it.endOffset) }))
                    renderElement(child, Modifier, depth + 1, currentComposer, 0, 0)
                }
                E.BLOCK_QUOTE -> MaterialTheme.colorScheme.outline.let { bar ->
                    renderElement(child, Modifier.drawBehind { drawRect(bar, size = Size(3.dp.toPx(), size.height)) }.padding(start = 8.dp),
                        depth + 1, currentComposer, 0, 0)
                }
                else -> if (child.children.isNotEmpty())
                    renderElement(child, Modifier.padding(start = 8.dp), depth + 1, currentComposer, 0, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(ModifierCheckLambda(node, modifier, depth, changed, defaults))
}

/** A list item's marker as drawn: a bullet or the item's number, then a task's box, checked or empty. */
private fun listMarker(marker: String): String {
    val lead = marker.substringBefore('[').trim()
    val box = when (marker.substringAfter('[', "").firstOrNull()) { null -> ""; ' ' -> " \u2610"; else -> " \u2611" }
    return (if (lead.first().isDigit()) lead else "\u2022") + box + " "
}

/** A paragraph or heading as one text with its inline styles and links. */
fun renderInline(node: ASTNode, modifier: Modifier, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1310432058)
    val content: @Composable () -> Unit = {
        // A tap on a link opens it (MessageClickHandler); the tap detector reads offsets from the text's layout.
        val state = LocalMarkdownState.current
        val text = annotate(node, state)
        val unknown = unknownEmotes(node, state)
        LaunchedEffect(unknown) { unknown.forEach { CacheFillJob(it) } }
        val layout = remember { mutableStateOf<Any?>(null) }
        val scope = rememberCoroutineScope()
        val onTap = MessageClickHandler(state, text, scope, MaterialTheme.colorScheme, LocalContext.current)
        // A long press on a link asks home for the link's sheet (LinkInfo); elsewhere it is the text's own.
        val onLongPress: (Int) -> Unit = { offset ->
            val url = text.getStringAnnotations(ElementKind.URL.tag, offset, offset).firstOrNull()?.item
            if (url != null && state.enabled) scope.launch { UiEvents.emit(LinkInfo(url)) } else state.onLongPress(offset)
        }
        Text(
            text,
            modifier.pointerInput(text) { ReactionSheetLoader(onLongPress, layout, onTap) { Unit } },
            onTextLayout = { layout.value = it },
            inlineContent = mentionContent(LocalDensity.current),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(ModifierLambda(node, modifier, changed, 0))
}

/** A code block: its lines as written, in a monospace font on the background colour. */
fun renderBlock(node: ASTNode, modifier: Modifier, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1310432059)
    val content: @Composable () -> Unit = {
        val state = LocalMarkdownState.current
        val code = node.children.filter { it.type == T.CODE_FENCE_CONTENT || it.type == T.CODE_LINE || it.type == T.EOL }
            .dropWhile { it.type == T.EOL }.dropLastWhile { it.type == T.EOL }
            .joinToString("") { if (it.type == T.EOL) "\n" else state.text.substring(it.startOffset, it.endOffset) }
        Text(code, modifier.background(state.background).padding(4.dp), fontFamily = FontFamily.Monospace)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(c, 0)
    c.endRestartGroup()?.updateScope(ModifierLambda(node, modifier, changed, 1))
}

/** The inline content of [node] with its styles (without a heading marker's leading space); links and mentions carry an [ElementKind] tag annotation. */
fun annotate(node: ASTNode, state: MarkdownState): AnnotatedString = buildAnnotatedString {
    if (node.type in headings) withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendInline(node, state) }
    else appendInline(node, state)
}.let { it.subSequence(it.text.indexOfFirst { c -> !c.isWhitespace() }.coerceAtLeast(0), it.length) }

private val headings = setOf(E.ATX_1, E.ATX_2, E.ATX_3, E.ATX_4, E.ATX_5, E.ATX_6, E.SETEXT_1, E.SETEXT_2)

private fun AnnotatedString.Builder.appendInline(node: ASTNode, state: MarkdownState) {
    val src = state.text
    var skipTo = -1
    for (child in node.children) {
        if (child.startOffset < skipTo) continue
        when (child.type) {
            E.STRONG -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendInner(child, T.EMPH, state) }
            E.EMPH -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendInner(child, T.EMPH, state) }
            GFMElementTypes.STRIKETHROUGH ->
                withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { appendInner(child, GFMTokenTypes.TILDE, state) }
            E.CODE_SPAN -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = state.background)) {
                child.children.filter { it.type != T.BACKTICK }.forEach { append(src.substring(it.startOffset, it.endOffset)) }
            }
            E.INLINE_LINK -> {
                val target = child.children.firstOrNull { it.type == E.LINK_DESTINATION }
                val label = child.children.firstOrNull { it.type == E.LINK_TEXT }
                if (target == null || label == null) append(src.substring(child.startOffset, child.endOffset))
                else link(src.substring(target.startOffset, target.endOffset), state) { appendInner(label, null, state, 1) }
            }
            E.AUTOLINK -> child.children.firstOrNull { it.type == T.AUTOLINK }?.let {
                val url = src.substring(it.startOffset, it.endOffset)
                link(url, state) { append(url) }
            }
            GFMTokenTypes.GFM_AUTOLINK -> src.substring(child.startOffset, child.endOffset).let { url -> link(url, state) { append(url) } }
            T.ATX_HEADER, T.SETEXT_1, T.SETEXT_2 -> {}
            // A quote's marker on its next lines, with the space after it.
            T.BLOCK_QUOTE -> if (src.getOrNull(child.endOffset) == ' ') skipTo = child.endOffset + 1
            T.EOL -> append('\n')
            else -> {
                val m = if (child.type == T.LT) mention.find(src, child.startOffset) else null
                val e = if (child.type == T.COLON) emote.find(src, child.startOffset) else null
                if (m != null && m.range.first == child.startOffset && m.range.last < node.endOffset) {
                    appendMention(m.groupValues[1] == "@", m.groupValues[2], state)
                    skipTo = m.range.last + 1
                } else if (e != null && e.range.first == child.startOffset && e.range.last < node.endOffset &&
                    appendEmote(e.groupValues[1], state)) {
                    skipTo = e.range.last + 1
                } else if (child.children.isEmpty()) append(src.substring(child.startOffset, child.endOffset))
                else appendInline(child, state)
            }
        }
    }
}

/** The children of a delimited node without its [marker] tokens at both ends (or [trim] children each side). */
private fun AnnotatedString.Builder.appendInner(node: ASTNode, marker: IElementType?, state: MarkdownState, trim: Int = 0) {
    val inner = node.children.drop(trim).dropLast(trim)
        .dropWhile { it.type == marker }.dropLastWhile { it.type == marker }
    appendInline(object : ASTNode by node { override val children = inner }, state)
}

private fun AnnotatedString.Builder.link(url: String, state: MarkdownState, label: AnnotatedString.Builder.() -> Unit) {
    pushStringAnnotation(ElementKind.URL.tag, url)
    withStyle(SpanStyle(color = state.clickable)) { label() }
    pop()
}

/**
 * A user mention shows the user's avatar and name from the store, a channel mention the channel's name; unknown ids
 * show as they are. Both are highlighted between rounded ends.
 */
private fun AnnotatedString.Builder.appendMention(user: Boolean, id: String, state: MarkdownState) {
    val name = if (user) AppState.users[id]?.let { User.displayName(it) } else AppState.channels[id]?.name
    appendInlineContent(ElementKind.JBMBackgroundRoundingStart.tag)
    if (user) appendInlineContent(ElementKind.UserAvatar.tag, id)
    pushStringAnnotation((if (user) ElementKind.UserMention else ElementKind.ChannelMention).tag, id)
    withStyle(SpanStyle(color = state.clickable, background = state.background)) {
        append((if (user) "@" else "#") + (name ?: id))
    }
    pop()
    appendInlineContent(ElementKind.JBMBackgroundRoundingEnd.tag)
}

/** A custom emoji the client knows shows by its name; an unknown one stays as written (false). */
private fun AnnotatedString.Builder.appendEmote(id: String, state: MarkdownState): Boolean {
    val name = AppState.emojis[id]?.name ?: return false
    pushStringAnnotation(ElementKind.CustomEmote.tag, id)
    withStyle(SpanStyle(color = state.clickable)) { append(":$name:") }
    pop()
    return true
}

/** The custom emoji in [node]'s text that the client doesn't know yet; CacheFillJob fetches them. */
private fun unknownEmotes(node: ASTNode, state: MarkdownState): List<String> =
    emote.findAll(state.text.substring(node.startOffset, node.endOffset)).map { it.groupValues[1] }
        .filter { it !in AppState.emojis }.distinct().toList()

/** What a mention's inline pieces show (EmoteRenderer): the user's avatar, the highlight's start and end. */
private fun mentionContent(density: Density): Map<String, InlineTextContent> {
    fun piece(width: Float, kind: Int) = InlineTextContent(Placeholder(width.em, 1.5.em, PlaceholderVerticalAlign.Center)) { id ->
        EmoteRenderer(density, kind)(id, currentComposer, 0)
    }
    return mapOf(
        ElementKind.UserAvatar.tag to piece(1.5f, 0),
        ElementKind.JBMBackgroundRoundingStart.tag to piece(0.25f, 1),
        ElementKind.JBMBackgroundRoundingEnd.tag to piece(0.25f, 2),
    )
}
