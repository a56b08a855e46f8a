/*
 * Declares no methods of its own and only adds Cloneable.
 */
package app.net;

public interface Call extends Cloneable {
}
