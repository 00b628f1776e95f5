/*
 * Shows saved games as expandable groups, with each game's players as its children. The players
 * load lazily: the first getChildrenCount call for a group loads scores through ScoreboardLoader,
 * sorts them by SortKeySelector's keys and caches them in the game's players field. getChild and
 * getChildView read that field without loading, so it has to be set before they run for a group.
 * Group rows show the game name and last-played time. The first child row holds a load button that
 * passes the game back to LoadGameActivity.
 */
package scoreboard.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import app.binding.GameItemBinding;
import app.binding.GameRowBinding;
import app.scoreboard.db.ScoreboardLoader;
import app.game.model.GameDetails;
import app.game.model.PlayerItem;

import com.zas.scoreboard.R;
import com.zas.scoreboard.activity.LoadGameActivity;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/* Adapter to handle saved game list */
public final class GameListAdapter extends BaseExpandableListAdapter {
    public final String tag = GameListAdapter.class.getSimpleName();
    /**
     * Filled by callers; the adapter only reads it and caches players on its entries.
     */
    public final ArrayList<GameDetails> gameList = new ArrayList<>();
    public final LoadGameActivity activity;

    public GameListAdapter(LoadGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return gameList.size();
    }

    @Override
    public int getChildrenCount(int group) {
        var game = gameList.get(group);

        // Loads only while players is null; once cached, the list is reused until something resets
        // the field.
        if (game.players == null) {
            var loader = new ScoreboardLoader();
            var playerList = loader.loadScores(game, true);
            // sort by score, then by the player's sort position
            Collections.sort(playerList, Comparator.<PlayerItem, Integer>comparing(SortKeySelector.byScore::invoke)
                    .thenComparing(SortKeySelector.byOrder::invoke));

            // Caching makes later calls skip the load. Sorting is ascending, so for scores 10 and
            // 7 the keys are 9 and 6, and the player with 7 is listed first, with ties ordered by
            // seat.
            game.players = playerList;
        }

        return gameList.get(group).players.size();
    }

    @Override
    public Object getGroup(int group) {
        return gameList.get(group);
    }

    @Override
    public PlayerItem getChild(int group, int child) {
        return gameList.get(group).players.get(child);
    }

    public GameDetails getGame(int group) {
        return gameList.get(group);
    }

    @Override
    public long getGroupId(int position) {
        // The game id doubles as the group id, though hasStableIds reports false.
        return gameList.get(position).id;
    }

    @Override
    public long getChildId(int group, int child) {
        return getChild(group, child).id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
        final var STAG = Thread.currentThread().getStackTrace()[2].getMethodName();

        Log.i("Scoreboard", "Entering  " + tag + " - " + STAG);

        // The binding is rebuilt on every call, whether the row is new or recycled.
        GameItemBinding groupBinding;
        if (convertView == null) {
            var inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
            convertView = inflater.inflate(R.layout.row_game_name, null);
            groupBinding = GameItemBinding.bind(convertView);
        }
        else {
            groupBinding = GameItemBinding.bind(convertView);
        }

        var game = gameList.get(group);

        groupBinding.gameName.setText(game.name);
        // lastPlayed is read as epoch milliseconds, and Timestamp prints it as date, time and
        // fractional seconds.
        groupBinding.lastPlayedValue.setText(new Timestamp(game.lastPlayed).toString());

        Log.i("Scoreboard", "Exiting  " + tag + " - " + STAG);

        return groupBinding.root;
    }

    @Override
    public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent)  {
        final var STAG = Thread.currentThread().getStackTrace()[2].getMethodName();

        Log.i("Scoreboard", "Entering  " + tag + " - " + STAG);

        GameRowBinding childBinding;
        if (convertView == null) {
            var inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
            convertView = inflater.inflate(R.layout.row_game_players, null);
            childBinding = GameRowBinding.bind(convertView);
        }
        else {
            childBinding = GameRowBinding.bind(convertView);
        }

        var player = getChild(group, child);

        childBinding.playerName.setText(player.name);
        childBinding.playerNickname.setText(player.nickname);
        childBinding.playerScore.setText(String.valueOf(player.score));

        // Only the first player row offers loading the game, and recycled rows at other positions
        // have their buttons hidden again.
        if (child == 0) {
            childBinding.loadButton.setVisibility(View.VISIBLE);

            // A new listener is set on every bind, so a recycled first row always loads the group
            // it currently shows.
            childBinding.loadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onLoadClicked(getGame(group));
                }
            });
        }
        else {
            childBinding.loadButton.setVisibility(View.GONE);
            childBinding.deleteButton.setVisibility(View.GONE);
        }

        Log.i("Scoreboard", "Exiting  " + tag + " - " + STAG);

        return childBinding.root;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        // Rows are not selectable; loading happens only through the button.
        return false;
    }

    @Override
    public void onGroupExpanded(int group) {
        gameList.get(group);

        super.onGroupExpanded(group);
    }

    @Override
    public void onGroupCollapsed(int group) {
        gameList.get(group);

        super.onGroupCollapsed(group);
    }
}
