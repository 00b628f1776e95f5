/*
 * Reads the saved per-round scores of every player in the game named by the intent and hands them
 * to the scoreboard as rows. Players come from ScoreboardLoader in its order, and each player's
 * index is their column. For each player, GameScore rows for that game and player are read in
 * round order into a grid where each int[] is one round. The rows are then posted to the UI thread
 * and passed to addScoreRow in round order, followed by setScoreRowCount. With no rows,
 * setScoreRowCount(0) is called directly on the current thread.
 */
package app.scoreboard.support;

import app.scoreboard.db.GameScore;
import app.scoreboard.db.GameScoreTable;
import app.scoreboard.db.ScoreboardLoader;
import app.game.model.PlayerItem;
import app.game.model.PlayerScoreData;

import com.db.config.DatabaseDefinition;
import com.db.query.SQLite;
import com.db.query.Where;
import com.db.query.property.Property;
import com.dbflow5.config.FlowManager;
import com.zas.scoreboard.activity.ScoreboardActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "ScoreboardActivity.kt", l = {}, m = "invokeSuspend", c = "com.zas.scoreboard.activity.ScoreboardActivity$loadPlayerScore$1")
public final class LoadPlayerScoreTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Activity that supplies the game id and receives the score rows and row count.
    public final ScoreboardActivity activity;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation) new LoadPlayerScoreTask(activity, completion);
    }

    // Runs a new copy at once with Unit; the body never suspends, so reading is done before
    // returning.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadPlayerScoreTask task = new LoadPlayerScoreTask(activity, completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    public LoadPlayerScoreTask(ScoreboardActivity scoreboardActivity, Continuation completion) {
        super(2, completion);
        activity = scoreboardActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, so no scores are read.
        ResultKt.throwOnFailure(result);
        // With no "gameId" extra, game id 0 is used.
        long gameId = activity.getIntent().getLongExtra("gameId", 0);
        DatabaseDefinition database = FlowManager.getDatabaseForTable(GameScore.class);
        // The empty ArrayList becomes scoreList and is filled below; players are loaded with the
        // false flag, unlike the true flag used when rows are built.
        PlayerScoreData scoresForGame = new PlayerScoreData(new ScoreboardLoader().loadScoresForGame(gameId, false), new ArrayList<>());
        ArrayList scoreRows = scoresForGame.scoreList;
        // index is the current player's column in every row.
        int index = 0;
        for (PlayerItem playerItem : scoresForGame.playerList) {
            int nextIndex = index + 1;
            // index turns negative only after passing Integer.MAX_VALUE players, and then the loop
            // throws instead of writing a bad column.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Filters on both game id and player id, so only this player's scores in this game are
            // read.
            Where<GameScore> query = SQLite.select().from(GameScore.class).where(GameScoreTable.gameIdColumn.eq(gameId).and(GameScoreTable.playerIdColumn.eq(playerItem.id)));
            Property<Integer> roundColumn = GameScoreTable.roundColumn;
            // scores ordered by round, ascending
            for (GameScore gameScore : query.orderBy(roundColumn, true).queryList(database)) {
                // Only the first player's scores create rows, so the row count equals that
                // player's saved rounds. Each row has one zeroed slot per player; e.g. 3 players
                // and 2 rounds give two int[3] rows.
                if (index == 0) {
                    scoreRows.add(new int[scoresForGame.playerList.size()]);
                }
                // Rounds are 1-based: round 1 maps to row 0. A round of 0, or above the first
                // player's round count, makes get throw. E.g. the second player's round 2 score
                // lands in row 1, column 1.
                Object row = scoreRows.get(gameScore.round - 1);
                Intrinsics.checkNotNullExpressionValue(row, "scoreList[it.round-1]");
                ((int[]) row)[index] = gameScore.score;
            }
            index = nextIndex;
        }
        // Empty when there are no players or the first player has no saved rounds.
        if (!scoresForGame.scoreList.isEmpty()) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public final void run() {
                    for (int[] scoreRow : scoresForGame.scoreList) {
                        LoadPlayerScoreTask.this.activity.addScoreRow(scoreRow);
                    }
                    // The count is set only after every row has been added.
                    LoadPlayerScoreTask.this.activity.setScoreRowCount(scoresForGame.scoreList.size());
                }
            });
        } else {
            activity.setScoreRowCount(0);
        }
        return Unit.INSTANCE;
    }
}
