/*
 * Robolectric test that text assigned to the view is converted into the script chosen in the
 * shared LanguageConfig, from simplified to traditional Chinese and back.
 */
package io.legado.app.ui.widget.text

import appcontext.AppContextHolder
import language.LanguageConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageTextViewTest {

    @Test
    fun textFollowsTheChosenScript() {
        val context = RuntimeEnvironment.getApplication()
        AppContextHolder.context = context
        val view = LanguageTextView(context)

        // The setting is global and takes effect on the next assignment, so each switch comes
        // before the text is set.
        LanguageConfig.setTraditionalChinese(true)
        view.text = "这本书的历史与发展"
        assertEquals("這本書的歷史與發展", view.text.toString())

        LanguageConfig.setTraditionalChinese(false)
        view.text = "這本書的歷史與發展"
        assertEquals("这本书的历史与发展", view.text.toString())
    }
}
