/*
 * Holds one game's id, name, start time, last-played time, an active flag and a player list.
 * Equality and hashing use only id and name, so two records with the same id and name are equal
 * whatever their times or players.
 */
package app.game.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GameDetails {
    public GameDetails(long id, String name) {
        this.id = id;
        this.name = name;
        // Each timestamp reads the clock separately, so the two can differ by a millisecond.
        this.startedAt = System.currentTimeMillis();
        this.lastPlayed = System.currentTimeMillis();
        this.active = 1;
    }

    public long id;
    public long startedAt;
    public long lastPlayed;
    public int active;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public ArrayList<PlayerItem> players;

    public String name;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GameDetails)) {
            return false;
        } else {
            GameDetails game = (GameDetails)other;
            if (this.id != game.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.name, game.name);
            }
        }
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id and name, and a null name adds 0.
        return Long.hashCode(this.id) * 31 + (this.name != null ? this.name.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label reads "GameMaster" and leaves out players.
        return "GameMaster(id=" + this.id + ", name='" + this.name + "', startedAt=" + this.startedAt + ", lastPlayed=" + this.lastPlayed + ", active=" + this.active + ')';
    }
}
