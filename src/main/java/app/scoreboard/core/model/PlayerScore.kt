/*
 * Gives an IntArray of scores value semantics: equality, hash code and text follow the array's
 * contents, not its identity.
 */
package app.scoreboard.core.model

/**
 * Holds a list of scores.
 *
 * @property scoreList The scores.
 */
class PlayerScore(val scoreList: IntArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as PlayerScore
        if (!scoreList.contentEquals(other.scoreList)) return false
        return true
    }

    override fun hashCode(): Int {
        // Must agree with equals: contentHashCode gives equal arrays such as [3, 5] and [3, 5] the
        // same hash.
        return scoreList.contentHashCode()
    }

    override fun toString(): String {
        return buildString {
            append("PlayerScore")
            append("(scoreList=")
            append(scoreList.contentToString())
            append(")")
        }
    }
}
