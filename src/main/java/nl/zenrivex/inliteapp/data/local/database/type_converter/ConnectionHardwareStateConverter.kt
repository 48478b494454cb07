/*
 * Converts ConnectionState.HardwareState to its ordinal for Room and back. Reordering the
 * constants changes what stored numbers mean.
 */
package nl.zenrivex.inliteapp.data.local.database.type_converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState

@ProvidedTypeConverter
class ConnectionHardwareStateConverter {

    /**
     * A stored number past the last constant throws.
     */
    @TypeConverter
    fun toState(value: Int) = enumValues<ConnectionState.HardwareState>()[value]

    @TypeConverter
    fun fromState(value: ConnectionState.HardwareState) = value.ordinal

}
