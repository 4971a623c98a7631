/*
 * Starts the replacement server inside the test and stops it in finally, so it stops even when an
 * assertion fails. While the server is up, the album page and the channel come back. Once it is
 * gone, getChannel and getMetadatas2 must return null instead of throwing.
 */
package io.legado.app.network

import app.network.XimalayaClient
import io.legado.app.ReplacementServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XimalayaClientTest {

    @Test
    fun albumsAreFilteredByMetadataAndAFailedCallGivesNoChannel() = runBlocking {
        ReplacementServer.start()
        try {
            val page = XimalayaClient.createApi().getAlbumsByMetadataPaged("hot", "10:12,", "559", 1, 20)
            assertEquals(listOf("宫灯 有声版", "城南花事 有声版"), page.albums!!.list!!.map { it.title })
            assertEquals("有声书", XimalayaClient.getChannel()!!.title)
        } finally {
            ReplacementServer.stop()
        }
        // the server is gone: the call fails and the callers get null
        assertNull(XimalayaClient.getChannel())
        assertNull(XimalayaClient.getMetadatas2())
    }
}
