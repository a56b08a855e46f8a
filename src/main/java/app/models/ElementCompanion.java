/*
 * serializer returns ElementSerializer.INSTANCE as a KSerializer, building no new object.
 */
package app.models;

import serialization.KSerializer;

public final class ElementCompanion {

    public final KSerializer serializer() {
        return ElementSerializer.INSTANCE;
    }
}
