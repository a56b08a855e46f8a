/*
 * serializer returns EntrySerializer.INSTANCE as a KSerializer, building no new object.
 */
package app.models;

import serialization.KSerializer;

public final class EntryCompanion {

    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
