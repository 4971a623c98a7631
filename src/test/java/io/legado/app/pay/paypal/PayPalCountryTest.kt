/*
 * Loads the country lookup through the replacement server, started for the class, then expects the
 * currency resolved from it to be JPY. runBlocking ends the load before resolveCurrencyCode runs.
 */
package io.legado.app.pay.paypal

import io.legado.app.ReplacementServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayPalCountryTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun theCurrencyFollowsTheCountryTheServerLooksUp() {
        runBlocking { PayPalCountry.loadApiDb() }
        // the server places 127.0.0.1 in JP
        assertEquals("JPY", PayPalCountry.resolveCurrencyCode())
    }
}
