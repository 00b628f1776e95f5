/*
 * Binds a saved-game row holding delete and load buttons plus three text views for a player's
 * name, nickname and score. The static bind method looks each view up under the given root one at
 * a time, stops at the first lookup that returns null and reports that view's resource name in a
 * NullPointerException. The constructor just stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zas.scoreboard.R;

public final class GameRowBinding {

    public final ConstraintLayout root;

    public final AppCompatButton deleteButton;
    public final AppCompatButton loadButton;
    public final TextView playerName;
    public final TextView playerNickname;
    public final TextView playerScore;

    public GameRowBinding(
            ConstraintLayout root,
            AppCompatButton deleteButton,
            AppCompatButton loadButton,
            TextView playerName,
            TextView playerNickname,
            TextView playerScore) {

        this.root = root;
        this.deleteButton = deleteButton;
        this.loadButton = loadButton;
        this.playerName = playerName;
        this.playerNickname = playerNickname;
        this.playerScore = playerScore;
    }

    public static GameRowBinding bind(View rootView) {

        int id;
        // Each nested check assigns id before its lookup; for example, if delete_game and
        // load_game are found but player_name is not, id equals R.id.player_name when the throw
        // runs.
        missingId:
        {
            id = R.id.delete_game;
            AppCompatButton deleteButton = rootView.findViewById(id);
            if (deleteButton != null) {
                id = R.id.load_game;
                AppCompatButton loadButton = rootView.findViewById(id);
                if (loadButton != null) {
                    id = R.id.player_name;
                    TextView playerName = rootView.findViewById(id);
                    if (playerName != null) {
                        id = R.id.player_nickname;
                        TextView playerNickname = rootView.findViewById(id);
                        if (playerNickname != null) {
                            id = R.id.player_score;
                            TextView playerScore = rootView.findViewById(id);
                            if (playerScore != null) {
                                // The root is cast to ConstraintLayout, so a different root type
                                // fails with ClassCastException only after all five views are
                                // found.
                                return new GameRowBinding(
                                    (ConstraintLayout) rootView,
                                    deleteButton, loadButton, playerName, playerNickname,
                                    playerScore);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
