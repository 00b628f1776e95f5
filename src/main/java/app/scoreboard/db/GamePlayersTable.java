/*
 * Adapts GamePlayers to the TGamePlayers table. It names the table and columns, supplies the
 * create and insert SQL, binds fields by position to that insert, reads rows back and stores
 * generated ids. ScoreboardLoader filters rows through gameIdColumn.
 */
package app.scoreboard.db;

import com.db.config.DatabaseDefinition;
import com.db.database.DatabaseStatement;
import com.db.database.DatabaseWrapper;
import com.db.database.FlowCursor;
import com.db.query.property.IProperty;
import com.db.query.property.Property;

import db.adapter.ModelAdapter;

public final class GamePlayersTable extends ModelAdapter<GamePlayers> {
    public static final Property<Long> idColumn = new Property(GamePlayers.class, "id");

    public static final Property<Long> gameIdColumn = new Property(GamePlayers.class, "gameId");

    public static final Property<Long> playerIdColumn = new Property(GamePlayers.class, "playerId");

    /**
     * order is an SQL keyword; the backticks around column names in the create and insert SQL are
     * what let it serve as a column name there.
     */
    public static final Property<Integer> orderColumn = new Property(GamePlayers.class, "order");
    public static final IProperty[] allColumns = {GamePlayersTable.idColumn, GamePlayersTable.gameIdColumn, GamePlayersTable.playerIdColumn, GamePlayersTable.orderColumn};

    @Override
    public void bindToStatement(DatabaseStatement statement, GamePlayers entity) {
        // Indices 1 to 4 follow the column order of getInsertQuery; changing one without the other
        // stores values in the wrong columns.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.gameId);
        statement.bindLong(3, entity.playerId);
        statement.bindLong(4, entity.order);
    }

    @Override
    public GamePlayers loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
        GamePlayers entity = new GamePlayers();
        entity.id = cursor.getLongOrDefault("id");
        entity.gameId = cursor.getLongOrDefault("gameId");
        entity.playerId = cursor.getLongOrDefault("playerId");
        entity.order = cursor.getIntOrDefault("order");
        return entity;
    }

    @Override
    public void updateAutoIncrement(GamePlayers model, Number newRowId) {
        model.id = newRowId.longValue();
    }

    public GamePlayersTable(DatabaseDefinition table) {
        super(table);
    }

    @Override
    public final String getTableName() {
        return "`TGamePlayers`";
    }

    @Override
    public final Class<GamePlayers> getModelClass() {
        return GamePlayers.class;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `TGamePlayers`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER, `playerId` INTEGER, `order` INTEGER)";
    }

    @Override
    public final String getInsertQuery() {
        // An id of 0 is sent as NULL through nullif, so SQLite generates the id and
        // updateAutoIncrement copies it into the model; a nonzero id makes INSERT OR REPLACE
        // overwrite that row.
        return "INSERT OR REPLACE INTO `TGamePlayers`(`id`,`gameId`,`playerId`,`order`) VALUES (nullif(?, 0),?,?,?)";
    }
}
