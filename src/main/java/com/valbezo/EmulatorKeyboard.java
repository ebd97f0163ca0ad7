package com.valbezo;

import android.view.KeyEvent;

/**
 * Native methods bind by class and method name; renaming breaks linking.
 */
public final class EmulatorKeyboard {
    /**
     * Forwards an Android KeyEvent to native code.
     */
    public static native boolean dispatch(KeyEvent event);

    /**
     * Tells native code whether input focus is held.
     */
    public static native void focus(boolean hasFocus);
}
