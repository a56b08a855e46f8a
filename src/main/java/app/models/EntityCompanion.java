/*
 * serializer returns EntitySerializer.INSTANCE as a KSerializer, building no new object.
 */
package app.models;

import serialization.KSerializer;

public final class EntityCompanion {

    public final KSerializer serializer() {
        return EntitySerializer.INSTANCE;
    }
}
