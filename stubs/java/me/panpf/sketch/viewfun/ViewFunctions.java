// Stand-in for Sketch's set of view functions of a FunctionCallbackView (what getFunctions()
// returns). Called members only: the two click functions the click router asks, under the field
// names the app's copy of that router uses (uA: retry a failed display, Hr: play an animated image).
package me.panpf.sketch.viewfun;

public class ViewFunctions {
    public final ClickRetryFunction uA;
    public final ClickPlayGifFunction Hr;

    public ViewFunctions(FunctionCallbackView view) {
        uA = new ClickRetryFunction(view);
        Hr = new ClickPlayGifFunction(view);
    }
}
