/*
 * Wraps each ComposableContent body in a Modifier once, during static initialization, and pairs
 * each with a fixed integer key and a false flag. Callers read these static fields instead of
 * building new wrappers, so the same instances are reused.
 */
package app.settings.ui;

import composables.Modifier;

public abstract class ComposableSingletons {
    /**
     * Each field wraps the ComposableContent instance of the matching name, for example
     * noticeLambda holds noticeContent with id 0.
     */
    public static final Modifier defaultLambda;
    public static final Modifier emptyStateIconLambda;
    public static final Modifier emptyStateLambda;
    public static final Modifier iconNoticeLambda;
    public static final Modifier noticeLambda;

    static {
        ComposableContent noticeContent = ComposableContent.noticeContent;
        noticeLambda = new Modifier(-1494327738, noticeContent, false);
        ComposableContent iconNoticeContent = ComposableContent.iconNoticeContent;
        iconNoticeLambda = new Modifier(343955705, iconNoticeContent, false);
        ComposableContent emptyStateContent = ComposableContent.emptyStateContent;
        emptyStateLambda = new Modifier(-1126175760, emptyStateContent, false);
        ComposableContent emptyStateIconContent = ComposableContent.emptyStateIconContent;
        emptyStateIconLambda = new Modifier(1932305177, emptyStateIconContent, false);
        ComposableContent defaultContent = ComposableContent.defaultContent;
        defaultLambda = new Modifier(-117559312, defaultContent, false);
    }
}
