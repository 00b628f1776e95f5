package app.scoreboard.db;

import android.util.Log;

import com.dbflow5.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;

import app.scoreboard.game.model.GameDetails;
import app.scoreboard.game.model.PlayerItem;

/**
 * Builds the player list for one game, joining TGamePlayers to player names and, on request,
 * summed scores.
 */
public final class ScoreboardLoader {
    public final String tag = ScoreboardLoader.class.getSimpleName();

    public final c.c.d.a table = FlowManager.b(GamePlayers.class);

    /**
     * One query per player for the name and one more for the score, so cost grows linearly with
     * the player count.
     */
    public final ArrayList<PlayerItem> loadScores(GameDetails game,
                                                  boolean fetchScore) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);

        PlayerItem tmpPlayer;
        ArrayList<PlayerItem> rtn = new ArrayList<PlayerItem>();
        Iterable gamePlayers = h.i.b.b.H()
                .a(GamePlayers.class)
                .b(GamePlayersTable.gameIdColumn.a(game.id))
                .d(table);
        // Tags for the nested Entering/Exiting logs, so the name and score lookups show up as
        // their own sections in the log.
        String playerTag = PlayerNameTables.class.getSimpleName();
        c.c.d.a playerDatabase = FlowManager.b(PlayerNames.class);
        String scoreTag = ScoreTables.class.getSimpleName();
        c.c.d.a scoreDatabase = FlowManager.b(GameScore.class);

        for (Object o : gamePlayers) {
            GamePlayers player = (GamePlayers) o;
            long playerId = player.playerId;
            StackTraceElement[] playerStack = Thread.currentThread().getStackTrace();
            String playerMethod = playerStack[2].getMethodName();
            Log.i("Scoreboard", "Entering  " + playerTag + " - " + playerMethod);
            PlayerNames playerNames = (PlayerNames) h.i.b.b.H()
                    .a(PlayerNames.class)
                    .b(PlayerNamesTable.idColumn.a(playerId))
                    .f(playerDatabase);
            if (playerNames != null) {
                tmpPlayer = new PlayerItem(playerNames.id);
                tmpPlayer.name = playerNames.name;
                tmpPlayer.nickname = playerNames.nickname;
            } else {
                // A player row whose name row is missing still appears, under id 0 with no name,
                // so the list length always matches the TGamePlayers rows.
                tmpPlayer = new PlayerItem(0L);
            }
            Log.i("Scoreboard", "Exiting  " + playerTag + " - " + playerMethod);
            // Order comes from the game link row, not from the player, so the same player can sit
            // at different positions in different games.
            tmpPlayer.order = player.order;

            if (fetchScore) {
                StackTraceElement[] scoreStack = Thread.currentThread().getStackTrace();
                String scoreMethod = scoreStack[2].getMethodName();
                Log.i("Scoreboard", "Entering  " + scoreTag + " - " + scoreMethod);
                c.c.i.q.a[] columns = new c.c.i.q.a[1];
                c.c.i.q.a[] sumColumns = new c.c.i.q.a[1];
                sumColumns[0] = GameScoreTable.scoreColumn;
                // SUM(score), aliased as "score"
                c.c.i.f_2 sum = new c.c.i.f_2("SUM", Arrays.copyOf(sumColumns, 1));
                Class valueType = sum.e;
                c.c.i.h_2 alias = sum.m();
                c.c.i.h_2.a aliasBuilder = new c.c.i.h_2.a(alias.e);
                aliasBuilder.g = alias.h;
                aliasBuilder.a = alias.f;
                aliasBuilder.d = alias.j;
                aliasBuilder.c = alias.i_3;
                aliasBuilder.e = alias.k;
                aliasBuilder.f = alias.l;
                aliasBuilder.b = alias.g;
                // Overrides the alias copied from the sum column just above; only this name
                // reaches the built column.
                aliasBuilder.a = "score";
                columns[0] = new c.c.i.q.b(valueType, aliasBuilder.a());
                GameScore score = (GameScore) h.i.b.b.H(columns)
                        .a(GameScore.class)
                        .b(h.i.b.b.a(GameScoreTable.gameIdColumn.a(game.id),
                                GameScoreTable.playerIdColumn.a(tmpPlayer.id)))
                        .f(scoreDatabase);
                // SUM over no rows gives NULL, so a player with no rounds shows 0 either way.
                tmpPlayer.score = score != null ? score.score : 0;
                Log.i("Scoreboard", "Exiting  " + scoreTag + " - " + scoreMethod);
            }

            rtn.add(tmpPlayer);
        }
        // Lists of 0 or 1 items are already in order and skip the sort.
        if (rtn.size() > 1) {
            c.d.b.b.a.e0(rtn, new OrderComparator<>());
        }
        Log.i("Scoreboard", "Exiting  " + tag + " - " + methodName);
        return rtn;
    }

    /**
     * Resolves the game first, so an inactive or unknown id loads players of game 0 instead.
     */
    public final ArrayList<PlayerItem> loadScoresForGame(long gameId,
                                                         boolean fetchScore) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);
        GameDetails game = new GameFinder().findGame(gameId);
        Log.i("Scoreboard", "Exiting  " + tag + " - " + methodName);
        return this.loadScores(game, fetchScore);
    }
}
