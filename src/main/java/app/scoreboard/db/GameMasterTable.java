/*
 * Adapts GameMaster to the TGameMaster table for the database layer. It names the table and its
 * columns, supplies the create and insert SQL, binds a model's fields to the insert statement,
 * reads a row back into a model, and writes a generated row id into the model. GameFinder builds
 * its queries from the static column properties.
 */
package app.scoreboard.db;

import com.db.config.DatabaseDefinition;
import com.db.database.DatabaseStatement;
import com.db.database.DatabaseWrapper;
import com.db.database.FlowCursor;
import com.db.query.property.IProperty;
import com.db.query.property.Property;

import db.adapter.ModelAdapter;

/**
 * Maps GameMaster to TGameMaster; the binding order in bindToStatement must match the column list of the INSERT
 * in getInsertQuery.
 */
public final class GameMasterTable extends ModelAdapter<GameMaster> {
    public static final Property<Long> idColumn = new Property(GameMaster.class, "id");

    public static final Property<String> nameColumn = new Property(GameMaster.class, "name");

    public static final Property<Long> startedAtColumn = new Property(GameMaster.class, "startedAt");

    public static final Property<Long> lastPlayedColumn = new Property(GameMaster.class, "lastPlayed");

    public static final Property<Integer> activeColumn = new Property(GameMaster.class, "active");
    /**
     * Lists the columns in the same order as the insert query and the binding indices.
     */
    public static final IProperty[] allColumns = {GameMasterTable.idColumn, GameMasterTable.nameColumn, GameMasterTable.startedAtColumn, GameMasterTable.lastPlayedColumn, GameMasterTable.activeColumn};

    @Override
    public void bindToStatement(DatabaseStatement statement, GameMaster entity) {
        statement.bindLong(1, entity.id);
        String name = entity.name;
        // A null name is stored as "", matching the "" fallback used when loading.
        statement.bindString(2, name == null ? "" : name);
        statement.bindLong(3, entity.startedAt);
        statement.bindLong(4, entity.lastPlayed);
        statement.bindLong(5, entity.active);
    }

    @Override
    public GameMaster loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
        // Every value set by the mask-31 defaults, including the current-time startedAt, is
        // overwritten from the cursor below.
        GameMaster entity = new GameMaster(0, null, 0, 0, 0, 31);
        entity.id = cursor.getLongOrDefault("id");
        entity.name = cursor.getStringOrDefault("name", "");
        entity.startedAt = cursor.getLongOrDefault("startedAt");
        entity.lastPlayed = cursor.getLongOrDefault("lastPlayed");
        entity.active = cursor.getIntOrDefault("active");
        return entity;
    }

    @Override
    public void updateAutoIncrement(GameMaster model, Number newRowId) {
        model.id = newRowId.longValue();
    }

    public GameMasterTable(DatabaseDefinition table) {
        super(table);
    }

    @Override
    public final String getTableName() {
        return "`TGameMaster`";
    }

    @Override
    public final Class<GameMaster> getModelClass() {
        return GameMaster.class;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `TGameMaster`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `startedAt` INTEGER, `lastPlayed` INTEGER, `active` INTEGER)";
    }

    @Override
    public final String getInsertQuery() {
        // nullif turns a bound id of 0 into NULL, so SQLite assigns a fresh row id, which
        // updateAutoIncrement then writes back into the model; a nonzero id makes INSERT OR
        // REPLACE replace the row with that id.
        return "INSERT OR REPLACE INTO `TGameMaster`(`id`,`name`,`startedAt`,`lastPlayed`,`active`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
