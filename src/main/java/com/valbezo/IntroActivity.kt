/*
 * Shows a full-screen opening image, then plays a bundled intro video with a skip button, and
 * finally starts MainActivity and closes itself. A delayed runnable on the main-thread handler
 * switches from the image to the video. Video completion, a playback error, the skip button and
 * the back key all lead to openGame. The finished flag makes openGame act once and, with
 * videoStarted, decides whether onResume restarts playback.
 */
package com.valbezo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import com.github.valbezo.R

class IntroActivity : Activity() {
    private val handler = Handler(Looper.getMainLooper())
    private var video: VideoView? = null
    /**
     * Set only by openGame; afterwards the delayed switch to video and resuming playback are both
     * skipped.
     */
    private var finished = false
    /**
     * Stays false while the image is shown, so onResume does not start a video that has not been
     * set up yet.
     */
    private var videoStarted = false

    private val showVideo = Runnable {
        if (!finished) showVideoIntro()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        showOpeningImage()
    }

    private fun showOpeningImage() {
        val root = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        val image = ImageView(this).apply {
            setImageResource(R.drawable.startgameintro)
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = getString(R.string.intro_image_description)
        }
        root.addView(image, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        setContentView(root)
        // After 4_000 ms showVideo runs on the main thread, unless openGame or onDestroy has
        // removed it first.
        handler.postDelayed(showVideo, OPENING_IMAGE_DURATION_MS)
    }

    private fun showVideoIntro() {
        videoStarted = true
        val root = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        video = VideoView(this).apply {
            setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.intro1}"))
            setOnCompletionListener { openGame() }
            setOnErrorListener { _, _, _ ->
                openGame()
                // Returning true marks the error as handled, so the completion listener does not
                // also fire.
                true
            }
            root.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
        }
        root.addView(Button(this).apply {
            text = "Pular animação"
            textSize = 16f
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(210, 85, 8, 15))
            setOnClickListener { openGame() }
        }, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        ).apply { bottomMargin = 32 })
        setContentView(root)
        video?.start()
    }

    override fun onResume() {
        super.onResume()
        val currentVideo = video
        // Restarts playback that onPause stopped, but only once the video screen exists and the
        // game has not been opened.
        if (!finished && videoStarted && currentVideo != null && !currentVideo.isPlaying) {
            currentVideo.start()
        }
    }

    override fun onPause() {
        video?.takeIf { it.isPlaying }?.pause()
        super.onPause()
    }

    override fun onBackPressed() {
        // Back skips the intro and goes to the game rather than leaving, since super is not
        // called.
        openGame()
    }

    private fun openGame() {
        // Completion, error, skip and back can each arrive; this guard keeps MainActivity from
        // being started twice.
        if (finished) return
        finished = true
        handler.removeCallbacks(showVideo)
        video?.stopPlayback()
        video?.suspend()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Removes the pending switch if the activity is destroyed while the image is still up.
        handler.removeCallbacks(showVideo)
        video?.stopPlayback()
        super.onDestroy()
    }

    companion object {
        private const val OPENING_IMAGE_DURATION_MS = 4_000L
    }
}
