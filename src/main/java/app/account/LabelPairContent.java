/*
 * Draws a stacked label for a Compose call site: an optional title with a channel name under it,
 * then an optional subtitle with a fixed string resource under it. One Function2 object covers two
 * layouts, and classId picks one. The caller supplies the Composer and change flags. If nothing
 * changed and the composer is skipping, it returns at once. Either way the result is
 * Unit.INSTANCE.
 */
package app.account;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import a0.Composer;
import a0.ComposerImpl;
import app.ui.composer.MessageInputUtils;
import layout.Spacer;
import m0.ModifierCompanion;
import n6.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v4.ChannelEntry;

/**
 * Built with its strings and entry up front; invoke takes only the Composer and an Integer of
 * change flags.
 */
public final class LabelPairContent implements Function2 {
    /**
     * 0 picks the compact layout with a 4-unit spacer; any other value picks the layout with
     * Typography.c and an 8-unit spacer.
     */
    public final int classId;
    public final String title;
    public final ChannelEntry item;
    public final String subtitle;

    /**
     * title, item and subtitle may each be null; invoke checks each one before drawing.
     */
    public LabelPairContent(String title, ChannelEntry item, String subtitle, int classId) {
        this.classId = classId;
        this.title = title;
        this.item = item;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // A masked value of 2 means no parameter changed; together with getSkipping it
                // lets the composer reuse the prior output and stop at the group end.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                // U is called with a fixed key before the title block, and end(false) after it
                // closes that block, so both calls must stay paired on every path.
                composerImpl2.U(-667853611);
                String str = this.title;
                ChannelEntry channelEntry = this.item;
                // The title pair is drawn only if title is non-null, item is non-null and
                // item.name is non-null; if any is null the block stays empty and no spacer is
                // added.
                if (str != null && (channelEntry == null ? null : channelEntry.name) != null) {
                    String str2 = channelEntry.name;
                    // Passes MessageInputUtils.packInt(14) in the fontSize slot, with 3072 as the
                    // changed flag and 131062 as the defaults mask.
                    TextKt.Text(str, null, 0L, MessageInputUtils.packInt(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 3072, 0, 131062);
                    // The name uses softWrap false and maxLines 1, with style Typography.n from
                    // LocalTypography.
                    TextKt.Text(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((Typography) composerImpl2.consume(TypographyKt.LocalTypography)).n, composerImpl2, 0, 3120, 55294);
                    // Adds a 4-unit gap after the title and name, built from the default modifier
                    // by c_2.f.
                    Spacer.emit(composerImpl2, androidx.compose.foundation.layout.c_2.f(ModifierCompanion.defaultModifier, 4));
                }
                composerImpl2.end(false);
                String str3 = this.subtitle;
                // The subtitle does not depend on the title; a null subtitle skips both of its
                // Text calls.
                if (str3 != null) {
                    TextKt.Text(str3, null, 0L, MessageInputUtils.packInt(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 3072, 0, 131062);
                    // Under the subtitle, the text of resource 2131952542 is drawn in
                    // Typography.n.
                    TextKt.Text(StringResources.stringResource(composerImpl2, 2131952542), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl2.consume(TypographyKt.LocalTypography)).n, composerImpl2, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip rule as case 0.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.U(-667820126);
                String str4 = this.title;
                ChannelEntry channelEntry2 = this.item;
                // Same three null checks as case 0, so channelEntry2.name can be read directly
                // below.
                if (str4 != null && (channelEntry2 == null ? null : channelEntry2.name) != null) {
                    // Unlike case 0, the title uses the default font size and takes style
                    // Typography.c.
                    TextKt.Text(str4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl4.consume(TypographyKt.LocalTypography)).c, composerImpl4, 0, 0, 65534);
                    TextKt.Text(channelEntry2.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl4.consume(TypographyKt.LocalTypography)).n, composerImpl4, 0, 0, 65534);
                    // This layout leaves an 8-unit gap instead of 4.
                    Spacer.emit(composerImpl4, androidx.compose.foundation.layout.c_2.f(ModifierCompanion.defaultModifier, 8));
                }
                composerImpl4.end(false);
                String str5 = this.subtitle;
                if (str5 != null) {
                    // The subtitle uses Typography.c here; the resource line below it matches case
                    // 0.
                    TextKt.Text(str5, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl4.consume(TypographyKt.LocalTypography)).c, composerImpl4, 0, 0, 65534);
                    TextKt.Text(StringResources.stringResource(composerImpl4, 2131952542), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl4.consume(TypographyKt.LocalTypography)).n, composerImpl4, 0, 0, 65534);
                }
                return Unit.INSTANCE;
        }
    }
}
