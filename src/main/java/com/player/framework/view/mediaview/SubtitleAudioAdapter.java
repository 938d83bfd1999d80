/*
 * Backs a list of selectable audio or subtitle tracks, drawing one row for each ExoTrackClass
 * entry. A track with no track groups stands for turning the track off: its row shows "Disable"
 * and matches the selected id "-1". Other rows show a prefixed name and are checked when their
 * group's first format id equals selectedId. The track list given to the constructor is kept and
 * refilled in place. The selected id and track type are read again on each getView call, so the
 * setters take effect on the next redraw.
 */
package com.player.framework.view.mediaview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.source.TrackGroup;
import com.player.framework.R;

import java.util.ArrayList;
import java.util.UUID;

class SubtitleAudioAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the format id of the selected track, or "-1" for the disable row. It is compared with
     * equals, so it must not be null when getView runs.
     */
    private String selectedId;
    private ArrayList<ExoTrackClass> tracks;
    private TrackType trackType;

    public SubtitleAudioAdapter(Context context, ArrayList<ExoTrackClass> tracks, String selectedId, TrackType trackType) {
        this.context = context;
        this.selectedId = selectedId;
        this.tracks = tracks;
        this.trackType = trackType;
    }

    /**
     * Does not redraw the list. The new prefix shows only after notifyDataSetChanged or
     * replaceTracks.
     */
    public void setTrackType(TrackType trackType) {
        this.trackType = trackType;
    }

    /**
     * Clears and refills the list passed to the constructor instead of swapping references, so a
     * caller holding that list sees the new contents. It then asks the list view to redraw.
     */
    public void replaceTracks(ArrayList<ExoTrackClass> tracks) {
        this.tracks.clear();
        this.tracks.addAll(tracks);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from text: the disable row uses "-1", and every other row uses the id of
        // the first format in the first track group.
        String id = tracks.get(position).getTrackGroups() == null ? "-1" : tracks.get(position).getTrackGroups().get(0).getFormat(0).id;
        // The id string is hashed into a name-based UUID and its upper 64 bits serve as the row
        // id, so equal format ids give equal row ids.
        return UUID.nameUUIDFromBytes(id.getBytes()).getMostSignificantBits();
    }

    @Override
    public View getView(final int position, View childView, ViewGroup parent) {
        final ExoTrackClass track = tracks.get(position);
        // A null group marks the disable row. Otherwise the group at the track's own group index
        // is the one shown and compared.
        final TrackGroup trackGroup = track.getTrackGroups() == null ? null : track.getTrackGroups().get(track.getGroupIndex());

        // Row views are inflated and looked up only when there is no recycled row. A recycled row
        // keeps its holder in its tag.
        if (childView == null) {
            childView = LayoutInflater.from(context)
                    .inflate(R.layout.template_subtitle_audio, parent, false);
            ViewGroup container = childView.findViewById(R.id.multiAudioContainer);
            ImageView selectedImage = childView.findViewById(R.id.selectedItemImageView);
            TextView nameText = childView.findViewById(R.id.audioNameTextView);
            childView.setTag(new SubtitleAudioViewHolder(container, selectedImage, nameText));
        }

        SubtitleAudioViewHolder holder = (SubtitleAudioViewHolder) childView.getTag();

        if (trackGroup == null) {
            holder.nameText.setText("Disable");
        } else {
            String name = track.getName();
            // A blank or whitespace-only name falls back to the row position. For example,
            // position 2 in audio mode shows "Audio 2".
            if (name == null || name.trim().equals("")) {
                name = String.valueOf(position);
            }
            if (trackType == SubtitleAudioAdapter.TrackType.subtitle) {
                holder.nameText.setText("SUB " + name);
            } else {
                holder.nameText.setText("Audio " + name);
            }
        }

        // The image is set on every call, selected or not, because a recycled row may still show
        // the previous row's state.
        if (trackGroup == null && selectedId.equals("-1")) {
            holder.selectedImage.setImageResource(R.drawable.select);
        } else if (trackGroup != null && selectedId.equals(trackGroup.getFormat(0).id)) {
            holder.selectedImage.setImageResource(R.drawable.select);
        } else {
            holder.selectedImage.setImageResource(R.drawable.unselected);
        }
        return childView;
    }

    /**
     * Does not redraw the list. The check mark moves only after notifyDataSetChanged or
     * replaceTracks.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public enum TrackType {
        audio, subtitle
    }

    /**
     * Caches a row's child views in the row tag, so getView skips findViewById when a row is
     * reused.
     */
    private class SubtitleAudioViewHolder {
        private final ViewGroup container;
        private final ImageView selectedImage;
        private final TextView nameText;

        private SubtitleAudioViewHolder(ViewGroup container, ImageView selectedImage, TextView nameText) {
            this.container = container;
            this.selectedImage = selectedImage;
            this.nameText = nameText;
        }
    }
}
