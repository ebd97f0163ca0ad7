/*
 * Robolectric tests of MainActivity's key routing, preview and clipboard buttons. Each test builds
 * the game from the intent IntroActivity starts when back is pressed, so MainActivity gets the
 * same launch intent it gets in the app.
 */
package com.valbezo

import android.content.ClipData
import android.content.ClipboardManager
import android.view.KeyEvent
import android.widget.TextView
import com.github.valbezo.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Property initialisers run for each test instance, so every test gets a fresh intro and game.
     */
    private val game = Robolectric.setupActivity(IntroActivity::class.java).let {
        it.onBackPressed()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(it).nextStartedActivity).setup()
    }
    private val clipboard = game.get().getSystemService(ClipboardManager::class.java)
    private fun view(id: Int) = game.get().findViewById<TextView>(id)
    private fun typed() = view(R.id.editText).text.toString()
    /**
     * Returns dispatchKeyEvent's result, which is true when the key was consumed.
     */
    private fun press(keyCode: Int) = game.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))

    @Test
    fun keysGoToTheEmulatorOnlyWhileFocusIsHeld() {
        game.windowFocusChanged(true)
        assertTrue(press(KeyEvent.KEYCODE_A))
        // The key was consumed, so it must not have reached the field.
        assertEquals("", typed())
        game.windowFocusChanged(false)
        press(KeyEvent.KEYCODE_B)
        // Without focus, the key falls through to normal dispatch and types b into the field.
        assertEquals("b", typed())
    }

    @Test
    fun typedTextShowsInPreview() {
        view(R.id.editText).text = "olá"
        assertEquals("olá", view(R.id.inputPreviewText).text.toString())
    }

    @Test
    fun copyPutsTextOnClipboard() {
        view(R.id.editText).text = "olá"
        view(R.id.copyButton).performClick()
        assertEquals("olá", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun pastePutsClipboardTextAtCursor() {
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "X"))
        // The expected Xab shows the paste landing before ab, at the cursor left at the start by
        // setting the text.
        view(R.id.editText).text = "ab"
        view(R.id.pasteButton).performClick()
        assertEquals("Xab", typed())
    }

    @Test
    fun pasteWithEmptyClipboardChangesNothing() {
        view(R.id.editText).text = "ab"
        view(R.id.pasteButton).performClick()
        assertEquals("ab", typed())
    }
}
