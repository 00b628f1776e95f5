/*
 * Links one game and one player with a score under its own id. Equality and hashing cover all four
 * fields and lean on each part's own equals, so game matches by id and name and player matches by
 * id only.
 */
package app.game.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerScoreDetails {
    public PlayerScoreDetails(long id, GameDetails game, PlayerItem player, int score) {
        // No argument is checked, so game and player may be null.
        this.id = id;
        this.game = game;
        this.player = player;
        this.score = score;
    }

    public long id;

    public int score;

    public GameDetails game;

    public PlayerItem player;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayerScoreDetails)) {
            return false;
        } else {
            PlayerScoreDetails details = (PlayerScoreDetails)other;
            if (this.id != details.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.game, details.game)) {
                return false;
            } else {
                // Players with the same id but different names still match here, because
                // `PlayerItem.equals` compares ids alone.
                return !Intrinsics.areEqual(this.player, details.player) ? false : this.score == details.score;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines id, game, player and score with the factor 31, in the same fields equals
        // checks, and a null game or player adds 0.
        return ((Long.hashCode(this.id) * 31 + (this.game != null ? this.game.hashCode() : 0)) * 31
                + (this.player != null ? this.player.hashCode() : 0)) * 31 + Integer.hashCode(this.score);
    }

    @Override
    public String toString() {
        // The label reads "GamePlayers" and leaves out score.
        return "GamePlayers(id=" + this.id + ", game=" + this.game
                + ", player=" + this.player + ')';
    }
}
