/*
 * Lists channels for the TV panel as focusable text rows, and marks the row whose name equals
 * currentChannelName. Callers replace channels and currentChannelName, then ask for a redraw. A
 * click hands that row's channel to the listener given at construction. indexOf turns a channel
 * name into a row position, so a caller can scroll to that row or focus it.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoto.entity.Channel;

import java.util.ArrayList;

import support.BaseRecyclerAdapter;

/**
 * The TV panel's channel rows: focusable names, the current channel marked; choosing one tells the
 * listener.
 */
public final class ChannelAdapter extends BaseRecyclerAdapter<ChannelAdapter.Row> {
    public final OnChannelSelected listener;
    /**
     * Replaced as a whole by ChannelListCallback; rows read it when bound, so a change shows only
     * after a notify call.
     */
    public ArrayList<Channel> channels = new ArrayList<>();
    public String currentChannelName;

    public ChannelAdapter(OnChannelSelected listener) {
        this.listener = listener;
    }

    /** The position of the channel with this name, or -1. */
    public int indexOf(String name) {
        // The match is exact and case-sensitive, and the first row with that name wins.
        for (int i = 0; i < channels.size(); i++) if (channels.get(i).getName().equals(name)) return i;
        return -1;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Focusable so the D-pad can land on each row.
        view.setFocusable(true);
        // The size is in scaled pixels, while the padding below is in raw pixels.
        view.setTextSize(20);
        view.setPadding(24, 16, 24, 16);
        view.setTextColor(0xFFFFFFFF);
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        Channel channel = channels.get(position);
        boolean current = channel.getName().equals(currentChannelName);
        holder.name.setText((current ? "▶ " : "") + channel.getName());
        // The prefix and background are set on every bind because rows are recycled: otherwise a
        // reused row would keep the marking of its earlier channel. Colour 0 is transparent.
        holder.name.setBackgroundColor(current ? 0xFF1565C0 : 0);
        // Set again on every bind so a recycled row reports its current channel, not an earlier
        // one.
        holder.name.setOnClickListener(v -> listener.onChannelSelected(channel));
    }

    public interface OnChannelSelected {
        void onChannelSelected(Channel channel);
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name;

        Row(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
