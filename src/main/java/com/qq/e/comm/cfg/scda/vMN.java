/*
 * Plays clips through one shared MediaPlayer slot guarded by the instance lock. Each named method
 * passes a raw-resource name to play, which stops and releases the current player before creating
 * a new one. When a clip finishes, its completion listener releases it, so a finished player is
 * not kept.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

/**
 * Sound effects of the reward screens (pR() instance). Each method plays one short clip from
 * res/raw, looked up by name; a clip that is not shipped plays nothing. Only one clip plays at a
 * time; xs() stops it.
 * iL: a red bag is opened, RA: coins are credited, Hr: a red bag pops up, vx: a cash red bag pops
 * up, uA: a shake, kE: a withdrawal pops up, vo: Alipay auth starts, pR: a reward result shows,
 * xs(activity): a withdrawal succeeded.
 */
public class vMN {
    private static final vMN INSTANCE = new vMN();
    private MediaPlayer player;

    public static vMN pR() {
        return INSTANCE;
    }

    public void iL(Context context) {
        play(context, "sound_open_red_bag");
    }

    public void RA(Context context) {
        play(context, "sound_coin");
    }

    public void Hr(Context context) {
        play(context, "sound_red_bag_show");
    }

    public void vx(Context context) {
        play(context, "sound_cash_red_bag");
    }

    public void uA(Activity activity) {
        play(activity, "sound_shake");
    }

    public void kE(Activity activity) {
        play(activity, "sound_withdraw_show");
    }

    public void vo(Activity activity) {
        play(activity, "sound_alipay");
    }

    public void pR(Activity activity) {
        play(activity, "sound_reward");
    }

    public void xs(Activity activity) {
        play(activity, "sound_withdraw_success");
    }

    /** Stops the clip that is playing, if any. */
    public synchronized void xs() {
        if (player != null) {
            try {
                // stop can throw on a player in a bad state; the exception is ignored so that
                // release still runs.
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    private synchronized void play(Context context, String name) {
        if (context == null) {
            return;
        }
        // getIdentifier returns 0 when no raw resource has that name; then nothing is stopped or
        // played.
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        // Stopping first keeps at most one player alive, so a new clip cuts off the one playing.
        xs();
        try {
            player = MediaPlayer.create(context.getApplicationContext(), id);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        xs();
                    }
                });
                player.start();
            }
        } catch (RuntimeException ignored) {
            // If create or start throws, the slot is cleared so the next play starts fresh.
            player = null;
        }
    }
}
