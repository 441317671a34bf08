/*
 * A lazily created singleton keeps, in memory only, which tags have played and which view each tag
 * shows. Nothing is saved, so every guide is enabled again after a restart. showGuide marks the
 * tag, counts a step and makes the bound view visible. Only creation is synchronized; the set, the
 * map and the flags have no locking.
 */
package com.galtanix.ecohappy.bean;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Play guides: the hand animations that lead the user from one game to the next ("play_quiz",
 * "play_card", "play_wheel"). Scene "playinside" is a guide inside a game page, "playback" one on
 * the home page after coming back. Each guide plays once per run of the app; a page binds its guide
 * view under the guide's tag, and the guide is shown by making that view visible.
 */
public class PlayGuideStrategyBeanManager {

    /**
     * The game a guide belongs to.
     */
    public enum SceneBType {
        NONE, QUIZ, WHEEL, CARD
    }

    /** Game page the main screen opened last. */
    public static SceneBType sceneBType = SceneBType.NONE;

    /** Game the user opened from the home task list. */
    public static SceneBType currentScene = SceneBType.NONE;

    /**
     * volatile lets the double-checked creation in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile PlayGuideStrategyBeanManager instance;

    /** Set when a game page goes back to the home page. */
    public boolean returnToHome;

    /** Skips the next home-page playback once. */
    public boolean skipNext;

    /**
     * A view stays referenced until its tag is bound again or bound to null.
     */
    private final Map<String, View> guideViews = new HashMap<>();
    private final Set<String> played = new HashSet<>();
    /**
     * Counts distinct tags, because showGuide returns before counting a tag that has already
     * played. Showing play_quiz twice and then play_card leaves 2.
     */
    private int guideStep;

    public static PlayGuideStrategyBeanManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner one stops two threads
        // that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PlayGuideStrategyBeanManager.class) {
                if (instance == null) {
                    instance = new PlayGuideStrategyBeanManager();
                }
            }
        }
        return instance;
    }

    /**
     * Number of guides played so far; 0 while the user has not been guided yet.
     */
    public int getGuideStep() {
        return guideStep;
    }

    /**
     * A guide is enabled until it has been played.
     */
    public boolean isGuideEnabled(String tag) {
        return !played.contains(tag);
    }

    /**
     * Where else the guide of the tag points. Guides point at their own page, so there is none: null
     * tells the caller to show the guide in place.
     */
    public String getGuidePosition(Activity activity, String scene, String tag, Runnable onEnd) {
        return null;
    }

    /**
     * The event that removes the guide of the tag before it ends. Guides end by being played, so
     * there is none.
     */
    public String getRemoveEvent(String tag, String scene) {
        return null;
    }

    /**
     * Binds the view that shows the guide of the tag; null unbinds it.
     */
    public void bindGuideView(String tag, View guideView) {
        if (guideView == null) {
            guideViews.remove(tag);
        } else {
            guideViews.put(tag, guideView);
        }
    }

    public void setGuideView(String tag, View guideView) {
        bindGuideView(tag, guideView);
    }

    public boolean shouldShowGuide(String tag) {
        return isGuideEnabled(tag);
    }

    /**
     * Shows the guide of the tag once: its bound view becomes visible, then onEnd runs.
     */
    public void showGuide(Activity activity, String scene, String tag, Runnable onEnd) {
        if (!isGuideEnabled(tag)) {
            return;
        }
        // The tag is marked before the view changes, so a call from onEnd with the same tag
        // returns at once.
        played.add(tag);
        guideStep++;
        View view = guideViews.get(tag);
        // With no view bound, the guide still counts as played and onEnd still runs. Binding a
        // view afterwards shows nothing.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // onEnd runs at once on the calling thread, right after the view becomes visible.
        if (onEnd != null) {
            onEnd.run();
        }
    }

    /**
     * Plays the guide of the tag in the given scene (e.g. "playback" on the home page).
     */
    public void play(Activity activity, String scene, String tag, Runnable onEnd) {
        // returnToHome is cleared even when the tag has already played and nothing is shown.
        returnToHome = false;
        showGuide(activity, scene, tag, onEnd);
    }
}
