// Stand-in for the BlurView library's RenderScript blur (eightbitlab.com.blurview), not the library.
package eightbitlab.com.blurview;

import android.content.Context;

/** The RenderScript blur choice; it holds the context it would run in. */
public class RenderScriptBlur implements BlurAlgorithm {

    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
