/*
 * serializer returns RecordSerializer.INSTANCE as a KSerializer, building no new object.
 */
package app.models;

import serialization.KSerializer;

public final class RecordCompanion {

    public final KSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
