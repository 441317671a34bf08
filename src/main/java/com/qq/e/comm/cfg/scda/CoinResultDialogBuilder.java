package com.qq.e.comm.cfg.scda;

import android.app.Activity;

/**
 * Readable twin of {@link KUw} as the mine tab calls it: builds KUw's coin-result dialog and
 * hands it out as a {@link DialogHost}; update(host) applies new settings to one built before.
 */
public class CoinResultDialogBuilder {

    public final KUw builder;

    public CoinResultDialogBuilder(Activity activity, int type) {
        builder = new KUw(activity, type);
    }

    public CoinResultDialogBuilder setCoinCount(int coin) {
        builder.xs(coin);
        return this;
    }

    /** KUw's dialog is never cancelable, which is all the callers ask for. */
    public CoinResultDialogBuilder setCancelable(boolean cancelable) {
        return this;
    }

    public CoinResultDialogBuilder setPosition(String adScene, String adPage) {
        builder.xs(adScene, adPage);
        return this;
    }

    public CoinResultDialogBuilder setListener(DialogHost.Listener listener) {
        builder.adClickListener = listener;
        return this;
    }

    public DialogHost build() {
        return new Host(builder.xs(), builder.activity);
    }

    public DialogHost update(DialogHost host) {
        if (host instanceof Host) {
            builder.update(((Host) host).dialog);
        }
        return host;
    }

    /** KUw's dialog under the DialogHost name: resume and release are its Hr() and iL(). */
    public static class Host implements DialogHost {
        public final MamF dialog;
        public final Activity activity;

        public Host(MamF dialog, Activity activity) {
            this.dialog = dialog;
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void show() {
            dialog.show();
        }

        @Override
        public void dismiss() {
            dialog.dismiss();
        }

        @Override
        public void resume() {
            dialog.Hr();
        }

        @Override
        public void release() {
            dialog.iL();
        }
    }
}
