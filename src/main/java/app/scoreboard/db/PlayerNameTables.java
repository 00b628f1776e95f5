package app.scoreboard.db;

import com.dbflow5.config.FlowManager;

/**
 * Holds the player name table definition and the log tag used when reading names.
 */
public final class PlayerNameTables {
    public final String tag = PlayerNameTables.class.getSimpleName();
    public final c.c.d.a table = FlowManager.b(PlayerNames.class);
}
