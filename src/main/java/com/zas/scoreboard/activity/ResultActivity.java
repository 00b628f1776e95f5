/*
 * Shows a game's final standing. The player row layout is reused as a header with column titles.
 * The scores load and are sorted on a background thread through ScoreboardLoader, and only the
 * adding to the adapter is posted back to the main thread. Save just closes the screen, and cancel
 * returns to the same game's scoreboard.
 */
package com.zas.scoreboard.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdBannerBinding;
import app.binding.AppHeaderBinding;
import app.binding.PlayerRowBinding;
import app.binding.PlayersListBinding;
import app.game.model.PlayerItem;
import app.scoreboard.db.ScoreboardLoader;
import app.scoreboard.support.BaseActivity;

import com.zas.scoreboard.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import scoreboard.ui.adapter.PlayerResultAdapter;
import unnamed.KeySelector;

/**
 * A game's players ranked by score, then name.
 */
public class ResultActivity extends BaseActivity {
    public PlayersListBinding binding;

    public PlayerResultAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.players_list, null);
        binding = new PlayersListBinding(root, root.findViewById(R.id.save_button),
                AdBannerBinding.bind(root.findViewById(R.id.ad_banner)),
                AppHeaderBinding.bind(root.findViewById(R.id.app_header)), root.findViewById(R.id.cancel_button),
                root.findViewById(R.id.list), PlayerRowBinding.bind(root.findViewById(R.id.player_row)));
        setContentView(binding.root);
        // The included player row serves as the column header, so it is filled with titles instead
        // of a player's values.
        binding.playerRow.playerPosition.setText(R.string.place);
        binding.playerRow.playerName.setText(R.string.name);
        binding.playerRow.playerNickname.setText(R.string.nickname);
        binding.playerRow.playerScore.setText(R.string.score);
        resultAdapter = new PlayerResultAdapter();
        binding.list.setAdapter(resultAdapter);
        long gameId = getIntent().getLongExtra("gameId", 0L);
        binding.saveButton.setOnClickListener(view -> finish());
        binding.cancelButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, ScoreboardActivity.class);
            intent.putExtra("gameId", gameId);
            // finish runs first, so this result screen leaves the back stack before the scoreboard
            // opens again for the same game.
            finish();
            startActivity(intent);
        });
        new Thread(() -> {
            ArrayList<PlayerItem> players = new ScoreboardLoader().loadScoresForGame(gameId, true);
            // The list is sorted in place on this background thread, before anything reaches the
            // adapter. The first key selector decides the order and the second breaks ties.
            CollectionsKt.sortWith(players, ComparisonsKt.compareBy(KeySelector.firstKey, KeySelector.secondKey));
            // The adapter's list and the notify call are only touched on the main thread, so the
            // background load never changes the list while it is being drawn.
            runOnUiThread(() -> {
                resultAdapter.dataList.addAll(players);
                resultAdapter.notifyDataSetChanged();
            });
        }).start();
    }
}
