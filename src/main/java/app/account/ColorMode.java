/*
 * Lists the three ways a color can be chosen; entries exposes them in declaration order, Sliders
 * first and Hex last.
 */
package app.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorMode {
    Sliders,
    Palette,
    Hex;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ColorMode> getEntries() {
        return entries;
    }
}
