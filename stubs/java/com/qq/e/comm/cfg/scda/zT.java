// Stand-in for the guide library's layer builder, which the app's shrunk copy of the library names
// com.qq.e.comm.cfg.scda.zT (SmartGuide.xs(tag) returns one). Part of the guide stand-in
// (stubs/java/aiven/guide/view). Called members only: pR(builder) adds a highlight built when the
// layer is shown, xs(listener) sets the layer's listener, iL() shows the layer.
package com.qq.e.comm.cfg.scda;

import java.util.ArrayList;
import java.util.List;

import aiven.guide.view.SmartGuide;

public class zT {
    private final SmartGuide guide;
    private final String tag;
    private final List<SmartGuide.xs<Qv>> highlightBuilders = new ArrayList<SmartGuide.xs<Qv>>();
    private SmartGuide.pR listener;

    public zT(SmartGuide guide, String tag) {
        this.guide = guide;
        this.tag = tag;
    }

    public zT pR(SmartGuide.xs<Qv> highlightBuilder) {
        highlightBuilders.add(highlightBuilder);
        return this;
    }

    public zT xs(SmartGuide.pR layerListener) {
        this.listener = layerListener;
        return this;
    }

    /** Builds the highlights now (the views are laid out by then) and shows the layer. */
    public void iL() {
        List<Qv> highlights = new ArrayList<Qv>();
        for (SmartGuide.xs<Qv> builder : highlightBuilders) {
            Qv highlight = builder.xs();
            if (highlight != null) {
                highlights.add(highlight);
            }
        }
        guide.show(tag, highlights, listener);
    }
}
