/*
 * Launcher screen with three buttons. The positive button starts player selection, the neutral one
 * resumes the newest active game on the scoreboard, and the negative one opens the saved games.
 * onCreate also starts the update check inherited from BaseActivity, and onResume refreshes
 * whether resuming is possible.
 */
package com.zas.scoreboard.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdBannerBinding;
import app.binding.AppHeaderBinding;
import app.binding.DialogButtonsBinding;
import app.scoreboard.db.GameFinder;
import app.scoreboard.support.BaseActivity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.zas.scoreboard.R;

/**
 * The launcher: a new game, the latest active game, or the saved games.
 */
public class MainActivity extends BaseActivity {
    public DialogButtonsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.dialog_buttons, null);
        binding = new DialogButtonsBinding(root, root.findViewById(R.id.positive_button),
                AdBannerBinding.bind(root.findViewById(R.id.ad_banner)),
                AppHeaderBinding.bind(root.findViewById(R.id.app_header)),
                root.findViewById(R.id.negative_button), root.findViewById(R.id.neutral_button),
                root.findViewById(R.id.message));
        setContentView(binding.root);
        binding.positiveButton.setOnClickListener(view -> startActivity(new Intent(this, NamesActivity.class)));
        binding.mNeutralButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, ScoreboardActivity.class);
            // The id is looked up again at click time rather than kept from onResume. With true it
            // is the newest active game, and 0 when none exists, as the data layer test shows.
            intent.putExtra("gameId", new GameFinder().findFirstGameId(true));
            startActivity(intent);
        });
        binding.mNegativeButton.setOnClickListener(view -> startActivity(new Intent(this, LoadGameActivity.class)));
        // This runs on every creation, so a recreated launcher checks for an update again.
        checkForUpdate(AppUpdateManagerFactory.create(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Continue is offered only while an active game exists.
        binding.mNeutralButton.setEnabled(new GameFinder().findFirstGameId(true) != 0L);
    }
}
