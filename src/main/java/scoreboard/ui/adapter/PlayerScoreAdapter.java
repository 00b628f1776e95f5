/*
 * Shows one row per PlayerScore, each with scoreCount text cells. onCreateViewHolder builds the
 * cells: it empties the inflated row and adds scoreCount cells. onBindViewHolder then writes score
 * i into child i. Because scoreCount is fixed at construction, every row has the same number of
 * cells.
 */
package scoreboard.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import app.binding.EmptyRowBinding;
import app.scoreboard.core.model.PlayerScore;

import com.zas.scoreboard.R;

import java.util.ArrayList;
import java.util.Objects;

/* Recycler view adapter for result */
public final class PlayerScoreAdapter extends RecyclerView.Adapter {
    // member variables
    public final String tag = PlayerScoreAdapter.class.getSimpleName();

    public final ArrayList<PlayerScore> dataList = new ArrayList<>();

    /**
     * Number of score cells per row; every PlayerScore scoreList array needs at least this many
     * entries.
     */
    public final int scoreCount;

    /**
     * A count of 0 yields empty rows; the count cannot change after construction.
     */
    public PlayerScoreAdapter(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    // view holder for recycler view
    public final class ScoreViewHolder extends RecyclerView.ViewHolder {
        public final EmptyRowBinding binding;

        public ScoreViewHolder(EmptyRowBinding binding) {
            super(binding.mRoot);
            this.binding = binding;
        }
    }

    // override mandatory functions for recycler view
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder base, int position) {
        final var STAG = Thread.currentThread().getStackTrace()[2].getMethodName();

        Log.i("Scoreboard", "Entering  " + tag + " - " + STAG);

        // The cast holds because onCreateViewHolder only creates ScoreViewHolder instances.
        final var holder = (ScoreViewHolder) base;

        var data = dataList.get(position);

        // Child i shows score i: with scoreCount 3 and a score list of 5, 0, 2, the cells read 5,
        // 0 and 2, and any later entries are not shown.
        for (int i = 0; i < scoreCount; ++i) {
            var childAt = holder.binding.mRoot.getChildAt(i);
            // A row with fewer than scoreCount children fails here with a NullPointerException
            // carrying "rootView".
            Objects.requireNonNull(childAt, "rootView");
            var value = (TextView) childAt;
            value.setText(String.valueOf(data.getScoreList()[i]));
        }

        Log.i("Scoreboard", "Exiting  " + tag + " - " + STAG);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());

        var view = inflater.inflate(R.layout.row_player_score, parent, false);

        var binding = new EmptyRowBinding((LinearLayout) view);

        // Removing the layout's own children means the only children are the generated cells,
        // which keeps getChildAt(i) lined up with score i.
        binding.mRoot.removeAllViews();

        for (int i = 0; i < scoreCount; ++i) {
            // Inflating against mRoot without attaching gives each cell the row's layout params;
            // addView then appends it.
            view = inflater.inflate(R.layout.player_score_item, binding.mRoot, false);

            binding.mRoot.addView(view);
        }

        return new ScoreViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
