/*
 * Creates one Instances and one Helper eagerly at class load and exposes both as static finals.
 */
package app.util.holder;

public final class Instances {
    public static final Instances instance;
    public static final Helper helper;

    static {
        Instances aHelperHolder = new Instances();
        instance = aHelperHolder;
        helper = new Helper();
    }
}
