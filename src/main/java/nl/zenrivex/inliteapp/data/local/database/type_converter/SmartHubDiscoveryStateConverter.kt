/*
 * Stores SmartHubDiscoverEvent.State by ordinal, so inserting or reordering constants remaps
 * existing rows.
 */
package nl.zenrivex.inliteapp.data.local.database.type_converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent

@ProvidedTypeConverter
class SmartHubDiscoveryStateConverter {

    /**
     * Numbers past the last constant throw.
     */
    @TypeConverter
    fun toState(value: Int) = enumValues<SmartHubDiscoverEvent.State>()[value]

    @TypeConverter
    fun fromState(value: SmartHubDiscoverEvent.State) = value.ordinal

}
