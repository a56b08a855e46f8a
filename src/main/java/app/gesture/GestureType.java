/*
 * Three gesture modes, returned by getEntries as one shared EnumEntries list in declaration order.
 */
package app.gesture;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GestureType
{
    None,
    SwipeFromEnd,
    DoubleTap;

    public static final EnumEntries allModes = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GestureType> getEntries() {
        return allModes;
    }
}
