/*
 * Checks the association retry timing of SmartHubAssociateViewModel with Rx computation time moved
 * onto a TestScheduler. Before each test the computation scheduler handler returns the test clock.
 * After it, the view model store is cleared, the plugins are reset and the garden is uninstalled,
 * in that order. The test connects the app to a garden and logs the clock's second at each
 * Connecting and Error state. It then steps the clock one second at a time for 200 seconds.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub.add.associate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import standins.devices.StandInGarden

/**
 * Associating a hub that never answers: the request is sent again every 20 seconds, and after two
 * minutes the add ends in Error. Rx time runs on a test clock.
 */
class SmartHubAssociateViewModelTest : AppStartTest() {

    /**
     * This clock only moves when advanceTimeBy is called, so every Rx timer on the computation
     * scheduler fires at exact whole seconds.
     */
    private val clock = TestScheduler()
    private val store = ViewModelStore()
    /**
     * Nullable so that realClock skips the uninstall when install never ran.
     */
    private var garden: StandInGarden? = null

    @Before
    fun testClock() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun realClock() {
        // Clearing the store ends the view model before the Rx plugins are reset.
        store.clear()
        RxJavaPlugins.reset()
        garden?.uninstall()
    }

    /**
     * The provider asks the factory only once per store. The factory hands back the Koin-built
     * view model, so it has the app's dependencies while its lifetime is tied to store.
     */
    @Suppress("UNCHECKED_CAST")
    private fun viewModel() = ViewModelProvider(store, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) = GlobalContext.get().get<SmartHubAssociateViewModel>() as T
    })[SmartHubAssociateViewModel::class.java]

    @Test
    fun retriesEveryTwentySecondsThenGivesUpWithErrorAfterTwoMinutes() {
        garden = StandInGarden.install(app)
        runBlocking { GlobalContext.get().get<SmartGardenRepository>().createOnBoarding("Back garden") }
        app.meshServiceHelper.startBluetoothListener()
        waitUntil("the connection to the garden") { garden!!.isConnected && app.meshServiceHelper.isConnected }

        val associate = viewModel()
        val attempts = mutableListOf<Long>()
        val errors = mutableListOf<Long>()
        associate.viewState.observeForever { state ->
            when (state) {
                SmartHubAssociateState.Connecting -> attempts += clock.now(TimeUnit.SECONDS)
                SmartHubAssociateState.Error -> errors += clock.now(TimeUnit.SECONDS)
                else -> Unit
            }
        }
        // LiveData replays a value it already holds on registration, so any earlier Connecting is
        // dropped and only attempts caused by associate remain.
        attempts.clear()

        // No device of the garden has this id, so no association is ever reported.
        associate.associate(0x7ABC)
        // waitUntil { true } lets pending work run before each second is added. 200 seconds passes
        // the two-minute limit with room to spare.
        repeat(200) {
            waitUntil { true }
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
        }
        waitUntil { true }

        // Six attempts at 20-second steps, none at 120 or later; at 120 a single Error comes
        // instead.
        assertEquals(listOf(0L, 20L, 40L, 60L, 80L, 100L), attempts)
        assertEquals(listOf(120L), errors)
    }
}
