/*
 * Feeds a ListView of phone channel rows from a raw list whose items must be Channel objects. Each
 * row is a plain TextView that, when tapped, asks MainActivity's shared instance to play that
 * channel, passing true as the second argument.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranoto.MainActivity;
import com.dranoto.entity.Channel;

import java.util.List;

/**
 * The phone's channel rows: each shows a name, and a tap plays the channel.
 */
public final class ChannelAdapter extends BaseAdapter {
    public final Context context;
    public final List channels;

    public ChannelAdapter(Context context, List channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back by the list is reused, which is why its text and click listener are
        // set again below for the new position.
        TextView row = convertView != null ? (TextView) convertView : new TextView(context);
        // The cast throws if an item is not a Channel.
        Channel channel = (Channel) channels.get(position);
        row.setText(channel.getName());
        row.setTextSize(18);
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(v -> MainActivity.instance.playChannel(channel, true));
        return row;
    }
}
