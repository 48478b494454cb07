/*
 * Keeps one GardenRoutineManager per garden id, creating it on first lookup and returning the same
 * instance afterwards.
 */
package nl.zenrivex.inliteapp.data.manager

private const val OUTLET_REMOVED = -128

object RoutineManager {

    private val routineManagers = mutableMapOf<String, GardenRoutineManager>()

    fun getBy(gardenId: String): GardenRoutineManager {
        return routineManagers[gardenId] ?: GardenRoutineManager().also {
            routineManagers[gardenId] = it
        }
    }
}
