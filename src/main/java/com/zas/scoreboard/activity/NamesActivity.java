/*
 * Manages the players for a new game. The list loads in a coroutine task on the global scope, and
 * that task runs again after every save so the list shows the stored names. The form serves both
 * adding and editing. editedPlayerId decides which, editPlayer fills the form from the selection,
 * and savePlayer writes the row, patches the matching list items and returns the form to add mode.
 * Selection changes go to a listener that is given this activity.
 */
package com.zas.scoreboard.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdBannerBinding;
import app.binding.AppHeaderBinding;
import app.binding.FormBinding;
import app.game.model.PlayerItem;
import app.scoreboard.db.PlayerNameTables;
import app.scoreboard.db.PlayerNames;
import app.scoreboard.support.BaseActivity;
import app.scoreboard.support.LoadPlayerNamesTask;
import app.scoreboard.support.SelectionListener;

import com.zas.scoreboard.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import scoreboard.ui.adapter.PlayerSelectAdapter;

/**
 * The players: add or edit one with the form, select those who play, then start the game.
 */
public class NamesActivity extends BaseActivity {
    public FormBinding binding;

    public PlayerSelectAdapter playerAdapter;

    /**
     * The id of the player that the form edits, 0 while it adds a new one.
     */
    public long editedPlayerId;

    /**
     * Reads the binding of the given activity; it is null until that activity's onCreate has run.
     */
    public static FormBinding getBinding(NamesActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.form, null);
        // The nulls stand for views the form binding accepts but this screen does not look up, so
        // those binding fields stay null here.
        binding = new FormBinding(root, root.findViewById(R.id.image), null, null,
                AdBannerBinding.bind(root.findViewById(R.id.ad_banner)),
                AppHeaderBinding.bind(root.findViewById(R.id.app_header)),
                root.findViewById(R.id.name_layout), root.findViewById(R.id.list),
                root.findViewById(R.id.nickname_layout), null, null, null, null,
                root.findViewById(R.id.selected_count_layout), root.findViewById(R.id.selected_count),
                root.findViewById(R.id.edit_player), root.findViewById(R.id.confirm_button));
        setContentView(binding.root);
        playerAdapter = new PlayerSelectAdapter(new SelectionListener(this));
        binding.list.setAdapter(playerAdapter);
        binding.image.setOnClickListener(view -> savePlayer());
        binding.editPlayer.setOnClickListener(view -> editPlayer());
        getPlayerNameList();
    }

    public void getPlayerNameList() {
        // The task is launched on the global scope with the default start, so it is scheduled at
        // once and the list fills after onCreate has returned.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadPlayerNamesTask(this, null));
    }

    /**
     * Puts the one selected player in the form, so that saving updates that player.
     */
    public void editPlayer() {
        // Every ready item is visited and each one overwrites the form, so with several players
        // selected the last one in list order wins. With none selected, the form and
        // editedPlayerId stay as they were.
        for (PlayerItem item : playerAdapter.dataList) {
            if (item.ready) {
                editedPlayerId = item.id;
                binding.nameLayout.getEditText().setText(item.name);
                binding.nicknameLayout.getEditText().setText(item.nickname);
            }
        }
    }

    /**
     * Saves the form as a new player, or over the player being edited; an empty name saves nothing.
     */
    public void savePlayer() {
        EditText nameText = binding.nameLayout.getEditText();
        EditText nicknameText = binding.nicknameLayout.getEditText();
        String name = nameText.getText().toString().trim();
        // A name that is empty or only spaces returns before anything is saved, and the form keeps
        // its text and its edit mode.
        if (name.isEmpty()) {
            return;
        }
        PlayerNames player = new PlayerNames(name, nicknameText.getText().toString().trim());
        // An editedPlayerId of 0 makes the save store a new player; any other id targets that
        // existing row.
        player.id = editedPlayerId;
        player.save(new PlayerNameTables().table);
        // Copies the saved text into the in-memory items so the list shows it before the reload
        // below arrives. A newly added player matches no item yet and appears only after the
        // reload.
        for (PlayerItem item : playerAdapter.dataList) {
            if (item.id == player.id) {
                item.name = player.name;
                item.nickname = player.nickname;
            }
        }
        // Setting the id back to 0 returns the form to add mode, so the next save creates a player
        // instead of overwriting the last edited one.
        editedPlayerId = 0L;
        nameText.setText("");
        nicknameText.setText("");
        playerAdapter.notifyDataSetChanged();
        getPlayerNameList();
    }
}
