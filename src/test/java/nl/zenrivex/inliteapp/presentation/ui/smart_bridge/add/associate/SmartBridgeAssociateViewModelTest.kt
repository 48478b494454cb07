package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.associate

import android.content.Intent
import android.view.View
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.add.SmartBridgeAddActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Adding a smart bridge when the remote gateway refuses POST /smart-bridge/authorize. */
class SmartBridgeAssociateViewModelTest : AppStartTest() {

    @Test
    fun aRefusedAuthorizeEndsTheAddOnTheErrorScreen() {
        accountOnServer("bridge-owner@example.com")
        logInThroughApp("bridge-owner@example.com")
        // A garden only this phone knows yet: the gateway has no such garden for the account.
        runBlocking { GlobalContext.get().get<SmartGardenRepository>().createOnBoarding("Back garden") }
        allowBridgeDetection()

        val add: SmartBridgeAddActivity =
            open(Intent(app, SmartBridgeAddActivity::class.java).putExtra("device_id", 0x5001))
        click(add, R.id.confirm)

        waitUntil("the error screen") { add.requireViewById<View>(R.id.layout_smart_bridge_error).isShown }
        assertFalse(add.requireViewById<View>(R.id.layout_smart_bridge_searching).isShown)
    }
}
