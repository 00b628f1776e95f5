/*
 * Lists players so that each one can be toggled ready by tapping its row. Each bind writes the
 * row's list index into the name field's hint. On a click, the holder parses that hint back to
 * find the item, flips its ready flag and shades or clears the row. It then recounts every ready
 * item into selectedCount and reports the count to the listener.
 */
package scoreboard.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlayerSortRowBinding;
import app.game.model.PlayerItem;

import com.zas.scoreboard.R;

import java.util.ArrayList;

/* Adapter for player select recycler view */
public final class PlayerSelectAdapter extends RecyclerView.Adapter {
    // member variables
    public final String tag = PlayerSelectAdapter.class.getSimpleName();

    public final ArrayList<PlayerItem> dataList = new ArrayList<>();

    /**
     * Updated only in onClick, by a full recount. It starts at 0 and does not change when dataList
     * is filled or the flags are set elsewhere.
     */
    public int selectedCount;

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    /**
     * May be null; onClick then skips the report.
     */
    public final SelectionListener listener;

    public PlayerSelectAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    // player view holder for recycler
    public final class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PlayerSortRowBinding binding;

        public PlayerViewHolder(PlayerSortRowBinding binding) {
            super(binding.root);
            this.binding = binding;

            // The holder itself handles clicks on the whole row, so each holder has one listener.
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final var STAG = Thread.currentThread().getStackTrace()[2].getMethodName();

            Log.i("Scoreboard", "Entering  " + tag + " - " + STAG);

            // The hint holds the index written at the last bind, so it points at the right item
            // only while the list hasn't changed since that bind.
            var position = Integer.parseInt(binding.playerName.getHint().toString());
            var data = dataList.get(position);

            data.ready = !data.ready;

            var context = binding.root.getContext();
            var color = data.ready
                    ? context.getColor(R.color.black_overlay)
                    : context.getColor(R.color.transparent);

            binding.root.setBackgroundColor(color);

            final var originalCount = selectedCount;
            // The count is rebuilt from scratch: ready flags of true, false, true give 2.
            selectedCount = 0;

            for (var item : dataList) {
                if (item.ready) {
                    ++selectedCount;
                }
            }

            if (listener != null) {
                listener.onSelectionChanged(selectedCount);
            }

            Log.i("Scoreboard", "Exiting  " + tag + " - " + STAG);
        }
    }

    // override mandatory functions for recycler view
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder base, int position) {
        final var STAG = Thread.currentThread().getStackTrace()[2].getMethodName();

        Log.i("Scoreboard", "Entering  " + tag + " - " + STAG);

        final var holder = (PlayerViewHolder) base;

        var data = dataList.get(position);

        holder.binding.playerName.setText(data.name);
        holder.binding.playerNickname.setText(data.nickname);

        // A recycled row may carry another item's highlight, so it is set from this item's flag.
        var context = holder.binding.root.getContext();
        holder.binding.root.setBackgroundColor(data.ready
                ? context.getColor(R.color.black_overlay)
                : context.getColor(R.color.transparent));

        // The hint is overwritten on every bind, so a recycled row maps to its new item.
        holder.binding.playerName.setHint(String.valueOf(position));

        Log.i("Scoreboard", "Exiting  " + tag + " - " + STAG);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var inflater = LayoutInflater.from(parent.getContext());

        var view = inflater.inflate(R.layout.row_player_name, parent, false);

        var binding = PlayerSortRowBinding.bind(view);

        return new PlayerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
