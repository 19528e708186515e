/*
 * SuperPlatformer takes an implementation in its constructor and reports screen 1 through it from
 * create.
 */
package com.boontaran.games.superplatformer.tracker;

/** Receives the ids of the screens that the game shows and of the events that happen in it. */
public interface GameTracker {
    void trackScreen(int id);

    void trackEvent(int id);
}
