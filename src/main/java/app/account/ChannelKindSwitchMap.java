/*
 * Builds, once at class load, a table from each ChannelKind ordinal to a case number: TextChannel
 * 1, VoiceChannel 2, Group 3, and 0 for any other constant.
 */
package app.account;

import v4.ChannelKind;

public abstract class ChannelKindSwitchMap {
    public static final int[] $SwitchMap$v4$ChannelKind;

    static {
        int[] iArr = new int[ChannelKind.values().length];
        // If the running enum lacks a constant, NoSuchFieldError is caught, so that slot stays 0
        // and the class still loads.
        try {
            iArr[ChannelKind.TextChannel.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChannelKind.VoiceChannel.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ChannelKind.Group.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$v4$ChannelKind = iArr;
    }
}
