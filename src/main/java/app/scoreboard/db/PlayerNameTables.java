/*
 * Holds a log tag and the database definition FlowManager resolves for the PlayerNames model.
 */
package app.scoreboard.db;

import com.db.config.DatabaseDefinition;
import com.dbflow5.config.FlowManager;

public final class PlayerNameTables {
    public final String tag = PlayerNameTables.class.getSimpleName();
    public final DatabaseDefinition table = FlowManager.getDatabaseForTable(PlayerNames.class);
}
