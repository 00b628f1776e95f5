/*
 * Holds a player's id, name, nickname, score, ready flag and seat. Identity rests on id alone, so
 * equals and hashCode ignore every other field.
 */
package app.game.model;

public final class PlayerItem {
    public long id;
    public String name;
    public String nickname;
    public int score;
    public boolean ready;
    public int seat;

    public String getDisplayName() {
        // A null nickname prints as "null", for example "Ann (null)".
        return name + " (" + nickname + ")";
    }

    /**
     * name and nickname start empty rather than null, while score, ready and seat keep their
     * defaults of 0 and false.
     */
    public PlayerItem(long id) {
        this.id = id;
        name = "";
        nickname = "";
    }

    public PlayerItem(long id, String name, String nickName) {
        // These defaults are overwritten below, so null arguments still leave null fields.
        this.name = "";
        this.nickname = "";
        this.id = id;
        this.name = name;
        this.nickname = nickName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayerItem)) {
            return false;
        } else {
            PlayerItem player = (PlayerItem) other;
            // Two players with the same id are equal even if their names differ, so a set keeps
            // only the first.
            return this.id == player.id;
        }
    }

    public int hashCode() {
        return Long.hashCode(this.id);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // score, ready and seat are not printed.
        return builder.append("Player(id=").append(this.id)
                .append(", name='").append(this.name).append("', nickname='")
                .append(this.nickname).append("')").toString();
    }
}
