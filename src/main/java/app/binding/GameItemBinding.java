/*
 * Binds a list item that shows a game's name and when it was last played: bind finds both text
 * views under the root, name first, and wraps them with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zas.scoreboard.R;

public final class GameItemBinding {

    public final ConstraintLayout root;
    public final TextView gameName;
    public final TextView lastPlayedValue;

    public GameItemBinding(ConstraintLayout rootView, TextView gameName, TextView lastPlayedValue) {
        this.root = rootView;
        this.gameName = gameName;
        this.lastPlayedValue = lastPlayedValue;
    }

    public static GameItemBinding bind(View rootView) {

        // id holds the ID of the latest lookup, which is the view that was missing when control
        // reaches the throw.
        int id;
        missingId:
        {
            id = R.id.game_name;
            TextView gameName = rootView.findViewById(id);
            if (gameName != null) {
                id = R.id.last_played_value;
                TextView lastPlayedValue = rootView.findViewById(id);
                if (lastPlayedValue != null) {
                    return new GameItemBinding((ConstraintLayout) rootView, gameName, lastPlayedValue);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
