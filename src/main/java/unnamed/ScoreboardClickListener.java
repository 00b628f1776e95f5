/*
 * Handles clicks on the scoreboard's save-game screen and picks its action by kind. One action
 * hides the save layout. The other renames the active game record in the database and then moves
 * on to the results screen. The host must be a ScoreboardActivity whose binding is already set.
 * Kind 1 reads the gameId extra from the host's intent, both to find the record and to pass it on.
 * Each phase of kind 1 logs matching entering and exiting lines.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.binding.EditGameBinding;
import app.scoreboard.db.GameFinder;
import app.scoreboard.db.GameMaster;
import app.scoreboard.db.GameMasterTable;

import com.db.config.DatabaseDefinition;
import com.db.query.SQLite;
import com.dbflow5.config.FlowManager;
import com.google.android.material.textfield.TextInputLayout;
import com.zas.scoreboard.activity.ResultActivity;
import com.zas.scoreboard.activity.ScoreboardActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreboardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    // Kind 0 hides the save-game layout; kind 1 stores the entered game name and opens ResultActivity.
    @Override
    public final void onClick(View view) {
        // Both handled kinds cast host to ScoreboardActivity, so any other host type fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                EditGameBinding binding = ((ScoreboardActivity) this.host).binding;
                // If binding is still null, the helper throws an uninitialized-property exception,
                // so the throw null after it only closes the path.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup content = binding.content;
                Intrinsics.checkNotNullExpressionValue(content, "binding.saveGameLayout");
                // Gone, not invisible, so the hidden layout also stops taking up space.
                content.setVisibility(View.GONE);
                return;

            case 1:
                ScoreboardActivity host = (ScoreboardActivity) this.host;
                Objects.requireNonNull(host);
                Thread thread = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
                // Index 2 of the current stack trace supplies the method name for the entering and
                // exiting log lines. The same lookup is repeated before each logged phase.
                StackTraceElement element = thread.getStackTrace()[2];
                Intrinsics.checkNotNullExpressionValue(element, "Thread.currentThread().stackTrace[2]");
                String methodName = element.getMethodName();
                Log.i("Scoreboard", "Entering  " + host.tag + " - " + methodName);
                String simpleName = GameFinder.class.getSimpleName();
                // The database definition for GameMaster's table is looked up once and used for
                // both the query and the save.
                DatabaseDefinition table = FlowManager.getDatabaseForTable(GameMaster.class);
                // A missing gameId extra defaults to 0, and the query then matches on that id.
                long gameId = host.getIntent().getLongExtra("gameId", 0L);
                EditGameBinding binding1 = host.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout nameLayout = binding1.nameLayout;
                Intrinsics.checkNotNullExpressionValue(nameLayout, "binding.gameNameInput");
                EditText editText = nameLayout.getEditText();
                // If nameLayout has no EditText, String.valueOf on null yields the text "null",
                // and that string becomes the game name.
                String gameName = String.valueOf(editText != null ? editText.getText() : null);
                Intrinsics.checkNotNullParameter(gameName, "gameName");
                Thread thread1 = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(thread1, "Thread.currentThread()");
                StackTraceElement element1 = thread1.getStackTrace()[2];
                Intrinsics.checkNotNullExpressionValue(element1, "Thread.currentThread().stackTrace[2]");
                String methodName1 = element1.getMethodName();
                Log.i("Scoreboard", "Entering  " + simpleName + " - " + methodName1);
                // Only a row that is both active (flag 1) and has the given id is fetched.
                // querySingle gives null when no row matches.
                GameMaster gameMaster = SQLite.select().from(GameMaster.class).where(GameMasterTable.activeColumn.eq(1).and(GameMasterTable.idColumn.eq(gameId))).querySingle(table);
                // With no matching row, the name is neither set nor saved, yet the code still goes
                // on to open ResultActivity.
                if (gameMaster != null) {
                    Intrinsics.checkNotNullParameter(gameName, "<set-?>");
                    gameMaster.name = gameName;
                }
                if (gameMaster != null) {
                    gameMaster.save(table);
                }
                Log.i("Scoreboard", "Exiting  " + simpleName + " - " + methodName1);
                Log.i("Scoreboard", "Exiting  " + host.tag + " - " + methodName);
                ScoreboardActivity activity = (ScoreboardActivity) this.host;
                Objects.requireNonNull(activity);
                Thread thread2 = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(thread2, "Thread.currentThread()");
                StackTraceElement element2 = thread2.getStackTrace()[2];
                Intrinsics.checkNotNullExpressionValue(element2, "Thread.currentThread().stackTrace[2]");
                String methodName2 = element2.getMethodName();
                Log.i("Scoreboard", "Entering  " + activity.tag + " - " + methodName2);
                Intent intent = new Intent(activity, ResultActivity.class);
                // The id is read again from the activity's intent, so ResultActivity gets the same
                // id used for the update, or 0 if none was passed.
                intent.putExtra("gameId", activity.getIntent().getLongExtra("gameId", 0L));
                // Finishing this screen before starting the next one means back navigation from
                // ResultActivity does not return to it.
                activity.finish();
                activity.startActivity(intent);
                Log.i("Scoreboard", "Exiting  " + activity.tag + " - " + methodName2);
                return;

            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public ScoreboardClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
