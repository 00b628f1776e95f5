package com.zas.scoreboard;

import android.app.Application;

import app.scoreboard.ScoreboardBase;

import com.dbflow5.config.FlowManager;

/**
 * Opens the scoreboard database when the app starts.
 */
public class ScoreboardApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so every screen's queries find
        // the database set up.
        FlowManager.init(this, new ScoreboardBase());
    }
}
