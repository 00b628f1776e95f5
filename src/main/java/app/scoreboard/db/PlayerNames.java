/*
 * Holds one player row, labelled TPlayerNames by toString: id, name, nickname and an active flag.
 * Both constructors set active to 1 and leave id at 0. ScoreboardLoader copies name and nickname
 * into a PlayerItem.
 */
package app.scoreboard.db;

import com.db.structure.BaseModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerNames extends BaseModel {
    public long id = 0L;

    public String name;

    public String nickname;

    public int active;

    /**
     * Empty strings rather than null for both names.
     */
    public PlayerNames() {
        this.name = "";
        this.nickname = "";
        this.active = 1;
    }

    /**
     * Stores the given names as passed, null included.
     */
    public PlayerNames(String name, String nickname) {
        this.name = name;
        this.nickname = nickname;
        this.active = 1;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all four fields, id included, with a null-safe comparison for name and
        // nickname.
        if(this != other) {
            if(!(other instanceof PlayerNames)) {
                return false;
            }
            else {
                if(this.id == ((PlayerNames)other).id && (Intrinsics.areEqual(this.name, ((PlayerNames)other).name)) && (Intrinsics.areEqual(this.nickname, ((PlayerNames)other).nickname)) && this.active == ((PlayerNames)other).active) {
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
        // A null name or nickname contributes 0 here, in line with equals, which treats two nulls
        // as equal.
        int hash = (Long.hashCode(this.id) * 31) + (this.name != null ? this.name.hashCode() : 0);
        return ((((hash * 31) + (this.nickname != null ? this.nickname.hashCode() : 0))) * 31) + Integer.hashCode(this.active);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TPlayerNames(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", active=");
        builder.append(this.active);
        builder.append(")");
        return builder.toString();
    }
}
