/*
 * Shows sessions as schedule rows grouped under sticky day headers and forwards row taps and heart
 * toggles to an ItemListener. setItems copies in a new list, the animation flag and the width used
 * for progress bars. onBindViewHolder fills a row, hides its divider at a day boundary and plays
 * an entrance animation once for each new position. Each holder keeps its bound Session so a heart
 * tap can flip its starred state in place before reporting it. Header ids and header text come
 * from each session's day.
 */
package com.alrorel.page.schedule;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsrise.mobos.R;
import com.alrorel.model.Session;
import com.alrorel.utils.DateFormatter;
import com.alrorel.utils.ViewTinter;

import java.util.ArrayList;
import java.util.List;

class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder> implements
        StickyHeaderAdapter<ScheduleAdapter.HeaderHolder> {

    interface ItemListener {
        void onItemClicked(int position);
        void onLikeChanged(Session schedule);
    }

    /**
     * Row width from setItems; progress bars scale against it minus the room-color strip.
     */
    private int totalWidth;
    private boolean animateEntries;
    /**
     * Highest position that has played the entrance animation; -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;
    private ItemListener itemListener;
    /**
     * The adapter's own list, filled by copying in setItems, so later changes to the caller's list
     * do not reach it.
     */
    private List<Session> items = new ArrayList<>();

    int getTalkId(int position) {
        // Out-of-range positions give 0 instead of throwing: with three items, position 3 returns
        // 0.
        return (items.isEmpty() || items.size() <= position) ? 0 : items.get(position).sessionId;
    }

    @Override
    public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the listener that is current when it is created, so setItemListener
        // must run before rows are created; holders made earlier keep the old value.
        return new ScheduleHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_schedule, parent, false), itemListener);
    }

    void setItems(List<Session> items, boolean animateEntries, int totalWidth) {
        this.items.clear();
        // A null list leaves the adapter empty.
        if (items != null) this.items.addAll(items);
        this.animateEntries = animateEntries;
        this.totalWidth = totalWidth;
        notifyItemRangeInserted(0, this.items.size());
    }

    void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    @Override
    public void onBindViewHolder(ScheduleHolder scheduleHolder,
                                 @SuppressLint("RecyclerView") int position) {
        Session session = items.get(position);
        scheduleHolder.bindSchedule(session, totalWidth);

        // The divider shows only between two rows of the same day: for days 1, 1, 2 the first row
        // has it, and the second and last rows do not, because a new header or the end of the list
        // follows them.
        if (position == getItemCount() - 1) {
            scheduleHolder.divider.setVisibility(View.GONE);
        } else {
            scheduleHolder.divider.setVisibility(items.get(position).day == items.get(position + 1).day ? View.VISIBLE : View.GONE);
        }

        // Scrolling back to earlier rows does not replay the animation, because only positions
        // above the last animated one qualify.
        if (position > lastAnimatedPosition && animateEntries) {
            ViewTinter.playEntranceAnimation(scheduleHolder, R.anim.up_from_bottom_schedules);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ScheduleHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running entrance animation so the view does not still show it when it is
        // reused.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same day share one header id, and so one header.
        return items.get(position).day;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.sticky_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // With no rows there is nothing to show, and items.get would throw.
        if (getItemCount() == 0) return;

        // The day number fills the day_number string, and the date is formatted from the session's
        // start time.
        viewholder.dayTextView.setText(viewholder.dateTextView.getContext()
                .getString(R.string.day_number, items.get(position).day));
        viewholder.dateTextView.setText(DateFormatter.formatDate(items.get(position).startTime));
    }

    static class ScheduleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.schedule_item_time_indicator) View timeIndicatorView;
        @BindView(R.id.schedule_item_time_start) TextView timeStartTextView;
        @BindView(R.id.schedule_item_time_finish) TextView timeFinishTextView;
        @BindView(R.id.schedule_item_speaker_name) TextView speakerNameTextView;
        @BindView(R.id.schedule_item_title) TextView scheduleTitleTextView;
        @BindView(R.id.schedule_item_title_no_speakers) TextView scheduleNoSpeakersTitleTextView;
        @BindView(R.id.schedule_item_like) ImageView likeScheduleImageView;
        @BindView(R.id.schedule_item_room_color) View roomColorView;
        @BindView(R.id.schedule_item_divider) View divider;

        /**
         * Set once in the constructor; both click handlers throw if it is null.
         */
        private ItemListener listener;
        /**
         * The session last bound to this holder, which onLikeClicked changes in place.
         */
        private Session schedule;

        ScheduleHolder(View itemView, ItemListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bindSchedule(Session schedule, int totalWidth) {
            timeStartTextView.setText(DateFormatter.formatTime(schedule.startTime));
            timeFinishTextView.setText(DateFormatter.formatTime(schedule.endTime));

            // Sessions with a location use the two-line layout, and the others show only the title
            // in the single-title view; this choice also decides whether the row responds to taps.
            if (!TextUtils.isEmpty(schedule.getLocation())) {
                speakerNameTextView.setText(schedule.getLocation());
                speakerNameTextView.setVisibility(View.VISIBLE);
                scheduleTitleTextView.setVisibility(View.VISIBLE);
                scheduleTitleTextView.setText(schedule.title);
                scheduleNoSpeakersTitleTextView.setVisibility(View.GONE);
            } else {
                speakerNameTextView.setVisibility(View.GONE);
                scheduleTitleTextView.setVisibility(View.GONE);
                scheduleNoSpeakersTitleTextView.setText(schedule.title);
                scheduleNoSpeakersTitleTextView.setVisibility(View.VISIBLE);
            }
            roomColorView.setBackgroundColor(schedule.getSlot());
            // roomColorView.getWidth() is the laid-out width, which is 0 before the first layout
            // pass; in that case the bar spans progress times the full totalWidth.
            timeIndicatorView.setLayoutParams(createIndicatorLayoutParams(schedule.getProgress(),
                    totalWidth, timeIndicatorView, roomColorView.getWidth()));
            // The heart icon and its tint follow the starred state: filled and accent-colored when
            // starred, outline and black otherwise.
            likeScheduleImageView.setImageResource(schedule.isStarred() ?
                    R.drawable.heart_on : R.drawable.heart_off);
            likeScheduleImageView.setColorFilter(schedule.isStarred() ?
                    ContextCompat.getColor(likeScheduleImageView.getContext(),
                            R.color.accent_color) :
                    ContextCompat.getColor(likeScheduleImageView.getContext(),
                            R.color.black));
            // Kept for onLikeClicked, which changes this same object.
            this.schedule = schedule;
        }

        @OnClick(R.id.schedule_item)
        void onItemClick() {
            if (listener == null) throw new RuntimeException("Listener is null");
            // Rows without a location, whose speaker text bindSchedule hides, ignore taps.
            if (speakerNameTextView.getVisibility() == View.GONE) return;
            listener.onItemClicked(getAdapterPosition());
        }

        @OnClick(R.id.schedule_item_like)
        void onLikeClicked() {
            if (listener == null) throw new RuntimeException("Listener is null");
            // Flips the starred flag on the Session itself, redraws the heart to match, then
            // passes the updated object to the listener.
            schedule.setStarred(!schedule.isStarred());
            likeScheduleImageView.setImageResource(schedule.isStarred() ?
                    R.drawable.heart_on : R.drawable.heart_off);
            likeScheduleImageView.setColorFilter(schedule.isStarred() ?
                    ContextCompat.getColor(likeScheduleImageView.getContext(), R.color.accent_color)
                    : ContextCompat.getColor(likeScheduleImageView.getContext(), R.color.black));
            listener.onLikeChanged(schedule);
        }

        /**
         * Width is progress times the space left after the color strip: progress 0.5, totalWidth
         * 1000 and roomWidth 40 give 480 pixels. The cast requires the indicator to sit in a
         * RelativeLayout, and the returned object is the view's own params, changed in place.
         */
        private static ViewGroup.LayoutParams createIndicatorLayoutParams(
                float progress, int totalWidth, View view, int roomWidth) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).width =
                    (int) (progress * (totalWidth - roomWidth));
            return layoutParams;
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sticky_header_day_text) TextView dayTextView;
        @BindView(R.id.sticky_header_date_text) TextView dateTextView;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
