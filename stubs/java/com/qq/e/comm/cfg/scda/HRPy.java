// Stand-in for Sketch's display request builder (DisplayHelper), which the app's shrunk copy of
// the library names com.qq.e.comm.cfg.scda.HRPy. Part of the Sketch stand-in
// (stubs/java/me/panpf/sketch). Called members only: vx() lets an animated image (GIF) play, kE()
// starts the display.
package com.qq.e.comm.cfg.scda;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class HRPy {
    private final Sketch sketch;
    private final String uri;
    private final SketchImageView view;
    private boolean playAnimated;

    public HRPy(Sketch sketch, String uri, SketchImageView view) {
        this.sketch = sketch;
        this.uri = uri;
        this.view = view;
    }

    /** Show an animated image running instead of its first frame. */
    public HRPy vx() {
        playAnimated = true;
        return this;
    }

    /** Starts loading the image into the view. */
    public void kE() {
        sketch.display(uri, view, playAnimated);
    }
}
