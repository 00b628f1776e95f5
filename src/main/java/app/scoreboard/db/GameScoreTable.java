package app.scoreboard.db;

/**
 * Maps GameScore to TGameScore; bind positions 1 to 5 follow the INSERT column list.
 */
public final class GameScoreTable extends c.c.c.b {
    public static final c.c.i.q.b<Long> idColumn = new c.c.i.q.b(GameScore.class, "id");

    public static final c.c.i.q.b<Long> gameIdColumn = new c.c.i.q.b(GameScore.class, "gameId");

    public static final c.c.i.q.b<Long> playerIdColumn = new c.c.i.q.b(GameScore.class, "playerId");

    public static final c.c.i.q.b<Integer> roundColumn = new c.c.i.q.b(GameScore.class, "round");

    public static final c.c.i.q.b<Integer> scoreColumn = new c.c.i.q.b(GameScore.class, "score");
    public static final c.c.i.q.a[] allColumns = {GameScoreTable.idColumn, GameScoreTable.gameIdColumn, GameScoreTable.playerIdColumn, GameScoreTable.roundColumn, GameScoreTable.scoreColumn};

    @Override
    public void b(c.c.g.h_2 statement, Object model) {
        GameScore entity = (GameScore) model;
        statement.l(1, entity.id);
        statement.l(2, entity.gameId);
        statement.l(3, entity.playerId);
        statement.l(4, entity.round);
        statement.l(5, entity.score);
    }

    @Override
    public Object d(c.c.g.j cursor, c.c.g.i_2 wrapper) {
        GameScore entity = new GameScore(0, 0, 0, 0, 0, 31);
        entity.id = cursor.b("id");
        entity.gameId = cursor.b("gameId");
        entity.playerId = cursor.b("playerId");
        entity.round = cursor.a("round");
        // Reads the stored score, or the SUM aliased as "score" when only that column is selected.
        entity.score = cursor.a("score");
        return entity;
    }

    @Override
    public void h(Object model, Number newRowId) {
        ((GameScore) model).id = newRowId.longValue();
    }

    public GameScoreTable(c.c.d.a table) {
        super(table);
    }

    @Override
    public final String a() {
        return "`TGameScore`";
    }

    @Override
    public final Class<GameScore> c() {
        return GameScore.class;
    }

    @Override
    public final String e() {
        // Nothing stops two rows for the same game, player and round; all of them count toward
        // SUM.
        return "CREATE TABLE IF NOT EXISTS `TGameScore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER, `playerId` INTEGER, `round` INTEGER, `score` INTEGER)";
    }

    @Override
    public final String f() {
        // Id 0 becomes NULL through nullif, so unsaved rounds always insert.
        return "INSERT OR REPLACE INTO `TGameScore`(`id`,`gameId`,`playerId`,`round`,`score`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
