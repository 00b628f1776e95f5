/*
 * Loads the players of the game whose id the launching intent carries. On the UI thread it refills
 * the names adapter without duplicates and sorts it by seat, then by name. When any players exist,
 * it also lets grid drags reorder that same list.
 */
package app.scoreboard.support

import app.scoreboard.db.ScoreboardLoader
import com.zas.scoreboard.activity.NamesListActivity
import java.util.Collections

class PlayerNameListLoader(private val activity: NamesListActivity) {

    fun loadPlayerNameList() {
        // A missing gameId extra falls back to 0.
        val gameId = activity.intent.getLongExtra("gameId", 0)
        val players = ScoreboardLoader().loadScoresForGame(gameId, false)
        activity.runOnUiThread {
                activity.namesAdapter?.run {
                    dataList.clear()
                    for (player in players) {
                        // contains relies on the player type's equals, so equal players are added
                        // only once.
                        if (!dataList.contains(player)) {
                            dataList.add(player)
                        }
                    }
                    // the names are shown by seat, then by name
                    dataList.sortWith(compareBy({ it.seat }, { it.name }))
                    notifyDataSetChanged()
                }
                activity.namesAdapter?.notifyDataSetChanged()
                if (players.size > 0) {
                    activity.binding.grid.setOnChangeListener { from, to ->
                        val name = activity.namesAdapter!!.dataList[from]
                        // Dragging from 1 to 3 swaps indices 1,2 then 2,3, so [A,B,C,D] becomes
                        // [A,C,D,B].
                        if (from < to) {
                            for (i in from until to) {
                                Collections.swap(activity.namesAdapter!!.dataList, i, i + 1)
                            }
                        } else if (from > to) {
                            for (i in (to until from).reversed()) {
                                Collections.swap(activity.namesAdapter!!.dataList, i, i + 1)
                            }
                        }
                        activity.namesAdapter?.dataList?.set(to, name)
                        activity.namesAdapter?.notifyDataSetChanged()
                    }
                }
            }
    }
}
