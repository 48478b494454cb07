/*
 * Converts DeviceInfoEvent.State to and from its ordinal for Room.
 */
package nl.zenrivex.inliteapp.data.local.database.type_converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import nl.zenrivex.inliteapp.domain.model.local.DeviceInfoEvent

/**
 * Because it is a provided converter, an instance must be added to the database builder.
 */
@ProvidedTypeConverter
class DeviceInfoConnectionStateConverter {

    @TypeConverter
    fun toState(value: Int) = enumValues<DeviceInfoEvent.State>()[value]

    @TypeConverter
    fun fromState(value: DeviceInfoEvent.State) = value.ordinal

}
