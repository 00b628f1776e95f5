/*
 * Adapts GameScore to the TGameScore table. It names the table and its columns, supplies the
 * create and insert SQL, binds a model to that insert by position, reads rows back and stores
 * generated ids. ScoreboardLoader uses gameIdColumn, playerIdColumn and scoreColumn to total a
 * player's score.
 */
package app.scoreboard.db;

import com.db.config.DatabaseDefinition;
import com.db.database.DatabaseStatement;
import com.db.database.DatabaseWrapper;
import com.db.database.FlowCursor;
import com.db.query.property.IProperty;
import com.db.query.property.Property;

import db.adapter.ModelAdapter;

public final class GameScoreTable extends ModelAdapter<GameScore> {
    public static final Property<Long> idColumn = new Property(GameScore.class, "id");

    public static final Property<Long> gameIdColumn = new Property(GameScore.class, "gameId");

    public static final Property<Long> playerIdColumn = new Property(GameScore.class, "playerId");

    public static final Property<Integer> roundColumn = new Property(GameScore.class, "round");

    /**
     * Also the argument of the SUM in ScoreboardLoader, whose result is aliased back to score.
     */
    public static final Property<Integer> scoreColumn = new Property(GameScore.class, "score");
    public static final IProperty[] allColumns = {GameScoreTable.idColumn, GameScoreTable.gameIdColumn, GameScoreTable.playerIdColumn, GameScoreTable.roundColumn, GameScoreTable.scoreColumn};

    @Override
    public void bindToStatement(DatabaseStatement statement, GameScore entity) {
        // Indices 1 to 5 match the column list of getInsertQuery.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.gameId);
        statement.bindLong(3, entity.playerId);
        statement.bindLong(4, entity.round);
        statement.bindLong(5, entity.score);
    }

    @Override
    public GameScore loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
        // Reads every field by column name, which is how a result whose column is the sum aliased
        // as score reaches entity.score.
        GameScore entity = new GameScore(0, 0, 0, 0, 0, 31);
        entity.id = cursor.getLongOrDefault("id");
        entity.gameId = cursor.getLongOrDefault("gameId");
        entity.playerId = cursor.getLongOrDefault("playerId");
        entity.round = cursor.getIntOrDefault("round");
        entity.score = cursor.getIntOrDefault("score");
        return entity;
    }

    @Override
    public void updateAutoIncrement(GameScore model, Number newRowId) {
        model.id = newRowId.longValue();
    }

    public GameScoreTable(DatabaseDefinition table) {
        super(table);
    }

    @Override
    public final String getTableName() {
        return "`TGameScore`";
    }

    @Override
    public final Class<GameScore> getModelClass() {
        return GameScore.class;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `TGameScore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER, `playerId` INTEGER, `round` INTEGER, `score` INTEGER)";
    }

    @Override
    public final String getInsertQuery() {
        // nullif maps an id of 0 to NULL so SQLite generates one, passed back through
        // updateAutoIncrement; INSERT OR REPLACE overwrites the row when a nonzero id already
        // exists.
        return "INSERT OR REPLACE INTO `TGameScore`(`id`,`gameId`,`playerId`,`round`,`score`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
