/*
 * serializer returns ItemSerializer.INSTANCE as a KSerializer, building no new object.
 */
package app.models;

import serialization.KSerializer;

public final class ItemCompanion {

    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
