/*
 * Binds a sortable player row: bind finds the name text, the nickname text and a sort-handle image
 * under a LinearLayout root and passes all three to the constructor, which fills the root, name
 * and nickname fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zas.scoreboard.R;

public final class PlayerSortRowBinding {

    public final LinearLayout root;
    public final TextView playerName;
    public final TextView playerNickname;

    public PlayerSortRowBinding(
        LinearLayout rootView,
        TextView playerName,
        TextView playerNickname,
        ImageView sortHandle) {

        this.root = rootView;
        this.playerName = playerName;
        this.playerNickname = playerNickname;
    }

    public static PlayerSortRowBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.player_name;
            TextView playerName = rootView.findViewById(id);
            if (playerName != null) {
                id = R.id.player_nickname;
                TextView playerNickname = rootView.findViewById(id);
                if (playerNickname != null) {
                    // The handle is still required: a row without player_sort_handle fails bind
                    // with a NullPointerException naming that ID, even when both text views were
                    // found.
                    id = R.id.player_sort_handle;
                    ImageView sortHandle = rootView.findViewById(id);
                    if (sortHandle != null) {
                        return new PlayerSortRowBinding(
                            (LinearLayout) rootView,
                            playerName, playerNickname, sortHandle);
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
