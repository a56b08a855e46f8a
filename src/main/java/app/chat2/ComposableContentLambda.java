/*
 * Composable body with eleven branches, chosen by the variant fixed at construction. Each call
 * checks the change flags and, unless the composer lets it skip, emits one element. Variants 1, 3,
 * 5 and 8 pass a string resource to y6_2.b. Variants 2, 4, 6 and 7 load a drawable through
 * m9.j_2.O and pass it to P1_2.a. Variants 0 and 9, and every other value, pass a value to P1_2.b.
 * Every user of a variant shares its static instance.
 */
package app.chat2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorSchemes;
import androidx.compose.material3.P1_2;
import androidx.compose.material3.y6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;

import chat.revolt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {

    /**
     * Any int is accepted. Values 0 to 9 select their own branch, and every other value falls to
     * the default branch.
     */
    public ComposableContentLambda(int i) {
        this.variant = i;
    }

    /**
     * Read on each invoke and never changed after construction, so one instance always draws the
     * same element.
     */
    public final int variant;
    /**
     * Each of these eleven shared instances, variant0 to variant10, is wrapped by a
     * ComposableLambdaCache field, so those fields all reuse them.
     */
    public static final ComposableContentLambda variant0 = new ComposableContentLambda(0);
    public static final ComposableContentLambda variant1 = new ComposableContentLambda(1);
    public static final ComposableContentLambda variant2 = new ComposableContentLambda(2);
    public static final ComposableContentLambda variant3 = new ComposableContentLambda(3);
    public static final ComposableContentLambda variant4 = new ComposableContentLambda(4);
    public static final ComposableContentLambda variant5 = new ComposableContentLambda(5);
    public static final ComposableContentLambda variant6 = new ComposableContentLambda(6);
    public static final ComposableContentLambda variant7 = new ComposableContentLambda(7);
    public static final ComposableContentLambda variant8 = new ComposableContentLambda(8);
    public static final ComposableContentLambda variant9 = new ComposableContentLambda(9);
    public static final ComposableContentLambda variant10 = new ComposableContentLambda(10);

    /**
     * The second argument carries change flags. In every branch, when flags & 11 equals 2 and the
     * composer reports skipping, the group is skipped and nothing is emitted. For example, flags 2
     * can skip, while flags 10 give 10 & 11 = 10 and always redraw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Used only as the last argument in the default branch, where it is always 0.
        int i = 0;
        switch (this.variant) {
            case 0:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Passes the edittext_timer string as the description next to the value from
                // D0.c_2.H().
                P1_2.b(D0.c_2.H(), n6.l.M(composer, R.string.edittext_timer), null, 0L, composer, 0, 12);
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Text branches 1, 3, 5 and 8 differ only in the string resource: delete, copy,
                // edit and forward. All other arguments are the same defaults.
                y6_2.b(n6.l.M(composer, R.string.delete), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Drawable branches 2, 4 and 6 pass null as the second argument and share the same
                // flag value.
                P1_2.a(m9.j_2.O(composer, R.drawable.ic_lucide_image_upscale_1), null, null, 0L, composer, 56, 12);
                return Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                y6_2.b(n6.l.M(composer, R.string.copy), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 4:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                P1_2.a(m9.j_2.O(composer, R.drawable.baseline_content_copy_24), null, null, 0L, composer, 56, 12);
                return Unit.INSTANCE;
            case 5:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                y6_2.b(n6.l.M(composer, R.string.edit), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 6:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                P1_2.a(m9.j_2.O(composer, R.drawable.reply_icon), null, null, 0L, composer, 56, 12);
                return Unit.INSTANCE;
            case 7:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The only drawable branch that passes a localized string, play_selected_music,
                // and a different flag value.
                P1_2.a(m9.j_2.O(composer, R.drawable.ic_lucide_play), n6.l.M(composer, R.string.play_selected_music), null, 0L, composer, 8, 12);
                return Unit.INSTANCE;
            case 8:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                y6_2.b(n6.l.M(composer, R.string.forward), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            case 9:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Passes the value from ha.k.J() with no string, unlike branch 0 and the default
                // branch.
                P1_2.b(ha.k.J(), null, null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            // Reached by variant 10 and by any value outside 0 to 9.
            default:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ImageVector icon = com.bumptech.glide.d_2.y();
                String contentDescription = n6.l.M(composer, R.string.forward2);
                Composer impl = (Composer) composer;
                ProvidableCompositionLocal compositionLocal = ColorSchemeKt.getLocalColorScheme();
                // The onSurface color is read from the current color scheme during composition, so
                // it follows the scheme supplied to this composer.
                long onSurfaceColor = ColorSchemes.onSurface((ColorScheme) impl.consume(compositionLocal));
                // Unlike the other P1_2.b branches, this one supplies a modifier, a color and the
                // forward2 description.
                P1_2.b(icon, contentDescription, o.d1_2.f(m0.o_2.c, 0.8f), onSurfaceColor, composer, 384, i);
                return Unit.INSTANCE;
        }
    }
}
