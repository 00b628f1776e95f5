package scoreboard.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.binding.PlayerSortRowBinding;
import app.game.model.PlayerItem;

import com.zas.scoreboard.R;

import java.util.ArrayList;

/* Adapter for player sort list view but not a recycler adapter */
public final class PlayerSortAdapter extends BaseAdapter {
    // member variables
    public final ArrayList<PlayerItem> dataList = new ArrayList<>();

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are the player ids, so they must be distinct for list selection to work.
        return dataList.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PlayerSortRowBinding binding;

        if (view == null) {
            var inflater = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null);
            // Inflating with a null parent drops the row's root layout params.
            view = inflater.inflate(R.layout.row_player_sort, null);

            binding = PlayerSortRowBinding.bind(view);
        }
        else {
            binding = PlayerSortRowBinding.bind(view);
        }

        var data = dataList.get(i);

        binding.playerName.setText(data.name);
        binding.playerNickname.setText(data.nickname);

        // The hint carries the row index, read back elsewhere as an integer.
        binding.playerName.setHint(String.valueOf(i));
        // Drawing a row writes its index into the player, so seat follows the current list
        // order once shown.
        data.seat = i;

        return binding.root;
    }
}
