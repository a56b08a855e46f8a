package app.settings.ui2;

import v4.ChannelType;

// Maps ChannelType ordinals to the case numbers used when switching on a channel type
public abstract class ChannelTypeSwitchMap {
    public static final int[] $SwitchMap$v4$ChannelType;

    static {
        int[] iArr = new int[ChannelType.values().length];
        // If a constant is missing at runtime, the error is swallowed and its slot stays 0, which
        // matches no case.
        try {
            iArr[ChannelType.TextChannel.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ChannelType.VoiceChannel.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$v4$ChannelType = iArr;
    }
}
