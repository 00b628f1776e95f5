/*
 * Holds one row of the TGameMaster table: an id, a name, start and last-played times, and an
 * active flag. The masked constructor fills defaults for selected fields, and the no-argument
 * constructor uses it to default all five. equals, hashCode and toString cover every field, id
 * included.
 */
package app.scoreboard.db;

import com.db.structure.BaseModel;

import kotlin.jvm.internal.Intrinsics;

public final class GameMaster extends BaseModel {
    public long id;

    public String name;

    public long startedAt;

    public long lastPlayed;

    public int active;

    // Each set bit of mask selects the default value of the matching parameter
    public GameMaster(long id,
                      String name, long startedAt, long lastPlayed, int active,
                      int mask) {
        super();
        // Defaults replace the parameters before assignment, so a value passed for a flagged
        // parameter is ignored; with mask 31 the result is id 0, name "", startedAt now,
        // lastPlayed equal to that same time and active 1.
        id = (mask & 1) != 0 ? 0L : id;
        name = (mask & 2) != 0 ? "" : name;
        startedAt = (mask & 4) != 0 ? System.currentTimeMillis() : startedAt;
        // Must come after the startedAt line: with mask 12 both times get the same current-time
        // value.
        lastPlayed = (mask & 8) != 0 ? startedAt : lastPlayed;
        active = (mask & 16) != 0 ? 1 : active;
        this.id = id;
        this.name = name;
        this.startedAt = startedAt;
        this.lastPlayed = lastPlayed;
        this.active = active;
    }

    public GameMaster() {
        this(0, null, 0, 0, 0, 31);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only if all five fields match, id included, so a model before saving and the same
        // model after updateAutoIncrement assigns its id compare unequal.
        if(this != other) {
            if(!(other instanceof GameMaster)) {
                return false;
            }
            else {
                if(this.id == ((GameMaster)other).id && (Intrinsics.areEqual(this.name, ((GameMaster)other).name)) && this.startedAt == ((GameMaster)other).startedAt && this.lastPlayed == ((GameMaster)other).lastPlayed && this.active == ((GameMaster)other).active) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.id) * 31;
        String name = this.name;
        hash = (hash + (name != null ? name.hashCode() : 0)) * 31;
        hash = (Long.hashCode(this.startedAt) + hash) * 31;
        hash = (Long.hashCode(this.lastPlayed) + hash) * 31;
        return Integer.hashCode(this.active) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TGameMaster(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", startedAt=");
        builder.append(this.startedAt);
        builder.append(", lastPlayed=");
        builder.append(this.lastPlayed);
        builder.append(", active=");
        builder.append(this.active);
        builder.append(")");

        return builder.toString();
    }
}
