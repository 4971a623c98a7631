/*
 * Loads TingFragment and an XMLYFragment for channel 6 side by side in MainActivity and checks the
 * sections each builds from the ReplacementServer's data. sections reads the items of the recycler
 * view's LoadDelegationAdapter, keeps only CategoryCellItem entries and maps each section name to
 * its book names. The test polls until the first fragment has at least two sections and the
 * channel fragment has one, then compares both maps exactly.
 */
package io.legado.app.ui.main.ting

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TingFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    private fun sections(fragment: Fragment): Map<String, List<String>> {
        val items = (fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as LoadDelegationAdapter).items
        // associate keeps the last cell when two share a name. A null book list becomes an empty
        // one.
        return items.filterIsInstance<CategoryCellItem>().associate { cell -> cell.name to cell.books.orEmpty().map { it.name } }
    }

    @Test
    fun theAudioPagesShowTheServersAlbumsBySection() {
        // Fixes shared AppConfig state that other tests change, so the run starts from a known
        // preference.
        AppConfig.genderPreference = 1
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ting = TingFragment()
        val channel = XMLYFragment().apply { arguments = bundleOf("bookChannel" to "6") }
        main.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ting).add(android.R.id.content, channel).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        // On timeout the loop simply ends, and the exact-map asserts then report whatever had
        // loaded.
        while ((sections(ting).size < 2 || sections(channel).isEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(mapOf("玄幻" to listOf("山河旧梦 有声版"), "都市" to listOf("长街剑影 评书")), sections(ting))
        assertEquals(mapOf("睡前故事" to listOf("睡前故事")), sections(channel))
    }
}
