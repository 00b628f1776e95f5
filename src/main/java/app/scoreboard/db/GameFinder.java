package app.scoreboard.db;

import android.util.Log;

import c.c.i.o;

import com.dbflow5.config.FlowManager;

import app.scoreboard.game.model.GameDetails;

/**
 * Looks up games in TGameMaster, considering only rows whose active column equals 1.
 */
public final class GameFinder {
    public final String tag = GameFinder.class.getSimpleName();

    public final c.c.d.a table = FlowManager.b(GameMaster.class);

    /**
     * Returns the id of the first active game, newest first when latest is true, or 0 when no
     * active game exists.
     */
    public final long findFirstGameId(boolean latest) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Index 2 skips getStackTrace and this method, so the log names the caller of this method.
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);
        c.c.i.q.a[] columns = new c.c.i.q.a[1];
        c.c.i.q.a idColumn = GameMasterTable.idColumn;
        columns[0] = idColumn;
        // Selects only the id column, so the returned GameMaster has just its id filled in.
        o query = h.i.b.b.H(columns)
                .a(GameMaster.class)
                .b(GameMasterTable.activeColumn.a(1));
        if (latest) {
            // order by id, descending
            c.c.i.k orderBy = new c.c.i.k(idColumn.m(), false, 2);
            orderBy.f = false;
            query.k.add(orderBy);
        } else {
            // Both branches order by id, so with latest false the game picked follows the opposite
            // id order.
            query = h.i.b.b.E(query, idColumn, false, 2, null);
        }

        Object g = query.f(table);
        Log.i("Scoreboard", "Exiting  " + tag + " - " + methodName);
        GameMaster rtn = (GameMaster) g;
        // 0 doubles as the no-game value, which AUTOINCREMENT ids never take.
        return (rtn != null) ? rtn.id : 0L;
    }

    /**
     * Returns details for an active game with this id; an unknown or inactive id yields a
     * placeholder with id 0 and name "Game".
     */
    public final GameDetails findGame(long gameId) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);
        Object g = h.i.b.b.H()
                .a(GameMaster.class)
                .b(h.i.b.b.a(GameMasterTable.activeColumn.a(1),
                        GameMasterTable.idColumn.a(gameId)))
                .f(table);
        GameDetails rtn;
        if (g == null) {
            // Placeholder rows keep the default startedAt, lastPlayed and active of GameDetails.
            rtn = new GameDetails(0L, "Game");
        } else {
            GameMaster game = (GameMaster) g;
            rtn = new GameDetails(game.id, game.name);
            rtn.startedAt = game.startedAt;
            rtn.lastPlayed = game.lastPlayed;
            rtn.active = game.active;
        }
        Log.i("Scoreboard", "Exiting  " + tag + " - " + methodName);
        return rtn;
    }
}
