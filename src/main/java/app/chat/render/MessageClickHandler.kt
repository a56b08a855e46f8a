/*
 * Packs three click or selection handlers into one callback object, with the one in use fixed by
 * kind at construction. The first constructor sets kind 0 and stores markdown state, annotated
 * text, colour scheme and context. The second constructor stores a reaction target and sheet state
 * in the same Any-typed fields for the other kinds. invoke casts those fields back according to
 * kind, so each kind works only with the types its branch expects. Kind 0 maps a text offset to a
 * link annotation and opens or fetches it. The other kinds launch a reaction coroutine when a
 * non-null emoji arrives.
 */
package app.chat.render

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import links.isInternalUri
import messages.reactToMessage
import models.Message
import reactions.sendReaction

@OptIn(ExperimentalMaterial3Api::class)
class MessageClickHandler : Function1<Any?, Any?> {
    constructor(
        mdState: MarkdownState,
        annotatedText: AnnotatedString,
        scope: CoroutineScope,
        colours: ColorScheme,
        context: Context,
    ) : super() {
        this.kind = 0
        this.mdState = mdState
        this.annotatedText = annotatedText
        this.scope = scope
        this.colours = colours
        this.context = context
    }

    /**
     * For kind 1, target must be a String, and handler and extra must be MutableState. For other
     * non-zero kinds, target must be a Message, handler a Function1 and extra a String. Otherwise
     * the casts in invoke throw ClassCastException. Passing 0 here makes invoke cast target to
     * MarkdownState.
     */
    constructor(
        scope: CoroutineScope,
        target: Any,
        sheetState: SheetState,
        handler: Any,
        extra: Any,
        kind: Int,
    ) : super() {
        this.kind = kind
        this.scope = scope
        this.mdState = target
        this.annotatedText = sheetState
        this.colours = handler
        this.context = extra
    }

    override fun invoke(v: Any?): Any? {
        when (this.kind) {
            0 -> {
                // v must be an Int offset into annotatedText.
                val clickOffset = v as Int
                val markdownState = this.mdState as MarkdownState
                val annotatedText = this.annotatedText as AnnotatedString
                val scope = this.scope
                val colorStates = this.colours as ColorScheme
                val context = this.context as Context
                var handled = false
                // When markdown is disabled no lookup happens and false is returned.
                if (markdownState.enabled) {
                    val availableTypes = LinkType.entries.filter { it.enabled }

                    // Tags are tried in LinkType.entries order, keeping only enabled types, and
                    // the first tag with an annotation covering the offset wins. An offset outside
                    // every annotation yields false.
                    for (type in availableTypes.map { it.tag }) {
                        val link = annotatedText
                            .getStringAnnotations(type, clickOffset, clickOffset)
                            .firstOrNull()
                            ?: continue
                        val linkValue = link.item

                        when (type) {
                            LinkType.URL.tag -> {
                                // Any exception from parsing or the internal check leaves this
                                // false, so the link falls through to the external path.
                                var handledInternally = false
                                try {
                                    val parsedUrl = Uri.parse(linkValue)
                                    if (parsedUrl.isInternalUri()) {
                                        scope.launch {
                                            openInternalLink(context, parsedUrl)
                                        }
                                        handledInternally = true
                                    }
                                } catch (e: Exception) {

                                }

                                if (!handledInternally) {
                                    val tab = F0.x_2()
                                    tab.g()
                                    // the toolbar colour is always made fully opaque
                                    val colorInt = colorStates.surfaceContainer.toArgb() or 0xFF000000.toInt()
                                    val bars = Bundle()
                                    bars.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt)
                                    tab.e = bars
                                    val tabUri = tab.b()
                                    // If launching throws, a short toast with a string resource is
                                    // shown instead.
                                    try {
                                        tabUri.a(
                                            context,
                                            Uri.parse(linkValue)
                                        )
                                    } catch (e: Exception) {
                                        Toast.makeText(context, context.getString(2131951945), Toast.LENGTH_SHORT).show()
                                    }
                                }

                                // true is returned whether the link opened internally, externally
                                // or only produced the toast.
                                return true
                            }

                            LinkType.UserMention.tag -> {
                                // Mentions and emotes are fetched in scope without waiting, so
                                // invoke returns true before that work finishes.
                                scope.launch {
                                    fetchUserMention(linkValue, markdownState)
                                }
                                return true
                            }

                            LinkType.ChannelMention.tag -> {
                                scope.launch {
                                    fetchChannelMention(linkValue)
                                }
                                return true
                            }

                            LinkType.CustomEmote.tag -> {
                                scope.launch {
                                    fetchCustomEmote(linkValue)
                                }
                                return true
                            }

                            else -> continue
                        }
                    }

                }

                return handled
            }

            1 -> {
                val emojiId = v as String?
                val scope = this.scope
                // mdState holds the channel id, annotatedText the sheet state, and colours and
                // context two MutableStates, all passed on to sendReaction.
                val channelId = this.mdState as String
                val reactSheetState = this.annotatedText as SheetState
                val reactSheetTarget = this.colours as MutableState<Any?>
                val reactSheetShown = this.context as MutableState<Any?>
                // A null emoji starts no coroutine; Unit is returned either way.
                if (emojiId != null) {
                    scope.launch {
                        sendReaction(channelId, emojiId, reactSheetState, reactSheetTarget, reactSheetShown)
                    }
                }

                return Unit
            }

            else -> {
                val emoji = v as String?
                val coroutineScope = this.scope
                // Here colours is a Function1 and context a String message id, handed to
                // reactToMessage with the sheet state.
                val reactSheetState = this.annotatedText as SheetState
                val onHideSheet = this.colours as Function1<Any?, Any?>
                val messageId = this.context as String
                if (emoji != null) {
                    // The Message cast happens only once an emoji is present.
                    val message = this.mdState as Message
                    coroutineScope.launch {
                        reactToMessage(message, reactSheetState, onHideSheet, messageId, emoji)
                    }
                }

                return Unit
            }
        }
    }

    /**
     * The remaining fields are typed Any so both constructors can share them, and the meaning of
     * each depends on kind.
     */
    val kind: Int
    val scope: CoroutineScope
    val mdState: Any
    val annotatedText: Any
    val colours: Any
    val context: Any
}
