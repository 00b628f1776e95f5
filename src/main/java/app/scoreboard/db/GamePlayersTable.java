package app.scoreboard.db;

/**
 * Maps GamePlayers to TGamePlayers; binding positions 1 to 4 follow the INSERT column list.
 */
public final class GamePlayersTable extends c.c.c.b {
    public static final c.c.i.q.b<Long> idColumn = new c.c.i.q.b(GamePlayers.class, "id");

    public static final c.c.i.q.b<Long> gameIdColumn = new c.c.i.q.b(GamePlayers.class, "gameId");

    public static final c.c.i.q.b<Long> playerIdColumn = new c.c.i.q.b(GamePlayers.class, "playerId");

    /**
     * The name order is an SQL keyword, so it only works backquoted as in the statements below.
     */
    public static final c.c.i.q.b<Integer> orderColumn = new c.c.i.q.b(GamePlayers.class, "order");
    public static final c.c.i.q.a[] allColumns = {GamePlayersTable.idColumn, GamePlayersTable.gameIdColumn, GamePlayersTable.playerIdColumn, GamePlayersTable.orderColumn};

    @Override
    public void b(c.c.g.h_2 statement, Object model) {
        GamePlayers entity = (GamePlayers) model;
        // Binds id as given; an unsaved 0 becomes NULL in the INSERT and gets a fresh id.
        statement.l(1, entity.id);
        statement.l(2, entity.gameId);
        statement.l(3, entity.playerId);
        statement.l(4, entity.order);
    }

    @Override
    public Object d(c.c.g.j cursor, c.c.g.i_2 wrapper) {
        GamePlayers entity = new GamePlayers();
        entity.id = cursor.b("id");
        entity.gameId = cursor.b("gameId");
        entity.playerId = cursor.b("playerId");
        entity.order = cursor.a("order");
        return entity;
    }

    @Override
    public void h(Object model, Number newRowId) {
        ((GamePlayers) model).id = newRowId.longValue();
    }

    public GamePlayersTable(c.c.d.a table) {
        super(table);
    }

    @Override
    public final String a() {
        return "`TGamePlayers`";
    }

    @Override
    public final Class<GamePlayers> c() {
        return GamePlayers.class;
    }

    @Override
    public final String e() {
        // No unique key on gameId and playerId, so saving two unsaved links for one pair stores
        // both.
        return "CREATE TABLE IF NOT EXISTS `TGamePlayers`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER, `playerId` INTEGER, `order` INTEGER)";
    }

    @Override
    public final String f() {
        // INSERT OR REPLACE keys only on id; rows with id 0 always insert.
        return "INSERT OR REPLACE INTO `TGamePlayers`(`id`,`gameId`,`playerId`,`order`) VALUES (nullif(?, 0),?,?,?)";
    }
}
