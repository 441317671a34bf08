// Stand-in for the guide library's highlight of one view (a clip of a layer), which the app's
// shrunk copy of the library names com.qq.e.comm.cfg.scda.Qv. Part of the guide stand-in
// (stubs/java/aiven/guide/view). Called members only: Qv.iL() makes one, xs(view) names the view
// to leave undimmed, xs(radius) rounds the hole's corners (pixels); target() and radius() are read
// by the layer's view.
package com.qq.e.comm.cfg.scda;

import android.view.View;

public class Qv {
    private View target;
    private float radius;

    public static Qv iL() {
        return new Qv();
    }

    public Qv xs(View view) {
        this.target = view;
        return this;
    }

    public Qv xs(float cornerRadius) {
        this.radius = cornerRadius;
        return this;
    }

    public View target() {
        return target;
    }

    public float radius() {
        return radius;
    }
}
