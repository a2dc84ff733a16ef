// Stand-in for the BlurView library's RenderScript blur (eightbitlab.com.blurview), not the library.
package eightbitlab.com.blurview;

import android.content.Context;

/** The RenderScript blur choice. */
public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
