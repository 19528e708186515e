/*
 * A libGDX Game that sends screen id 1 to the tracker it is given when created, and clears each
 * frame to one colour. Each call to onVideoCompleted adds one to a stored count of unlocked
 * levels.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends Game {
    private static final String PREFERENCES = "superplatformer";
    private static final String UNLOCKED_LEVELS = "unlockedLevels";

    private final GameTracker tracker;

    public SuperPlatformer(GameTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void create() {
        tracker.trackScreen(1);
    }

    @Override
    public void render() {
        // One solid colour stands in for the levels and their art.
        Gdx.gl.glClearColor(0.4f, 0.7f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    // After a rewarded video.
    public void onVideoCompleted() {
        Preferences progress = Gdx.app.getPreferences(PREFERENCES);
        // A missing count reads as 1, so the first call stores 2. Without the flush, the new count
        // may not persist.
        progress.putInteger(UNLOCKED_LEVELS, progress.getInteger(UNLOCKED_LEVELS, 1) + 1);
        progress.flush();
    }
}
