/*
 * Robolectric tests of the intro sequence: a still image first, then a video with a skip button
 * after four seconds, and a single launch of MainActivity however the intro ends. Helpers find
 * views by position, so index 0 is the image and later the VideoView, and index 1 is the skip
 * button. The main looper is advanced by hand to get past the image delay.
 */
package com.valbezo

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.VideoView
import com.github.valbezo.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private fun start() = Robolectric.setupActivity(IntroActivity::class.java)
    /**
     * Relies on layout order rather than ids: the content root's first child is a ViewGroup whose
     * children change as the intro moves on.
     */
    private fun IntroActivity.view(index: Int) =
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(index)
    private fun IntroActivity.video() = shadowOf(view(0) as VideoView)
    private fun waitFourSeconds() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    /**
     * Reading nextStartedActivity consumes that launch, so a later check sees only newer launches.
     */
    private fun IntroActivity.openedGame() =
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)

    @Test
    fun showsImageThenVideoThenOpensGameOnCompletion() {
        val intro = start()
        assertEquals(R.drawable.startgameintro, shadowOf((intro.view(0) as ImageView).drawable).createdFromResId)
        waitFourSeconds()
        assertEquals("android.resource://com.github.valbezo/${R.raw.intro1}", intro.video().videoURIString)
        assertTrue((intro.view(0) as VideoView).isPlaying)
        assertEquals("Pular animação", (intro.view(1) as Button).text)
        intro.video().onCompletionListener.onCompletion(null)
        intro.openedGame()
        assertTrue(intro.isFinishing)
    }

    @Test
    fun eachExitOpensTheGameOnce() {
        val exits = listOf<IntroActivity.() -> Unit>(
            { video().onErrorListener.onError(null, 1, 0) },
            { view(1).performClick() },
            { onBackPressed() },
        )
        for (exit in exits) {
            val intro = start()
            waitFourSeconds()
            intro.exit()
            // After one exit, every exit is fired, including the same one again; exactly one
            // launch must result in total.
            exits.forEach { intro.it() }
            intro.openedGame()
            assertNull(shadowOf(intro).nextStartedActivity)
        }
    }

    @Test
    fun backDuringImageOpensGameAndNoVideoFollows() {
        val intro = start()
        // Back is pressed before the delay has run, so the pending switch to video must not take
        // effect.
        intro.onBackPressed()
        waitFourSeconds()
        intro.openedGame()
        assertTrue(intro.view(0) is ImageView)
    }
}
