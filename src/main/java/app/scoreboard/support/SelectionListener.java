/*
 * Reacts to changes in how many players are selected in NamesActivity's picker, updating the count
 * badge and edit icon. On a single selection it also attaches the confirm button handler, once.
 * When clicked, the handler takes the adapter's items marked ready and saves a new GameMaster
 * named from the latest game id. It then saves one GamePlayers row per chosen player, by position,
 * and finishes the activity. Last, it opens the next screen with the new game's id. Work is shared
 * through the activity's binding and playerAdapter and the database tables reached via GameFinder
 * and FlowManager.
 */
package app.scoreboard.support;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import scoreboard.ui.adapter.PlayerSelectAdapter;
import app.scoreboard.db.GameFinder;
import app.scoreboard.db.GameMaster;
import app.scoreboard.db.GamePlayers;
import app.scoreboard.db.ScoreboardLoader;
import app.game.model.GameDetails;
import app.game.model.PlayerItem;
import app.game.model.PlayerScoreDetails;

import com.db.config.DatabaseDefinition;
import com.dbflow5.config.FlowManager;
import com.zas.scoreboard.activity.NamesActivity;
import com.zas.scoreboard.activity.NamesListActivity;
import com.zas.scoreboard.activity.ScoreboardActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionListener implements PlayerSelectAdapter.SelectionListener {

    /**
     * Activity whose binding, adapter and tag the listener reads, and which is finished when a
     * game starts.
     */
    public final NamesActivity activity;

    public SelectionListener(NamesActivity namesActivity) {
        activity = namesActivity;
    }

    @Override
    public void onSelectionChanged(int selectionCount) {
        // Zero hides the count layout and clears its text; the edit icon's visibility is left as
        // it was.
        if (selectionCount == 0) {
            ViewGroup viewGroup = NamesActivity.getBinding(activity).selectedCountLayout;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.selectedCountLayout");
            viewGroup.setVisibility(View.GONE);
            TextView textView = NamesActivity.getBinding(activity).selectedCount;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.selectedCount");
            textView.setText("");
        } else if (selectionCount == 1) {
            ViewGroup viewGroup = NamesActivity.getBinding(activity).selectedCountLayout;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.selectedCountLayout");
            viewGroup.setVisibility(View.VISIBLE);
            TextView textView = NamesActivity.getBinding(activity).selectedCount;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.selectedCount");
            textView.setText(String.valueOf(selectionCount));
            ImageView imageView = NamesActivity.getBinding(activity).editPlayer;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.editPlayer");
            imageView.setVisibility(View.VISIBLE);
            // The handler is attached only once, so it reads the adapter at click time, not when
            // it was attached.
            if (!NamesActivity.getBinding(activity).confirmButton.hasOnClickListeners()) {
                NamesActivity.getBinding(activity).confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ArrayList<PlayerItem> playerList;
                        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i("Scoreboard", "Entering  " + activity.tag + " - " + methodName);
                        GameFinder gameFinder = new GameFinder();
                        // A null adapter yields an empty player list, which makes the get(0) below
                        // throw.
                        PlayerSelectAdapter adapter = activity.playerAdapter;
                        if (adapter != null) {
                            String adapterMethodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                            Log.i("Scoreboard", "Entering  " + adapter.tag + " - " + adapterMethodName);
                            playerList = new ArrayList<>();
                            for (PlayerItem playerItem : adapter.dataList) {
                                // Only items flagged ready are kept, in dataList order.
                                if (playerItem.ready) {
                                    playerList.add(playerItem);
                                }
                            }
                            Log.i("Scoreboard", "Exiting  " + adapter.tag + " - " + adapterMethodName);
                        } else {
                            playerList = new ArrayList<>();
                        }
                        String finderMethodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i("Scoreboard", "Entering  " + gameFinder.tag + " - " + finderMethodName);
                        // The first lookup's result is discarded; the name comes from the second
                        // call, so three games yield "Game 4".
                        gameFinder.findFirstGameId(false);
                        long latestGameId = gameFinder.findFirstGameId(true);
                        String name = "Game " + (latestGameId + 1L);
                        // 28 is the default-argument mask: the remaining fields keep their defaults
                        GameMaster gameMaster = new GameMaster(0L, name, 0L, 0L, 0, 28);
                        // GameDetails is built after the save, so it takes the id and timestamps
                        // held by the saved GameMaster.
                        gameMaster.save(gameFinder.table);
                        GameDetails gameDetails = new GameDetails(gameMaster.id, gameMaster.name);
                        gameDetails.startedAt = gameMaster.startedAt;
                        gameDetails.lastPlayed = gameMaster.lastPlayed;
                        gameDetails.active = gameMaster.active;
                        String simpleName = ScoreboardLoader.class.getSimpleName();
                        DatabaseDefinition database = FlowManager.getDatabaseForTable(GamePlayers.class);
                        String loaderMethodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i("Scoreboard", "Entering  " + simpleName + " - " + loaderMethodName);
                        ArrayList<PlayerScoreDetails> playerDetails = new ArrayList<>();
                        // order is each player's seat: the first ready player gets 0, the second
                        // 1, and so on.
                        int order = 0;
                        for (PlayerItem playerItem : playerList) {
                            int nextOrder = order + 1;
                            // order turns negative only after passing Integer.MAX_VALUE players,
                            // and then the loop throws.
                            if (order < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            GamePlayers gamePlayer = new GamePlayers(gameDetails.id, playerItem.id, order);
                            gamePlayer.save(database);
                            playerDetails.add(new PlayerScoreDetails(gamePlayer.id, gameDetails, playerItem, order));
                            // The item's id is replaced with the new GamePlayers row id after
                            // PlayerScoreDetails is built. playerList holds the adapter's own
                            // objects, so the change shows in dataList too.
                            playerItem.id = gamePlayer.id;
                            order = nextOrder;
                        }
                        Log.i("Scoreboard", "Exiting  " + simpleName + " - " + loaderMethodName);
                        Log.i("Scoreboard", "Exiting  " + gameFinder.tag + " - " + finderMethodName);
                        // Needs at least one ready player, or get(0) throws
                        // IndexOutOfBoundsException; every entry shares gameDetails, so entry 0
                        // carries the new game's id.
                        long gameId = playerDetails.get(0).game.id;
                        String commonMethodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i("Scoreboard", "Entering  Common - " + commonMethodName);
                        // Opens NamesListActivity unless the activity is a NamesListActivity, in
                        // which case it opens ScoreboardActivity.
                        Class<?> className = !((Object) activity instanceof NamesListActivity) ? NamesListActivity.class
                                : ScoreboardActivity.class;
                        Intent intent = new Intent(activity, className);
                        intent.putExtra("gameId", gameId);
                        // The names screen is finished so Back doesn't return to it once the game
                        // starts.
                        activity.finish();
                        activity.startActivity(intent);
                        Log.i("Scoreboard", "Exiting  Common - " + commonMethodName);
                        Log.i("Scoreboard", "Exiting  " + activity.tag + " - " + methodName);
                    }
                });
            }
        } else if (selectionCount > 1) {
            TextView textView = NamesActivity.getBinding(activity).selectedCount;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.selectedCount");
            textView.setText(String.valueOf(selectionCount));
            ImageView imageView = NamesActivity.getBinding(activity).editPlayer;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.editPlayer");
            imageView.setVisibility(View.INVISIBLE);
        }
    }
}
