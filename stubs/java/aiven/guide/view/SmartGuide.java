// Stand-in for the guide library aiven.guide.view.SmartGuide, in the shrunk form the app calls it
// (its layer and highlight types are scda.zT and scda.Qv). Called members only:
//   SmartGuide.xs(activity)  a guide over that activity
//   xs(color)                the colour of the dimming layer
//   xs(tag)                  a new layer (zT): pR(builder of a Qv highlight), xs(listener), iL() shows it
//   pR()                     closes the guide
//   SmartGuide.xs<T>         builds a highlight when the layer is shown
//   SmartGuide.pR            the listener of a layer
// A shown layer is a GuidView laid over the whole window: it dims everything except the
// highlighted views and reports taps and the Back key to the layer's listener.
package aiven.guide.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.cfg.scda.Qv;
import com.qq.e.comm.cfg.scda.zT;

import java.util.List;

import aiven.guide.view.layer.GuidView;

public class SmartGuide {

    private final Activity activity;
    private int maskColor = 0xB3000000;
    private GuidView shownLayer;
    private pR shownListener;

    private SmartGuide(Activity activity) {
        this.activity = activity;
    }

    /** A guide over the given activity's window. */
    public static SmartGuide xs(Activity activity) {
        return new SmartGuide(activity);
    }

    /** Sets the ARGB colour that dims the window around the highlights. */
    public SmartGuide xs(int color) {
        this.maskColor = color;
        return this;
    }

    /** Starts a new layer; the tag comes back in its listener's calls. */
    public zT xs(String tag) {
        return new zT(this, tag);
    }

    /** Closes the guide: the shown layer goes and its listener's xs() is called. */
    public void pR() {
        GuidView layer = shownLayer;
        pR listener = shownListener;
        if (layer == null) {
            return;
        }
        shownLayer = null;
        shownListener = null;
        if (layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        if (listener != null) {
            listener.xs();
        }
    }

    /**
     * Shows a layer in place of the one shown before (used by zT.iL()).
     *
     * @param highlights the views left undimmed
     */
    public void show(String tag, List<Qv> highlights, pR listener) {
        if (activity.isFinishing()) {
            return;
        }
        if (shownLayer != null && shownLayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownLayer.getParent()).removeView(shownLayer);
        }
        GuidView layer = new GuidView(activity, this, tag, maskColor, highlights, listener);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shownLayer = layer;
        shownListener = listener;
        layer.requestFocus();
    }

    /** Builds a highlight (or any part of a layer) at the moment the layer is shown. */
    public interface xs<T> {
        T xs();
    }

    /** Listener of a layer. */
    public abstract static class pR {
        /** A tap on a highlighted view. */
        public abstract void pR(SmartGuide smartGuide, GuidView guidView, String tag);

        /** A tap on the dimmed part of the layer. */
        public abstract void xs(SmartGuide smartGuide, GuidView guidView, String tag);

        /**
         * The Back key while the layer is shown.
         *
         * @return true to keep the key (the guide stays); false closes the guide
         */
        public boolean xs(SmartGuide smartGuide) {
            return false;
        }

        /** The guide was closed. */
        public void xs() {
        }
    }
}
