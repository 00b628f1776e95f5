/*
 * Runs a game in progress. onCreate only launches FormPlayerNameLayoutTask, which is given this
 * activity, and does not assign playerList or scoreAdapter. addRound needs playerList,
 * playerInputs and scoreAdapter in place, with input row i belonging to player i. Finish only
 * reveals the save layout, whose two buttons share one click listener class, told apart by 0 and
 * 1.
 */
package com.zas.scoreboard.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdBannerBinding;
import app.binding.AppHeaderBinding;
import app.binding.EditGameBinding;
import app.binding.InputRowBinding;
import app.game.model.PlayerItem;
import app.scoreboard.core.model.PlayerScore;
import app.scoreboard.db.GameScore;
import app.scoreboard.support.BaseActivity;
import app.scoreboard.support.FormPlayerNameLayoutTask;

import com.db.config.DatabaseDefinition;
import com.dbflow5.config.FlowManager;
import com.zas.scoreboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import scoreboard.ui.adapter.PlayerScoreAdapter;
import unnamed.ScoreboardClickListener;

/**
 * A game's scoreboard: a score field and total per player, the rounds so far, and the save
 * layout that names the game when it is finished.
 */
public class ScoreboardActivity extends BaseActivity {
    public EditGameBinding binding;

    public ArrayList<PlayerItem> playerList;

    public final List<InputRowBinding> playerInputs = new ArrayList<>();

    public PlayerScoreAdapter scoreAdapter;

    /**
     * The number of rounds saved so far.
     */
    public int scoreRowCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.edit_game, null);
        AppHeaderBinding.bind(root.findViewById(R.id.app_header));
        binding = new EditGameBinding(root, root.findViewById(R.id.first_button),
                root.findViewById(R.id.second_button), root.findViewById(R.id.third_button),
                AdBannerBinding.bind(root.findViewById(R.id.ad_banner)), root.findViewById(R.id.name_layout),
                root.findViewById(R.id.container), null, root.findViewById(R.id.list),
                root.findViewById(R.id.action_button), root.findViewById(R.id.content), null, null);
        setContentView(binding.root);
        binding.addRoundButton.setOnClickListener(view -> addRound());
        // This only shows the content layout; nothing is saved until one of that layout's buttons
        // is pressed.
        binding.finishButton.setOnClickListener(view -> binding.content.setVisibility(View.VISIBLE));
        // The first argument tells the two buttons apart: 0 for cancel and 1 for the action
        // button.
        binding.cancelButton.setOnClickListener(new ScoreboardClickListener(0, this));
        binding.actionButton.setOnClickListener(new ScoreboardClickListener(1, this));
        formPlayerNameLayout();
    }

    public void formPlayerNameLayout() {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FormPlayerNameLayoutTask(this, null));
    }

    public void addScoreRow(int[] scores) {
        scoreAdapter.dataList.add(new PlayerScore(scores));
        // Only the appended position is notified, which is the last index after the add, so
        // existing rows are not rebound.
        scoreAdapter.notifyItemInserted(scoreAdapter.dataList.size() - 1);
    }

    public void setScoreRowCount(int count) {
        scoreRowCount = count;
    }

    /**
     * Saves the typed scores as the next round, an empty field counting 0, and adds them to the
     * list and the totals.
     */
    public void addRound() {
        // The game id is read again on each round; a missing extra gives 0.
        long gameId = getIntent().getLongExtra("gameId", 0L);
        DatabaseDefinition database = FlowManager.getDatabaseForTable(GameScore.class);
        int[] scores = new int[playerInputs.size()];
        for (int i = 0; i < scores.length; i++) {
            EditText field = playerInputs.get(i).inputLayout.getEditText();
            String text = field.getText().toString().trim();
            // An empty field counts as 0. Any other text must parse as an int, and the parsed
            // value is saved and added even when it is negative.
            scores[i] = text.isEmpty() ? 0 : Integer.parseInt(text);
            PlayerItem player = playerList.get(i);
            // Round numbers start at 1: with two rounds saved, scoreRowCount is 2 and this row is
            // saved as round 3.
            new GameScore(0L, gameId, player.id, scoreRowCount + 1, scores[i], 0).save(database);
            // The total is kept on the shared PlayerItem, so it grows in memory alongside the
            // saved row: a total of 12 plus a typed 5 shows 17.
            player.score += scores[i];
            playerInputs.get(i).playerTotal.setText(String.valueOf(player.score));
            field.setText("");
        }
        // The row reaches the list only after every field is saved and cleared. The count rises
        // after that, so the next round is numbered one higher.
        addScoreRow(scores);
        scoreRowCount++;
    }
}
