/*
 * Binds a player list row whose LinearLayout root holds four text views: name, nickname, position
 * and score. bind resolves them in that order and either returns a binding over all four or throws
 * a NullPointerException carrying the resource name of the first one it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zas.scoreboard.R;

public final class PlayerRowBinding {

    public final LinearLayout root;
    public final TextView playerName;
    public final TextView playerNickname;
    public final TextView playerPosition;
    public final TextView playerScore;

    public PlayerRowBinding(LinearLayout rootView, TextView playerName, TextView playerNickname, TextView playerPosition, TextView playerScore) {
        this.root = rootView;
        this.playerName = playerName;
        this.playerNickname = playerNickname;
        this.playerPosition = playerPosition;
        this.playerScore = playerScore;
    }

    public static PlayerRowBinding bind(View rootView) {

        // Declared outside the labeled block so the throw after it can still read the last ID
        // tried.
        int id;
        missingId:
        {
            id = R.id.player_name;
            TextView playerName = rootView.findViewById(id);
            if (playerName != null) {
                id = R.id.player_nickname;
                TextView playerNickname = rootView.findViewById(id);
                if (playerNickname != null) {
                    id = R.id.player_position;
                    TextView position = rootView.findViewById(id);
                    if (position != null) {
                        id = R.id.player_score;
                        TextView playerScore = rootView.findViewById(id);
                        if (playerScore != null) {
                            // The root is cast to LinearLayout, so the inflated root must be a
                            // LinearLayout or the cast throws ClassCastException.
                            return new PlayerRowBinding((LinearLayout) rootView, playerName, playerNickname, position, playerScore);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
