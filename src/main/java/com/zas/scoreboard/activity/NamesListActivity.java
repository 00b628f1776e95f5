/*
 * Lets the user order a new game's players before play starts. The player names load on a plain
 * background thread through PlayerNameListLoader, which is given this activity. The sort adapter's
 * list order becomes the seating when play runs. play writes each player's index in that list as
 * its seat and opens the scoreboard for the game id passed in the intent.
 */
package com.zas.scoreboard.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdBannerBinding;
import app.binding.AppHeaderBinding;
import app.binding.GridBinding;
import app.scoreboard.db.GamePlayers;
import app.scoreboard.db.GamePlayersTable;
import app.scoreboard.support.BaseActivity;
import app.scoreboard.support.PlayerNameListLoader;

import com.db.config.DatabaseDefinition;
import com.db.query.SQLite;
import com.dbflow5.config.FlowManager;
import com.zas.scoreboard.R;

import scoreboard.ui.adapter.PlayerSortAdapter;

/**
 * The seats of a new game's players: drag one onto another place, then play.
 */
public class NamesListActivity extends BaseActivity {
    public GridBinding binding;

    public PlayerSortAdapter namesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.grid, null);
        binding = new GridBinding(root, AdBannerBinding.bind(root.findViewById(R.id.ad_banner)),
                AppHeaderBinding.bind(root.findViewById(R.id.app_header)), root.findViewById(R.id.grid),
                root.findViewById(R.id.invitation), root.findViewById(R.id.image));
        setContentView(binding.root);
        namesAdapter = new PlayerSortAdapter();
        binding.grid.setAdapter(namesAdapter);
        binding.image.setOnClickListener(view -> play());
        // This runs off the main thread, so anything the loader does to the adapter or the views
        // has to be posted to the main thread.
        new Thread(() -> new PlayerNameListLoader(this).loadPlayerNameList()).start();
    }

    /**
     * Saves each player's place as its seat order in this game, then opens the scoreboard.
     */
    public void play() {
        long gameId = getIntent().getLongExtra("gameId", 0L);
        DatabaseDefinition database = FlowManager.getDatabaseForTable(GamePlayers.class);
        // For each of the game's player rows, the inner loop finds that player's index in the
        // adapter list, and that index becomes the seat. With list ids 7, 3, 5, the player with id
        // 3 gets seat 1. A player missing from the list keeps its old seat.
        for (GamePlayers gamePlayer : SQLite.select().from(GamePlayers.class)
                .where(GamePlayersTable.gameIdColumn.eq(gameId)).queryList(database)) {
            for (int seat = 0; seat < namesAdapter.dataList.size(); seat++) {
                if (namesAdapter.dataList.get(seat).id == gamePlayer.playerId) {
                    gamePlayer.order = seat;
                    gamePlayer.save(database);
                }
            }
        }
        Intent intent = new Intent(this, ScoreboardActivity.class);
        intent.putExtra("gameId", gameId);
        finish();
        startActivity(intent);
    }
}
