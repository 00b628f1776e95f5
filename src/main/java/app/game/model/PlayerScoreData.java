/*
 * Pairs a list of players with a list of int-array score rows, and both lists must be non-null
 * when built. Equality and hashing combine the two lists.
 */
package app.game.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlayerScoreData {
    public PlayerScoreData(ArrayList<PlayerItem> playerList, ArrayList<int[]> scoreList) {
        Intrinsics.checkNotNullParameter(playerList, "playerList");
        Intrinsics.checkNotNullParameter(scoreList, "scoreList");
        // The lists are stored as given, so later changes by the caller show through this object.
        this.playerList = playerList;
        this.scoreList = scoreList;
    }

    public final ArrayList<PlayerItem> playerList;
    /**
     * `ArrayList.equals` compares int[] elements by identity, so two rows with the same numbers
     * count as equal only if they are the same array object.
     */
    public final ArrayList<int[]> scoreList;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PlayerScoreData)) {
            return false;
        } else {
            PlayerScoreData data = (PlayerScoreData) other;
            if (!Intrinsics.areEqual(this.playerList, data.playerList)) {
                return false;
            }
            return Intrinsics.areEqual(this.scoreList, data.scoreList);

        }
    }

    public int hashCode() {
        ArrayList<PlayerItem> players = this.playerList;
        // The result is 31 times the players hash plus the scores hash, and the arrays inside hash
        // by identity.
        int result = ((players != null ? players.hashCode() : 0) * 31);
        ArrayList<int[]> scores = this.scoreList;
        return result + (scores != null ? scores.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Arrays print as type and identity hash, not their numbers.
        return builder.append("ScoreList(playerList=").append(this.playerList).append(", scoreList=").append(this.scoreList).append(")").toString();
    }
}
