// Stand-in for GrowingIO's com.growingio.android.sdk.autoburry.VdsAgent, the auto-tracking agent
// whose hooks the GrowingIO build plugin writes after clicks, fragment transactions, dialog/toast
// shows and the like. Called members only. Each hook runs after the real call has happened (the
// app code makes it itself), so a hook only records: it writes one line per event to the log under
// the tag "GrowingIO" (Robolectric's ShadowLog shows them). Nothing is sent anywhere.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

public class VdsAgent {

    private static final String TAG = "GrowingIO";

    private VdsAgent() {
    }

    // ---- clicks -------------------------------------------------------------------------------

    public static void onClick(Object listener, View view) {
        track("click", nameOf(listener) + " " + describe(view));
    }

    public static void lambdaOnClick(View view) {
        track("click", describe(view));
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
        track("check", nameOf(listener) + " " + describe(button) + " checked=" + isChecked);
    }

    // ---- views --------------------------------------------------------------------------------

    public static void onSetViewVisibility(View view, int visibility) {
        track("visibility", describe(view) + " -> " + visibilityName(visibility));
    }

    public static void loadUrl(View webView, String url) {
        track("webview", describe(webView) + " load " + url);
    }

    public static void showDialog(Dialog dialog) {
        track("dialog", nameOf(dialog) + " showing=" + (dialog != null && dialog.isShowing()));
    }

    public static void showToast(Toast toast) {
        track("toast", toast == null ? "null" : "duration=" + toast.getDuration());
    }

    // ---- components ---------------------------------------------------------------------------

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        track("broadcast", nameOf(receiver) + " " + actionOf(intent));
    }

    public static void onNewIntent(Object activity, Intent intent) {
        track("newIntent", nameOf(activity) + " " + actionOf(intent));
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
        track("serviceStart", nameOf(service) + " " + actionOf(intent) + " flags=" + flags + " startId=" + startId);
    }

    public static void onPendingIntentGetBroadcastBefore(Context context, int requestCode, Intent intent, int flags) {
        track("pendingIntent", "getBroadcast before " + requestCode + " " + actionOf(intent) + " flags=" + flags);
    }

    public static void onPendingIntentGetBroadcastAfter(Context context, int requestCode, Intent intent, int flags,
                                                        PendingIntent result) {
        track("pendingIntent", "getBroadcast " + requestCode + " " + actionOf(intent) + " -> " + (result != null));
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
        track("pendingIntent", "getActivity before " + requestCode + " " + actionOf(intent) + " flags=" + flags);
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags,
                                                            PendingIntent result) {
        track("pendingIntent", "getActivity " + requestCode + " " + actionOf(intent) + " -> " + (result != null));
    }

    // ---- fragments ----------------------------------------------------------------------------
    // Transactions, fragments and managers come from either android.app or the support library,
    // so they are taken as Object; the result argument is what the real transaction call returned.

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
        track("fragmentAdd", nameOf(fragment) + " tag=" + tag);
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerViewId, Object fragment, Object result) {
        track("fragmentAdd", nameOf(fragment) + " in " + idName(containerViewId));
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerViewId, Object fragment, String tag,
                                                Object result) {
        track("fragmentAdd", nameOf(fragment) + " in " + idName(containerViewId) + " tag=" + tag);
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerViewId, Object fragment,
                                                    Object result) {
        track("fragmentReplace", nameOf(fragment) + " in " + idName(containerViewId));
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerViewId, Object fragment,
                                                    String tag, Object result) {
        track("fragmentReplace", nameOf(fragment) + " in " + idName(containerViewId) + " tag=" + tag);
    }

    public static void onFragmentAttach(Object transaction, Object fragment, Object result) {
        track("fragmentAttach", nameOf(fragment));
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
        track("fragmentShow", nameOf(fragment));
    }

    public static void onFragmentResume(Object fragment) {
        track("fragmentResume", nameOf(fragment));
    }

    public static void onFragmentPause(Object fragment) {
        track("fragmentPause", nameOf(fragment));
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
        track("fragmentHidden", nameOf(fragment) + " hidden=" + hidden);
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        track("fragmentVisibleHint", nameOf(fragment) + " visible=" + isVisibleToUser);
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
        track("dialogFragment", nameOf(dialogFragment) + " tag=" + tag);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static void track(String event, String detail) {
        // Log.d is the only effect of every hook here, and the class keeps no state between calls;
        // GrowingIO's own agent instead turns these hooks into events that it collects for its
        // service.
        Log.d(TAG, event + ": " + detail);
    }

    private static String nameOf(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    private static String actionOf(Intent intent) {
        if (intent == null) {
            return "intent=null";
        }
        if (intent.getAction() != null) {
            return "action=" + intent.getAction();
        }
        return intent.getComponent() == null ? "intent" : "component=" + intent.getComponent().getClassName();
    }

    /** The view's class and, where it has one, the entry name of its id (e.g. "TextView#tv_title"). */
    private static String describe(View view) {
        if (view == null) {
            return "view=null";
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            name += "#" + entryName(view.getResources(), view.getId());
        }
        return name;
    }

    private static String idName(int id) {
        return "0x" + Integer.toHexString(id);
    }

    private static String entryName(Resources resources, int id) {
        try {
            return resources == null ? idName(id) : resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return idName(id);
        }
    }

    private static String visibilityName(int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                return "VISIBLE";
            case View.INVISIBLE:
                return "INVISIBLE";
            case View.GONE:
                return "GONE";
            default:
                return String.valueOf(visibility);
        }
    }
}
