/*
 * Shows the speaker list in a RecyclerView, with one item_speaker row per Speaker. setSpeakers
 * copies the given list into the adapter's own list and redraws. onBindViewHolder fills a
 * SpeakerHolder, hides the divider on the last row and plays an entrance animation once per
 * position. SpeakerHolder shows the picture, name and biography, and shows a social icon only when
 * its link is non-empty. The link is stored in the icon's tag, and the click handlers read it from
 * there to open it with an ACTION_VIEW intent.
 */
package com.alrorel.page.speaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsrise.mobos.R;
import com.bumptech.glide.Glide;
import com.alrorel.model.Speaker;
import com.alrorel.utils.ViewTinter;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.SpeakerHolder> {

    /**
     * The adapter's own list: callers' contents are copied in, and their list objects are never
     * kept.
     */
    private List<Speaker> speakers = new ArrayList<>();
    /**
     * Highest position animated so far, with -1 meaning none. It is not reset when the list
     * changes, so rows at or below it are never animated again.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Updated on each setSpeakers call, even when the list itself is unchanged.
     */
    private boolean showAnimations;

    SpeakerAdapter() {
    }

    void setSpeakers(List<Speaker> speakers, boolean showAnimations) {
        this.showAnimations = showAnimations;
        // An equal list skips the copy and the redraw. Example: passing the same three speakers
        // again only updates showAnimations. A null list clears the adapter.
        if (speakers != null && speakers.equals(this.speakers)) return;

        this.speakers.clear();
        if (speakers != null) {
            this.speakers.addAll(speakers);
        }
        notifyDataSetChanged();
    }

    @Override
    public SpeakerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeakerHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_speaker, parent, false));
    }

    @Override
    public void onBindViewHolder(SpeakerHolder holder, @SuppressLint("RecyclerView") int position) {
        final Speaker speaker = speakers.get(position);
        holder.bind(speaker);
        // With 4 items, position 3 hides the divider and positions 0 to 2 show it.
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // Example: with showAnimations true, binding positions 0, 1 and 2 animates each. Scrolling
        // back rebinds 1, which is not above 2, so it does not move.
        if (position > lastAnimatedPosition && showAnimations) {
            ViewTinter.playEntranceAnimation(holder, R.anim.up_from_bottom_speakers);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return speakers.size();
    }

    @Override
    public void onViewDetachedFromWindow(SpeakerHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running entrance animation when the row leaves the window.
        holder.itemView.clearAnimation();
    }

    public static class SpeakerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.speaker_item_picture)
        ImageView pictureImageView;
        @BindView(R.id.speaker_item_name)
        TextView nameTextView;
        @BindView(R.id.speaker_item_linkedin)
        ImageView linkedinImageView;
        @BindView(R.id.speaker_item_twitter)
        ImageView twitterImageView;
        @BindView(R.id.speaker_item_facebook)
        ImageView facebookImageView;
        @BindView(R.id.speaker_item_google)
        ImageView googleImageView;
        @BindView(R.id.speaker_item_xing)
        ImageView xingImageView;
        @BindView(R.id.speaker_item_description)
        TextView descriptionTextView;
        @BindView(R.id.speaker_item_divider)
        View divider;

        public SpeakerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches of each choice set visibility, because holders are reused for other
         * speakers and must not keep the last speaker's state.
         */
        public void bind(Speaker speaker) {
            if (!TextUtils.isEmpty(speaker.image)) {
                pictureImageView.setVisibility(View.VISIBLE);
                Glide.with(pictureImageView.getContext())
                        .load(speaker.image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(pictureImageView);
            } else {
                pictureImageView.setVisibility(View.GONE);
            }

            nameTextView.setText(speaker.name);
            descriptionTextView.setText(speaker.biography);

            setSocialLink(linkedinImageView, speaker.urlLinkedin);
            setSocialLink(twitterImageView, speaker.urlTwitter);
            setSocialLink(facebookImageView, speaker.urlFacebook);
            setSocialLink(googleImageView, speaker.urlGoogle);
            setSocialLink(xingImageView, speaker.urlXing);
            // A fixed top margin of 150 pixels is written into the picture's margin params.
            setPictureTopMargin(150);
        }

        private static void setSocialLink(ImageView image, String link) {
            if (!TextUtils.isEmpty(link)) {
                image.setVisibility(View.VISIBLE);
                // The link is carried in the tag to the click handler.
                image.setTag(link);
            } else {
                image.setVisibility(View.GONE);
            }
        }

        /**
         * The tag must hold a String. The intent lets the system pick a browsable app for the URI.
         */
        private void openLink(ImageView view) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse((String) view.getTag()));
            view.getContext().startActivity(intent);
        }

        public void setPictureTopMargin(int pictureTopMargin) {
            final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) pictureImageView.getLayoutParams();
            marginParams.setMargins(0, pictureTopMargin, 0, 0);
        }

        @OnClick({R.id.speaker_item_linkedin})
        void onLinkedinClicked() {
            // The tag is read as text, and only a non-empty link is opened. The other four
            // handlers follow the same pattern.
            if (!linkedinImageView.getTag().toString().isEmpty()) openLink(linkedinImageView);
        }

        @OnClick({R.id.speaker_item_twitter})
        void onTwitterClicked() {
            if (!twitterImageView.getTag().toString().isEmpty()) openLink(twitterImageView);
        }

        @OnClick({R.id.speaker_item_facebook})
        void onFacebookClicked() {
            if (!facebookImageView.getTag().toString().isEmpty()) openLink(facebookImageView);
        }

        @OnClick({R.id.speaker_item_google})
        void onGoogleClicked() {
            if (!googleImageView.getTag().toString().isEmpty()) openLink(googleImageView);
        }

        @OnClick({R.id.speaker_item_xing})
        void onXingClicked() {
            if (!xingImageView.getTag().toString().isEmpty()) openLink(xingImageView);
        }
    }
}
