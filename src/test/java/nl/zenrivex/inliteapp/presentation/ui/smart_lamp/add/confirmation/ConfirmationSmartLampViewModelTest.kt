/*
 * Checks how ConfirmationSmartLampViewModel sorts lamps into NOT_FOUND and NEW. The local device
 * store for garden-1 gets lamps 0x0202 and 0x0203, and originalSmartLamps holds 0x0201 and 0x0202
 * before smartLamps is observed. The main looper is idled in a loop until a list is emitted or 30
 * seconds pass. The last list must map 0x0201 to NOT_FOUND and 0x0203 to NEW. Lamp 0x0202, present
 * both before and now, must be left out.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.local.LocalDatabaseDeviceInfoEventDataSource
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartLamp
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampSearchState
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The teach-in result: the garden's lamps compared with the lamps it had before (originalSmartLamps). */
@RunWith(RobolectricTestRunner::class)
class ConfirmationSmartLampViewModelTest {

    @After
    fun tearDown() {
        // Stops the Koin context after each test so that the next test can start a fresh one.
        stopKoin()
    }

    /** A lamp info reply: product id 22 (a lamp), no light groups, no name. */
    private fun lampData() = ByteArray(18).also { it[4] = 22 }

    @Test
    fun lampsGoneFromTheGardenAreRemovedAndLampsNotKnownBeforeAreNew() {
        val koin = GlobalContext.get()
        // Room refuses the main thread.
        runBlocking(Dispatchers.IO) {
            koin.get<SmartGardenRepository>().switchGarden("garden-1")
            val devices = koin.get<LocalDatabaseDeviceInfoEventDataSource>()
            devices.save("garden-1", 0x0202, lampData())
            devices.save("garden-1", 0x0203, lampData())
        }
        val viewModel = koin.get<ConfirmationSmartLampViewModel>()
        viewModel.originalSmartLamps = listOf(SmartLamp(0x0201, null, lampData()), SmartLamp(0x0202, null, lampData()))
        val emitted = mutableListOf<List<SmartLampUiModel>>()
        viewModel.smartLamps.observeForever { emitted.add(it) }

        val end = System.currentTimeMillis() + 30_000
        while (emitted.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no lamp list emitted" }
            // Robolectric's paused main looper runs posted work only when idled; the short sleep
            // gives the background database work time to post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(
            mapOf(0x0201 to SmartLampSearchState.NOT_FOUND, 0x0203 to SmartLampSearchState.NEW),
            emitted.last().associate { it.smartLampId to it.searchState }
        )
    }
}
