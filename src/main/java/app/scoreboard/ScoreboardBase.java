package app.scoreboard;

import app.scoreboard.db.GameMasterTable;
import app.scoreboard.db.GamePlayersTable;
import app.scoreboard.db.GameScoreTable;
import app.scoreboard.db.PlayerQuery;

import com.db.config.DatabaseDefinition;

/**
 * The scoreboard database definition: registers the adapter of each of its four tables.
 */
public class ScoreboardBase extends DatabaseDefinition {
    public ScoreboardBase() {
        addModelAdapter(new GameMasterTable(this));
        addModelAdapter(new GamePlayersTable(this));
        addModelAdapter(new GameScoreTable(this));
        addModelAdapter(new PlayerQuery(this));
    }
}
