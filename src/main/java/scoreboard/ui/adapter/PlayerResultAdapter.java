/*
 * Fills recycler rows from a ranked list of players, each row showing rank, name, nickname and
 * score. The adapter does no sorting, so rank is just list position: the caller orders dataList,
 * and index 0 is shown as rank 1.
 */
package scoreboard.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlayerRowBinding;
import app.game.model.PlayerItem;

import com.zas.scoreboard.R;

import java.util.ArrayList;

/* Recycler view adapter for results */
public final class PlayerResultAdapter extends RecyclerView.Adapter {
    // member variables
    public final String tag = PlayerResultAdapter.class.getSimpleName();

    /**
     * Changed only by callers, which must then tell the RecyclerView through its notify methods.
     */
    public final ArrayList<PlayerItem> dataList = new ArrayList<>();

    // view holder for recycler
    public final class ResultViewHolder extends RecyclerView.ViewHolder{
        public final PlayerRowBinding binding;

        public ResultViewHolder(PlayerRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    // override mandatory functions for recycler view
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder base, int position) {
        final var STAG = Thread.currentThread().getStackTrace()[2].getMethodName();

        Log.i("Scoreboard", "Entering  " + tag + " - " + STAG);

        // The cast holds because onCreateViewHolder only creates ResultViewHolder instances.
        final var holder = (ResultViewHolder) base;

        var data = dataList.get(position);

        // Rank is 1-based: position 2 shows "3".
        holder.binding.playerPosition.setText(String.valueOf(position + 1));
        holder.binding.playerName.setText(data.name);
        holder.binding.playerNickname.setText(data.nickname);
        holder.binding.playerScore.setText(String.valueOf(data.score));

        Log.i("Scoreboard", "Exiting  " + tag + " - " + STAG);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());

        // The parent supplies layout params, while attachment is left to the RecyclerView.
        var view = inflater.inflate(R.layout.row_player_result, parent, false);

        var binding = PlayerRowBinding.bind(view);

        return new ResultViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
