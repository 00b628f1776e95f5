/*
 * Holds a log tag and the database definition FlowManager resolves for the GameScore model.
 */
package app.scoreboard.db;

import com.db.config.DatabaseDefinition;
import com.dbflow5.config.FlowManager;

public final class ScoreTables {
    public final String tag = ScoreTables.class.getSimpleName();

    public final DatabaseDefinition table = FlowManager.getDatabaseForTable(GameScore.class);
}
