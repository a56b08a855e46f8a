/*
 * Lists the kinds of rendered element, each with a tag equal to its constant name and a clickable
 * flag.
 */
package app.chat.render;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Element kind: tag name plus whether the rendered element is clickable.
public enum ElementKind {
    URL("URL", true),
    UserMention("UserMention", true),
    ChannelMention("ChannelMention", true),
    CustomEmote("CustomEmote", true),
    Timestamp("Timestamp", false),
    Checkbox("Checkbox", false),
    UserAvatar("UserAvatar", true),
    /**
     * The two background rounding markers are not clickable, like Timestamp and Checkbox.
     */
    JBMBackgroundRoundingStart("JBMBackgroundRoundingStart", false),
    JBMBackgroundRoundingEnd("JBMBackgroundRoundingEnd", false);

    /**
     * Built once from values() at class load, so the order follows the declaration.
     */
    public static final EnumEntries<ElementKind> entries = EnumEntriesKt.enumEntries(values());
    public final String tag;
    public final boolean clickable;

    ElementKind(String tag, boolean clickable) {
        this.tag = tag;
        this.clickable = clickable;
    }

    public static EnumEntries<ElementKind> getEntries() {
        return entries;
    }

    public final boolean getClickable() {
        return this.clickable;
    }

    public final String getTag() {
        return this.tag;
    }
}
