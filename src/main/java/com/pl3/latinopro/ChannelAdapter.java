/*
 * Binds a list of Channel objects to item_channel rows, showing each name and fetching each logo
 * through one Volley queue that the adapter owns. A tap on a row starts DetailActivity with the
 * channel's url in the "url" extra.
 */
package com.pl3.latinopro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference and not copied, so a change to the list shows only after the matching
     * notify call.
     */
    private final List<Channel> channelList;
    private final RequestQueue requestQueue;

    public ChannelAdapter(Context context, List<Channel> channelList) {
        this.context = context;
        this.channelList = channelList;
        requestQueue = Volley.newRequestQueue(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Channel channel = channelList.get(position);
        holder.name.setText(channel.getName_ru());
        // a recycled row shows only the logo of the channel it holds now
        holder.image.setImageDrawable(null);
        // The tag records which logo this row expects now, and the response check below compares
        // against it. If a row bound to "a.png" is rebound to "b.png" before "a.png" arrives, the
        // tag reads "b.png" and the late bitmap is dropped.
        holder.image.setTag(channel.getImage());
        requestQueue.add(new ImageRequest(channel.getImage(), bitmap -> {
            if (channel.getImage().equals(holder.image.getTag())) {
                holder.image.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, error -> { }));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("url", channel.getUrl());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textview_name);
            image = itemView.findViewById(R.id.imageview_channel);
        }
    }
}
