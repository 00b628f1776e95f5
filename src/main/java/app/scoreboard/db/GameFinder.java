/*
 * Looks up rows of the TGameMaster table whose active column is 1, querying the database
 * definition held in table. findFirstGameId returns only the id of the first matching row in a
 * chosen order, or 0 when none matches. findGame loads one game by id into a GameDetails, falling
 * back to a placeholder. Both methods log an entering and an exiting line with the class tag and a
 * frame name taken from the stack trace.
 */
package app.scoreboard.db;

import android.util.Log;

import com.db.config.DatabaseDefinition;
import com.db.query.OrderBy;
import com.db.query.SQLite;
import com.db.query.Where;
import com.db.query.property.IProperty;
import com.dbflow5.config.FlowManager;

import app.game.model.GameDetails;

public final class GameFinder {
    public final String tag = GameFinder.class.getSimpleName();

    /**
     * Resolved from the GameMaster model class when the finder is created; every querySingle call
     * here runs against it.
     */
    public final DatabaseDefinition table = FlowManager.getDatabaseForTable(GameMaster.class);

    public final long findFirstGameId(boolean latest) {
        // The logged name is that of the frame at index 2; which method that is depends on the
        // runtime's stack layout.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);
        IProperty[] columns = new IProperty[1];
        IProperty idColumn = GameMasterTable.idColumn;
        columns[0] = idColumn;
        Where query = SQLite.select(columns)
                .from(GameMaster.class)
                .where(GameMasterTable.activeColumn.eq(1));
        if (latest) {
            // order by id, descending
            OrderBy orderBy = new OrderBy(idColumn.getNameAlias());
            orderBy.descending();
            query.orderByList.add(orderBy);
        } else {
            query = query.orderBy(idColumn, true);
        }

        Object g = query.querySingle(table);
        Log.i("Scoreboard", "Exiting  " + tag + " - " + methodName);
        GameMaster rtn = (GameMaster) g;
        // A null result, meaning no matching row, is reported as 0.
        return (rtn != null) ? rtn.id : 0L;
    }

    public final GameDetails findGame(long gameId) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String methodName = stackTraceElements[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + tag + " - " + methodName);
        Object g = SQLite.select()
                .from(GameMaster.class)
                .where(GameMasterTable.activeColumn.eq(1)
                        .and(GameMasterTable.idColumn.eq(gameId)))
                .querySingle(table);
        GameDetails rtn;
        // An id that is missing or belongs to an inactive game yields a placeholder with id 0 and
        // the name "Game"; its other fields keep GameDetails' own defaults.
        if (g == null) {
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
