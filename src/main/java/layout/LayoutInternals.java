// Reaches foundation-layout members that Kotlin sees as internal (published for inlining): the Box and Column
// measure policies and RowScopeInstance.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class LayoutInternals {
    /**
     * Holds only static members; the private constructor keeps it from being instantiated.
     */
    private LayoutInternals() {}

    /**
     * BoxLayouts and ScaffoldSurface call this for a Box policy matching this alignment and
     * min-constraint flag.
     */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Package-private, so its callers are in package layout, such as ColumnLayouts; the composer
     * and changed bits pass through as given.
     */
    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Returns the library's single BoxScope object, the same one on every call.
     */
    public static androidx.compose.foundation.layout.BoxScope boxScope() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    public static androidx.compose.foundation.layout.ColumnScope columnScope() {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
    }

    /**
     * Package-private; RowScopeInstance.weight uses this scope to call RowScope's weight
     * extension.
     */
    static RowScope rowScope() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    }
}
