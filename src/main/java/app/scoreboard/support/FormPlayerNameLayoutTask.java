/*
 * Builds one input row per player of the game named by the intent's "gameId" extra, then sets up
 * the score list. invokeSuspend loads the players through ScoreboardLoader into the activity's
 * playerList and posts a Runnable to the UI thread. That Runnable inflates a row into the
 * binding's container for each player and stores each row binding in playerInputs. It then marks
 * the last row's score field with the Done action. If the list has no adapter yet, it attaches a
 * PlayerScoreAdapter sized to the row count and launches LoadPlayerScoreTask to fill in saved
 * scores. The activity's binding must be set before the Runnable runs, or it throws.
 */
package app.scoreboard.support;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import scoreboard.ui.adapter.PlayerScoreAdapter;
import app.binding.EditGameBinding;
import app.binding.InputRowBinding;
import app.scoreboard.db.ScoreboardLoader;
import app.game.model.PlayerItem;

import com.google.android.material.textfield.TextInputLayout;
import com.zas.scoreboard.R;
import com.zas.scoreboard.activity.ScoreboardActivity;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(f = "ScoreboardActivity.kt", l = {}, m = "invokeSuspend", c = "com.zas.scoreboard.activity.ScoreboardActivity$formPlayerNameLayout$1")
public final class FormPlayerNameLayoutTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Activity whose intent, binding, playerList, playerInputs and scoreAdapter are read and
    // written; create and invoke pass it on to each new copy.
    public final ScoreboardActivity activity;

    // Ignores value and returns a fresh copy bound to the same activity and the given completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation) new FormPlayerNameLayoutTask(activity, completion);
    }

    // Builds a new copy and runs its body at once with Unit as the resumed result; the body never
    // suspends, so the load and the UI post are done before Unit is returned.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        FormPlayerNameLayoutTask task = new FormPlayerNameLayoutTask(activity, completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    public FormPlayerNameLayoutTask(ScoreboardActivity scoreboardActivity, Continuation completion) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, completion);
        activity = scoreboardActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, so nothing is loaded or posted.
        ResultKt.throwOnFailure(result);
        // With no "gameId" extra, game id 0 is used.
        long gameId = activity.getIntent().getLongExtra("gameId", 0);
        // playerList is assigned before the Runnable is posted, so the Runnable sees the loaded
        // list.
        activity.playerList = new ScoreboardLoader().loadScoresForGame(gameId, true);
        // Inflating views and attaching the adapter must happen on the UI thread, so all of that
        // is posted.
        activity.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                InputRowBinding row;
                Iterable<PlayerItem> playerList = FormPlayerNameLayoutTask.this.activity.playerList;
                // A null list is reported as an uninitialized "playerList" property instead of a
                // plain NullPointerException.
                if (playerList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerList");
                    throw null;
                }
                for (PlayerItem playerItem : playerList) {
                    LayoutInflater layoutInflater = FormPlayerNameLayoutTask.this.activity.getLayoutInflater();
                    EditGameBinding editGameBinding = FormPlayerNameLayoutTask.this.activity.binding;
                    if (editGameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup container = editGameBinding.container;
                    // attachToRoot is false so the row takes the container's layout params, and
                    // addView then adds it exactly once.
                    View childView = layoutInflater.inflate(R.layout.player_name_item, container, false);
                    container.addView(childView);
                    // id tracks the child lookup being tried, so a missing view's id ends up in
                    // the error below.
                    int id = R.id.player_name;
                    TextView textView = childView.findViewById(R.id.player_name);
                    if (textView != null) {
                        id = R.id.player_score_input;
                        TextInputLayout textInputLayout = childView.findViewById(R.id.player_score_input);
                        if (textInputLayout != null) {
                            id = R.id.player_total;
                            TextView textView2 = childView.findViewById(R.id.player_total);
                            if (textView2 != null) {
                                // Reached only when all three children exist; the row binding
                                // wraps them for later reads of the score input.
                                row = new InputRowBinding((LinearLayout) childView, textView, textInputLayout, textView2);
                                Intrinsics.checkNotNullExpressionValue(row, "PlayerNameItemBinding.in\u2026rue\n                    )");
                                TextView textView3 = row.label;
                                Intrinsics.checkNotNullExpressionValue(textView3, "view.playerName");
                                textView3.setText(playerItem.name);
                                TextView textView4 = row.playerTotal;
                                Intrinsics.checkNotNullExpressionValue(textView4, "view.playerTotal");
                                // The player's current score is shown as the row total.
                                textView4.setText(String.valueOf(playerItem.score));
                                // Rows are appended in player order, so the last entry belongs to
                                // the last player.
                                FormPlayerNameLayoutTask.this.activity.playerInputs.add(row);
                                continue;
                            }
                        }
                    }
                    // Reached only when a lookup failed; id holds the first missing one, e.g. if
                    // player_score_input is absent the message names that id.
                    String resourceName = childView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                List<InputRowBinding> playerInputs = FormPlayerNameLayoutTask.this.activity.playerInputs;
                // Starting the iterator at size and stepping back yields the last row; an empty
                // list, which happens for a game with no players, throws NoSuchElementException.
                ListIterator<InputRowBinding> iterator = playerInputs.listIterator(playerInputs.size());
                if (!iterator.hasPrevious()) {
                    throw new NoSuchElementException("List contains no element matching the predicate.");
                }
                TextInputLayout textInputLayout2 = iterator.previous().inputLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "it.playerScoreInput");
                EditText editText = textInputLayout2.getEditText();
                if (editText != null) {
                    // Only the last score field gets the Done action. The no-extract flag keeps
                    // the keyboard from opening its full-screen editor.
                    editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                }
                ScoreboardActivity scoreboardActivity = FormPlayerNameLayoutTask.this.activity;
                String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                Log.i("Scoreboard", "Entering  " + scoreboardActivity.tag + " - " + methodName);
                EditGameBinding binding = scoreboardActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView playerScoreList = binding.list;
                // The adapter is created and the score load started only once; a later run with an
                // adapter attached still adds a fresh set of rows above.
                if (playerScoreList.getAdapter() == null) {
                    EditGameBinding binding2 = scoreboardActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.list.setItemAnimator(new DefaultItemAnimator());
                    // The adapter is sized by the number of rows, one per player.
                    scoreboardActivity.scoreAdapter = new PlayerScoreAdapter(scoreboardActivity.playerInputs.size());
                    EditGameBinding binding3 = scoreboardActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.list.setAdapter(scoreboardActivity.scoreAdapter);
                    // The score load starts only after the adapter is set. It runs on GlobalScope,
                    // so it is not cancelled with the activity.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPlayerScoreTask(scoreboardActivity, null));
                }
                Log.i("Scoreboard", "Exiting  " + scoreboardActivity.tag + " - " + methodName);
            }
        });
        // Returns before the posted Runnable has run; the UI work finishes later on the UI thread.
        return Unit.INSTANCE;
    }
}
