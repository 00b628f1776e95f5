/*
 * Holds one score entry of TGameScore: a game id, a player id, a round number and the points
 * scored. ScoreboardLoader adds up score over every row of a player in a game, whatever the round,
 * and reuses this class to carry that total back. equals, hashCode and toString cover all five
 * fields.
 */
package app.scoreboard.db;

import com.db.structure.BaseModel;

public final class GameScore extends BaseModel {
    public long id;

    public long gameId;

    public long playerId;

    public int round;

    public int score;

    // Each set bit of mask selects the default value of the matching parameter
    public GameScore(long id, long gameId, long playerId, int round,
                     int score, int mask) {
        // Each flagged field becomes 0 and its passed value is ignored; the no-argument
        // constructor passes 31, so all five start at 0.
        id = (mask & 1) != 0 ? 0 : id;
        gameId = (mask & 2) != 0 ? 0 : gameId;
        playerId = (mask & 4) != 0 ? 0 : playerId;
        round = (mask & 8) != 0 ? 0 : round;
        score = (mask & 16) != 0 ? 0 : score;
        this.id = id;
        this.gameId = gameId;
        this.playerId = playerId;
        this.round = round;
        this.score = score;
    }

    public GameScore() {
        this(0, 0, 0, 0, 0, 31);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when all five fields match, so two entries with the same game, player, round
        // and score but different ids differ.
        if (this != other) {
            if (!(other instanceof GameScore)) {
                return false;
            }
            else if ((this.id == ((GameScore)other).id) &&
                    (this.gameId == ((GameScore)other).gameId) &&
                    (this.playerId == ((GameScore)other).playerId) &&
                    (this.round == ((GameScore)other).round) &&
                    (this.score == ((GameScore)other).score)) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return (((Long.hashCode(this.id) * 31 +
                Long.hashCode(this.gameId)) * 31 +
                Long.hashCode(this.playerId)) * 31 +
                Integer.hashCode(this.round)) * 31 +
                Integer.hashCode(this.score);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TGameScore(id=");
        builder.append(this.id);
        builder.append(", gameId=");
        builder.append(this.gameId);
        builder.append(", playerId=");
        builder.append(this.playerId);
        builder.append(", round=");
        builder.append(this.round);
        builder.append(", score=");
        builder.append(this.score);
        builder.append(")");

        return builder.toString();
    }
}
