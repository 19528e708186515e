// Stand-in for the device's GPU: Robolectric has no EGL, so libGDX's OpenGL ES 2.0 check answers yes.
package com.veltarix.shootinggame;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * Robolectric calls this in place of AndroidGraphics.checkGL20 in tests that register the
     * shadow, so AndroidGraphics can go on to build its view.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
