package app.scoreboard.db;

/**
 * Maps GameMaster to TGameMaster; the binding order in b must match the column list of the INSERT
 * in f.
 */
public final class GameMasterTable extends c.c.c.b {
    public static final c.c.i.q.b<Long> idColumn = new c.c.i.q.b(GameMaster.class, "id");

    public static final c.c.i.q.b<String> nameColumn = new c.c.i.q.b(GameMaster.class, "name");

    public static final c.c.i.q.b<Long> startedAtColumn = new c.c.i.q.b(GameMaster.class, "startedAt");

    public static final c.c.i.q.b<Long> lastPlayedColumn = new c.c.i.q.b(GameMaster.class, "lastPlayed");

    public static final c.c.i.q.b<Integer> activeColumn = new c.c.i.q.b(GameMaster.class, "active");
    public static final c.c.i.q.a[] allColumns = {GameMasterTable.idColumn, GameMasterTable.nameColumn, GameMasterTable.startedAtColumn, GameMasterTable.lastPlayedColumn, GameMasterTable.activeColumn};

    @Override
    public void b(c.c.g.h_2 statement, Object model) {
        GameMaster entity = (GameMaster) model;
        statement.l(1, entity.id);
        String name = entity.name;
        // The name column is written as "" rather than NULL, so reading it back never gives null.
        statement.d(2, name == null ? "" : name);
        statement.l(3, entity.startedAt);
        statement.l(4, entity.lastPlayed);
        statement.l(5, entity.active);
    }

    @Override
    public Object d(c.c.g.j cursor, c.c.g.i_2 wrapper) {
        // Mask 31 reads the clock only to be overwritten by the cursor values below.
        GameMaster entity = new GameMaster(0, null, 0, 0, 0, 31);
        entity.id = cursor.b("id");
        // "" is the fallback when the stored name is NULL.
        entity.name = cursor.c("name", "");
        entity.startedAt = cursor.b("startedAt");
        entity.lastPlayed = cursor.b("lastPlayed");
        entity.active = cursor.a("active");
        return entity;
    }

    @Override
    public void h(Object model, Number newRowId) {
        ((GameMaster) model).id = newRowId.longValue();
    }

    public GameMasterTable(c.c.d.a table) {
        super(table);
    }

    @Override
    public final String a() {
        return "`TGameMaster`";
    }

    @Override
    public final Class<GameMaster> c() {
        return GameMaster.class;
    }

    @Override
    public final String e() {
        // AUTOINCREMENT ids start at 1, which keeps 0 free to mean "none".
        return "CREATE TABLE IF NOT EXISTS `TGameMaster`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `startedAt` INTEGER, `lastPlayed` INTEGER, `active` INTEGER)";
    }

    @Override
    public final String f() {
        // nullif turns id 0 into NULL so SQLite assigns a new id; any other id replaces the row
        // holding it.
        return "INSERT OR REPLACE INTO `TGameMaster`(`id`,`name`,`startedAt`,`lastPlayed`,`active`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
