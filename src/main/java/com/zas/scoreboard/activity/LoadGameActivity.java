/*
 * Lists the active games and opens the chosen one on the scoreboard. onCreate builds the view
 * binding by hand and queries the ids of active games. It turns each id into full details through
 * GameFinder and hands the list to the adapter, which is given this activity. A game's load
 * control ends in onLoadClicked, as the screen test shows.
 */
package com.zas.scoreboard.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdBannerBinding;
import app.binding.AppHeaderBinding;
import app.binding.ExpandableListBinding;
import app.game.model.GameDetails;
import app.scoreboard.db.GameFinder;
import app.scoreboard.db.GameMaster;
import app.scoreboard.db.GameMasterTable;
import app.scoreboard.support.BaseActivity;

import com.db.query.SQLite;
import com.zas.scoreboard.R;

import scoreboard.ui.adapter.GameListAdapter;

/**
 * The active games, newest first; a game opens into its players and totals, and loads.
 */
public class LoadGameActivity extends BaseActivity {
    public ExpandableListBinding binding;

    public GameListAdapter gameAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.expandable_list, null);
        binding = new ExpandableListBinding(root, AdBannerBinding.bind(root.findViewById(R.id.ad_banner)),
                root.findViewById(R.id.list), AppHeaderBinding.bind(root.findViewById(R.id.app_header)));
        setContentView(binding.root);
        gameAdapter = new GameListAdapter(this);
        GameFinder gameFinder = new GameFinder();
        // Only the id column is selected, so each row carries a bare id and findGame reads the
        // rest. With the false flag the list comes out newest first, as the screen test expects.
        for (GameMaster game : SQLite.select(GameMasterTable.idColumn).from(GameMaster.class)
                .where(GameMasterTable.activeColumn.eq(1)).orderBy(GameMasterTable.idColumn, false)
                .queryList(gameFinder.table)) {
            gameAdapter.gameList.add(gameFinder.findGame(game.id));
        }
        binding.list.setAdapter(gameAdapter);
    }

    public void onLoadClicked(GameDetails game) {
        Intent intent = new Intent(this, ScoreboardActivity.class);
        intent.putExtra("gameId", game.id);
        // finish runs before startActivity, so this list leaves the back stack and back from the
        // scoreboard does not return here.
        finish();
        startActivity(intent);
    }
}
