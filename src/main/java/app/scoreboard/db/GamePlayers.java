/*
 * Holds one row of TGamePlayers, linking a player id to a game id with a seat position in order.
 * ScoreboardLoader reads these rows to build a game's player list and copies order into each
 * player's seat. equals and hashCode cover all four fields, id included.
 */
package app.scoreboard.db;

import com.db.structure.BaseModel;

public final class GamePlayers extends BaseModel {
    /**
     * Starts at 0 in both constructors, which the adapter's insert turns into a newly generated
     * id.
     */
    public long id = 0L;

    public long gameId;

    public long playerId;

    public int order;

    public GamePlayers() {
        gameId = 0;
        playerId = 0;
        order = 0;
    }

    public GamePlayers(long gameId, long playerId, int order) {
        this.gameId = gameId;
        this.playerId = playerId;
        this.order = order;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GamePlayers)) {
                return false;
            } else if ((this.id == ((GamePlayers)other).id) &&
                    (this.gameId == ((GamePlayers)other).gameId) &&
                    (this.playerId == ((GamePlayers)other).playerId) &&
                    (this.order == ((GamePlayers)other).order)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the multiplier 31, in the same order equals compares them.
        return ((((((Long.hashCode(this.id) * 31) + Long.hashCode(this.gameId)) * 31) + Long.hashCode(this.playerId))) * 31 + Integer.hashCode(this.order));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TGamePlayers(id=");
        builder.append(this.id);
        builder.append(", gameId=");
        builder.append(this.gameId);
        builder.append(", playerId=");
        builder.append(this.playerId);
        builder.append(", order=");
        builder.append(this.order);
        builder.append(")");

        return builder.toString();
    }


}
