/*
 * Stores ConnectionState.State as its ordinal and restores it by array index, so 0 maps to the
 * first constant.
 */
package nl.zenrivex.inliteapp.data.local.database.type_converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import nl.zenrivex.inliteapp.domain.model.local.ConnectionState

@ProvidedTypeConverter
class ConnectionStateConverter {

    /**
     * An unknown number throws ArrayIndexOutOfBoundsException.
     */
    @TypeConverter
    fun toState(value: Int) = enumValues<ConnectionState.State>()[value]

    @TypeConverter
    fun fromState(value: ConnectionState.State) = value.ordinal

}
