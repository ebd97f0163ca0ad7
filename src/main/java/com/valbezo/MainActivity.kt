/*
 * Runs the game screen: a text field mirrored into a preview label, copy and paste buttons on the
 * system clipboard, and key and focus events offered to EmulatorKeyboard before the usual
 * handling.
 */
package com.valbezo

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.github.valbezo.R

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val editText = findViewById<EditText>(R.id.editText)
        val preview = findViewById<TextView>(R.id.inputPreviewText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Copies the whole text after every edit, so the preview matches the field even when
            // text is set in code.
            override fun afterTextChanged(s: Editable) { preview.text = s.toString() }
        })
        findViewById<TextView>(R.id.copyButton).setOnClickListener {
            getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("text", editText.text.toString()))
        }
        findViewById<TextView>(R.id.pasteButton).setOnClickListener {
            // Uses the field's own paste action, so clipboard text goes in at the cursor.
            editText.onTextContextMenuItem(android.R.id.paste)
        }
    }

    /**
     * EmulatorKeyboard sees each key first; only when it returns false does the event reach the
     * views, so a consumed key never types into the field.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        EmulatorKeyboard.dispatch(event) || super.dispatchKeyEvent(event)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        EmulatorKeyboard.focus(hasFocus)
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance callback.
         */
        init {
            System.loadLibrary("emulator")
        }
    }
}
