// Joins the shrunk kotlin.text.g_2 (a shrinker-merged class) member v: the write of a node property that
// Updater.set inlines once the value is known to have changed.
// Hosts may load kotlin.* classes outside the app's class loader (Robolectric does), so this class names no
// Compose type: it reaches the Composer interface through the composer's own class loader.
package kotlin.text;

import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {}

    /** Remember the value, then apply it to the current node with the setter. */
    public static void v(int remembered, Object composer, int value, Function2<?, ?, ?> block) {
        try {
            Class<?> type = Class.forName("androidx.compose.runtime.Composer", false, composer.getClass().getClassLoader());
            type.getMethod("updateRememberedValue", Object.class).invoke(composer, remembered);
            type.getMethod("apply", Object.class, Function2.class).invoke(composer, value, block);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
