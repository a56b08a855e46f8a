package app.util.holder;

/** The helper that {@link Instances} holds; nothing calls a member of it. */
public final class Helper {
}
