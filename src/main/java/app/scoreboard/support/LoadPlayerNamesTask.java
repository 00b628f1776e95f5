/*
 * Loads active player names from the database and feeds them into the names screen's selection
 * adapter. invokeSuspend queries PlayerNames rows whose active column equals 1 and wraps each as a
 * PlayerItem. It sorts them with ValueComparator when there are two or more, then posts one UI
 * Runnable per item. Each Runnable adds its item to the adapter's dataList unless an equal one is
 * already there, then refreshes the adapter. If playerAdapter is null when a Runnable runs, that
 * item is dropped.
 */
package app.scoreboard.support;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import scoreboard.ui.adapter.PlayerSelectAdapter;
import app.scoreboard.db.PlayerNameTables;
import app.scoreboard.db.PlayerNames;
import app.scoreboard.db.PlayerQuery;
import app.scoreboard.db.ValueComparator;
import app.game.model.PlayerItem;

import com.db.config.DatabaseDefinition;
import com.db.query.SQLite;
import com.dbflow5.config.FlowManager;
import com.zas.scoreboard.activity.NamesActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "NamesActivity.kt", l = {}, m = "invokeSuspend", c = "com.zas.scoreboard.activity.NamesActivity$getPlayerNameList$2")
public final class LoadPlayerNamesTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Activity that supplies playerAdapter and the UI thread for the posted updates.
    public final NamesActivity activity;

    // Ignores value and returns a fresh copy bound to the same activity and completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation) new LoadPlayerNamesTask(activity, completion);
    }

    // Runs a new copy at once with Unit; the body never suspends, so the query and all posts are
    // done before returning.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        LoadPlayerNamesTask task = new LoadPlayerNamesTask(activity, completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    public LoadPlayerNamesTask(NamesActivity namesActivity, Continuation completion) {
        super(2, completion);
        activity = namesActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, so the database is never queried.
        ResultKt.throwOnFailure(result);
        // simpleName and methodName serve only as labels in the entering and exiting log lines.
        String simpleName = PlayerNameTables.class.getSimpleName();
        DatabaseDefinition database = FlowManager.getDatabaseForTable(PlayerNames.class);
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i("Scoreboard", "Entering  " + simpleName + " - " + methodName);
        ArrayList<PlayerItem> playerNameItems = new ArrayList<>();
        // Only rows with active equal to 1 are read; an empty result means no posts and no
        // refresh.
        for (PlayerNames playerNames : SQLite.select().from(PlayerNames.class).where(PlayerQuery.activeColumn.eq(1)).queryList(database)) {
            PlayerItem playerItem = new PlayerItem(playerNames.id, playerNames.name, playerNames.nickname);
            playerNameItems.add(playerItem);
        }
        // Lists of zero or one item are already in order, so sorting is skipped.
        if (playerNameItems.size() > 1) {
            CollectionsKt.sortWith(playerNameItems, new ValueComparator<>());
        }
        Log.i("Scoreboard", "Exiting  " + simpleName + " - " + methodName);
        Iterator it = playerNameItems.iterator();
        while (it.hasNext()) {
            // Each Runnable captures its own player, so later iterations don't change what earlier
            // posts add.
            PlayerItem player = (PlayerItem) it.next();
            // Each item is added and refreshed in its own post, not once at the end; adapter
            // changes must be made and shown on the UI thread.
            activity.runOnUiThread(new Runnable() {

                @Override
                public final void run() {
                    PlayerSelectAdapter playerSelectAdapter = activity.playerAdapter;
                    if (playerSelectAdapter != null) {
                        Intrinsics.checkNotNullParameter(player, "player");
                        // contains compares with PlayerItem's equals, so a repeated run adds only
                        // items not yet in dataList.
                        if (!playerSelectAdapter.dataList.contains(player)) {
                            playerSelectAdapter.dataList.add(player);
                        }
                    }
                    // The refresh runs even when nothing was added, so n items cause n full
                    // redraws.
                    RecyclerView.Adapter<?> adapter = LoadPlayerNamesTask.this.activity.playerAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        return Unit.INSTANCE;
    }
}
