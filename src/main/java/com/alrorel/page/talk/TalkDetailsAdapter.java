/*
 * Backs the talk details RecyclerView with six row kinds: the talk header, a loading row, one row
 * per speaker, a comments header, one row per comment and the post-comment form. setTalk stores
 * the talk, caches whether it has speakers and comments and refreshes the list. getItemCount and
 * getItemViewType then derive the rows from those flags, showLoading and footerText, and
 * onBindViewHolder maps a position back to a speaker or comment index. Holders forward taps to the
 * TalkActionListener, while the form keeps its typed name, comment text and posting flag in the
 * adapter so a rebind restores them.
 */
package com.alrorel.page.talk;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.appsrise.mobos.R;
import com.alrorel.model.Comment;
import com.alrorel.model.Session;
import com.alrorel.model.Speaker;
import com.alrorel.page.speaker.SpeakerAdapter;
import com.alrorel.utils.DateFormatter;
import com.alrorel.utils.EventFormatter;
import com.alrorel.utils.ViewTinter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Adapter for the talk details screen: the talk header, an optional progress row,
 * the speakers, the comments and the form for posting a comment.
 */
class TalkDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_TALK_HEADER = 0;
    private static final int VIEW_TYPE_SPEAKER = 1;
    private static final int VIEW_TYPE_PROGRESS = 2;
    private static final int VIEW_TYPE_COMMENTS_HEADER = 3;
    private static final int VIEW_TYPE_COMMENT = 4;
    private static final int VIEW_TYPE_POST_COMMENT = 5;

    /**
     * Passed on to the header and form holders, which throw if it is null when a button is tapped.
     */
    private final TalkActionListener listener;
    /**
     * While true the list has just two rows, header and progress, and the header hides its
     * speakers divider.
     */
    private boolean showLoading;
    private Session talk;
    /**
     * hasSpeakers and hasComments are computed only in setTalk, so they stay false whenever the
     * talk, its list or the list's entries are missing. A talk whose speakers or comments change
     * needs another setTalk call for the row counts to follow.
     */
    private boolean hasSpeakers;
    private boolean hasComments;
    /**
     * Null or empty means the form row is counted last and the header's footer is hidden; any text
     * drops the form and shows the footer instead.
     */
    private String footerText;
    /**
     * bindForm writes this back into the name field and usernameChanged updates it on each edit,
     * so the name survives rebinds.
     */
    private String username;
    /**
     * Set by postCommentPressed and cleared by resetPostingState; while it is true, a rebind of
     * the form keeps the progress bar and the typed comment.
     */
    private boolean postingComment;
    /**
     * The comment field's latest text, written by commentChanged and restored only while
     * postingComment is true.
     */
    private String commentText;

    TalkDetailsAdapter(TalkActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TALK_HEADER:
                ((HeaderViewHolder)holder).bindTalk(talk, showLoading, footerText);
                break;
            case VIEW_TYPE_SPEAKER:
                SpeakerAdapter.SpeakerHolder speakerHolder = (SpeakerAdapter.SpeakerHolder)holder;
                // Speakers start right after the header, so position 1 maps to speakers.get(0).
                // The loading row never shares the list with speakers, because showLoading caps
                // the count at 2.
                Speaker speaker = talk.speakers.get(position - 1);
                speakerHolder.bind(speaker);
                speakerHolder.setPictureTopMargin(0);
                break;
            case VIEW_TYPE_COMMENT: {
                // Skips the header, the speakers and the comments header. With 3 speakers,
                // position 5 gives 5 - 3 - 2 = 0, the first comment; with none, position 2 does.
                int commentPos = position - (hasSpeakers ? talk.speakers.size() : 0) - 2;
                Comment comment = talk.comments.results.get(commentPos);
                ((CommentViewHolder)holder).bindComment(comment);
                break;
            }
            case VIEW_TYPE_POST_COMMENT:
                PostCommentViewHolder postCommentViewHolder = (PostCommentViewHolder)holder;
                // showProgress swaps the button and the progress bar, then bindForm refills the
                // fields. Its setText calls fire the watchers, which write username and
                // commentText back with the values just set.
                postCommentViewHolder.showProgress(postingComment);
                postCommentViewHolder.bindForm(postingComment);
                break;
            // The comments header's divider is hidden on every bind.
            case VIEW_TYPE_COMMENTS_HEADER:
                ((CommentHeaderViewHolder)holder).divider.setVisibility(View.GONE);
                break;
            // The progress row needs no binding; its bar is tinted once when the holder is
            // created.
            default:
                break;
        }
    }

    /**
     * Position 1 held the progress row while showLoading was true. The speakers and comments come
     * in its place, so the whole list changes.
     */
    void hideProgressRow() {
        showLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Rebinds the last row, which is the form whenever footerText is empty. With postingComment
     * false, the rebind shows the button again and empties the comment field.
     */
    void resetPostingState() {
        postingComment = false;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Replaces the talk and refreshes every row. A null talk gives an empty list, and a true
     * showLoading gives only the header and the progress row.
     */
    void setTalk(Session talk, boolean showLoading) {
        this.talk = talk;
        hasSpeakers = this.talk != null && this.talk.speakers != null
            && !this.talk.speakers.isEmpty();
        hasComments = this.talk != null && this.talk.comments != null  && this.talk.comments.results != null
            && !this.talk.comments.results.isEmpty();
        this.showLoading = showLoading;
        notifyDataSetChanged();
    }

    void setUsername(String username) {
        this.username = username;
    }

    /**
     * Inflates each layout without attaching it, since RecyclerView attaches the row itself. Only
     * the header and form holders get the listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case VIEW_TYPE_TALK_HEADER:
                root = inflater.inflate(R.layout.talk_details_header, parent, false);
                return new HeaderViewHolder(root, listener);
            case VIEW_TYPE_SPEAKER:
                root = inflater.inflate(R.layout.item_speaker, parent, false);
                return new SpeakerAdapter.SpeakerHolder(root);
            case VIEW_TYPE_COMMENT:
                root = inflater.inflate(R.layout.item_comment, parent, false);
                return new CommentViewHolder(root);
            case VIEW_TYPE_PROGRESS:
                root = inflater.inflate(R.layout.item_progress, parent, false);
                return new ProgressViewHolder(root);
            case VIEW_TYPE_COMMENTS_HEADER:
                root = inflater.inflate(R.layout.item_comments_header, parent, false);
                return new CommentHeaderViewHolder(root);
            case VIEW_TYPE_POST_COMMENT:
                root = inflater.inflate(R.layout.talk_details_post_comment, parent, false);
                return new PostCommentViewHolder(root, listener);
            default:
                break;
        }
        return null;
    }

    /**
     * Example with 3 speakers, 2 comments and no footer: 3 speakers + 3 comment rows with their
     * header + 1 talk header + 1 form = 8 rows. They are laid out as 0 header, 1 to 3 speakers, 4
     * comments header, 5 and 6 comments, and 7 form.
     */
    @Override
    public int getItemCount() {
        if (talk == null) {
            return 0;
        } else if(showLoading) {
            return 2;
        } else {
            int count = 0;
            if (hasSpeakers)
                count += talk.speakers.size();
            // The extra row is the comments header, counted only when there is at least one
            // comment.
            if (hasComments)
                count += talk.comments.results.size() + 1;
            return count
                + 1 // + 1 for the header
                + (TextUtils.isEmpty(footerText) ? 1 : 0);
        }
    }

    /**
     * The checks run in this order. The speaker range is tested before the last-position check,
     * which holds the form only while it is counted, and any row not matched earlier is treated
     * as a comment.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPE_TALK_HEADER;
        // Only position 1 can be the progress row, because getItemCount allows just two rows while
        // loading.
        if (showLoading && position == 1)
            return VIEW_TYPE_PROGRESS;
        // In the 8-row example from getItemCount, positions 1 to 3 pass this test, position 7
        // becomes the form, position 4 equals 3 + 1 and becomes the comments header, and positions
        // 5 and 6 fall through to comments.
        if (hasSpeakers && position - 1 < talk.speakers.size()) {
            return VIEW_TYPE_SPEAKER;
        }
        // Without comments, the form takes the slot right after the speakers because it is tested
        // before the comments-header position. With 3 speakers and no footer, position 4 is the
        // last of 5 rows.
        if (TextUtils.isEmpty(footerText) && position == getItemCount() - 1)
            return VIEW_TYPE_POST_COMMENT;
        // The comments header follows the speakers, or the talk header when there are none.
        if (position == (hasSpeakers ? talk.speakers.size() : 0) + 1)
            return  VIEW_TYPE_COMMENTS_HEADER;
        return VIEW_TYPE_COMMENT;
    }

    /**
     * Stores the reminder flag on the talk and rebinds position 0, the header, so its button
     * switches between the add and remove texts. A talk must be set first.
     */
    void setInCalendar(boolean inCalendar) {
        talk.setReminderSet(inCalendar);
        notifyItemChanged(VIEW_TYPE_TALK_HEADER);
    }

    /**
     * Doesn't refresh the list. The row count and footer change at the next notify, and a
     * non-empty value drops the form row.
     */
    void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    /**
     * Replaces the talk's rating and rebinds the header, which recomputes the average and voter
     * count shown for past talks.
     */
    void setRating(Session.Rating rating) {
        talk.rating = rating;
        notifyItemChanged(VIEW_TYPE_TALK_HEADER);
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_progress_bar) ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewTinter.tintProgressBar(progressBar, R.color.accent_color);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.event_details_header_container) ConstraintLayout container;
        @BindView(R.id.event_details_title) TextView title;
        @BindView(R.id.event_details_schedule) TextView schedule;
        @BindView(R.id.event_details_description) TextView description;
        @BindView(R.id.event_details_add_to_calendar) TextView addToCalendar;
        @BindView(R.id.event_details_rating) TextView ratingValue;
        @BindView(R.id.event_details_rating_number) TextView ratingNumber;
        @BindView(R.id.event_details_rate) TextView rate;
        @BindView(R.id.event_details_view_live) TextView viewVideoTextView;
        @BindView(R.id.event_details_speakers_divider) View speakersDividerView;
        @BindView(R.id.event_details_footer) TextView footer;

        private final TalkActionListener listener;

        public HeaderViewHolder(View itemView, TalkActionListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Splits on whether the talk has ended. Past talks show the rating, the rate button and,
         * when videoUrl is set, the video link; upcoming and running talks show the calendar
         * button. Either way, the description is pinned below the last control shown.
         */
        void bindTalk(Session session, boolean showLoading, String footerText) {
            title.setText(session.title);
            schedule.setText(EventFormatter.formatSummary(session));
            if (TextUtils.isEmpty(session.abstractText)) {
                description.setVisibility(View.GONE);
            } else {
                description.setText(session.abstractText);
                description.setVisibility(View.VISIBLE);
            }

            speakersDividerView.setVisibility(showLoading ? View.GONE : View.VISIBLE);
            footer.setText(footerText);
            // The footer shows only when it has text, matching getItemCount dropping the form row.
            footer.setVisibility(TextUtils.isEmpty(footerText) ? View.GONE : View.VISIBLE);

            ConstraintSet set = new ConstraintSet();
            // The view the description hangs below: rate for past talks, addToCalendar otherwise.
            int topId;
            if(session.endTime.getTime() < System.currentTimeMillis()) {
                // update rating
                if (!TextUtils.isEmpty(session.videoUrl)) {
                    viewVideoTextView.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)speakersDividerView.getLayoutParams();
                    // setMargins takes pixels, so this 400 top margin doesn't scale with screen
                    // density.
                    params.setMargins(0, 400, 0, 0);
                } else
                    viewVideoTextView.setVisibility(View.GONE);
                addToCalendar.setVisibility(View.GONE);
                ratingValue.setVisibility(View.VISIBLE);
                ratingNumber.setVisibility(View.VISIBLE);
                rate.setVisibility(View.VISIBLE);

                // Guards against a missing rating and division by zero. %.1f needs a floating
                // quotient, so a total of 9 from 2 voters shows 4.5, with the device locale's
                // decimal separator.
                ratingValue.setText(session.rating == null || session.rating.voterCount == 0 ? "0"
                    : String.format(Locale.getDefault(), "%.1f", session.rating.total / session.rating.voterCount));

                Drawable icon = ratingValue.getContext().getResources()
                    .getDrawable(R.drawable.star_blue);
                icon.setColorFilter(ContextCompat.getColor(ratingValue.getContext(), R.color.accent_color),
                    PorterDuff.Mode.SRC_IN);
                ratingValue.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                // The voter count is the format argument of the out-of string, and shows 0 when
                // there is no rating.
                ratingNumber.setText(rate.getContext().getString(R.string.event_details_rating_out_of,
                    session.rating == null ? 0 : session.rating.voterCount));
                topId = rate.getId();
            } else  {
                // add to calendar button
                viewVideoTextView.setVisibility(View.GONE);
                addToCalendar.setVisibility(View.VISIBLE);
                // The text follows isReminderSet, which setInCalendar updates before rebinding
                // this row.
                addToCalendar.setText(session.isReminderSet() ?
                        addToCalendar.getContext().getString(R.string.event_details_remove_from_calendar)
                        : addToCalendar.getContext().getString(R.string.event_details_add_to_calendar));
                ratingValue.setVisibility(View.GONE);
                ratingNumber.setVisibility(View.GONE);
                rate.setVisibility(View.GONE);
                topId = addToCalendar.getId();
            }
            // clone copies the layout's current constraints so that connect changes only the
            // description's top edge, and applyTo writes the set back.
            set.clone(container);
            // The margin comes from a dimension resource, and the int cast drops any fraction of a
            // pixel.
            set.connect(description.getId(), ConstraintSet.TOP,
                topId, ConstraintSet.BOTTOM,
                (int)title.getContext().getResources().getDimension(R.dimen.event_details_description_top_margin));
            set.applyTo(container);
        }

        /**
         * Each click handler throws if the holder was built without a listener, rather than
         * ignoring the tap.
         */
        @OnClick(R.id.event_details_add_to_calendar) void addToCalenderPressed() {
            if (listener == null)
                throw new RuntimeException("Listener is null");
            listener.onAddToCalendar();
        }

        @OnClick(R.id.event_details_rate) void ratePressed() {
            if (listener == null)
                throw new RuntimeException("Listener is null");
            listener.ratePressed(rate);
        }

        @OnClick(R.id.event_details_view_live) void viewLivePressed() {
            if (listener == null)
                throw new RuntimeException("Listener is null");
            listener.onViewLive();
        }
    }

    static class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comments_header_divider) View divider;
        public CommentHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_image) ImageView imageImageView;
        @BindView(R.id.item_comment_name) TextView nameTextView;
        @BindView(R.id.item_comment_date) TextView dateTextView;
        @BindView(R.id.item_comment_text) TextView textTextView;

        CommentViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        void bindComment(Comment comment) {
            nameTextView.setText(comment.username);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(comment.createdAt);
            // The shown time is createdAt plus one hour, so 23:30 on one day becomes 00:30 on the
            // next.
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            dateTextView.setText(DateFormatter.formatDateTime(calendar.getTime()));
            textTextView.setText(comment.content);
            // Every comment gets the same avatar drawable.
            imageImageView.setImageResource(R.drawable.avatar_small1);
        }
    }

    /**
     * Unlike the other holders this one isn't static, because its methods read and write the
     * adapter's username, commentText and postingComment.
     */
    class PostCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.post_comment_button) TextView postCommentTextView;
        @BindView(R.id.post_comment_username) EditText nameEditText;
        @BindView(R.id.post_comment_text) EditText textEditText;
        @BindView(R.id.post_comment_progress_bar) ProgressBar progressBar;

        private final TalkActionListener listener;

        public PostCommentViewHolder(View itemView, TalkActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Writing the fields fires the text watchers, which store the same strings back. When not
         * posting, the comment field is emptied, which also sets commentText to an empty string.
         */
        void bindForm(boolean isPosting) {
            nameEditText.setText(username);
            textEditText.setText(isPosting ? commentText : "");
        }

        void showProgress(boolean showProgress) {
            if (showProgress) {
                progressBar.setVisibility(View.VISIBLE);
                postCommentTextView.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                postCommentTextView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs after every edit of the comment field, including setText in bindForm, keeping
         * commentText equal to the field.
         */
        @OnTextChanged(value = R.id.post_comment_text,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void commentChanged() {
            commentText = textEditText.getText().toString();
        }

        /**
         * Hands both fields' text to the listener as typed, empty strings included.
         */
        @OnClick(R.id.post_comment_button)
        void postCommentPressed() {
            if(listener == null)
                throw new RuntimeException("Listener is null");
            // Swaps the button for the progress bar at once, and a rebind keeps it so until
            // resetPostingState rebinds the row, which shows the button again and clears the
            // comment field.
            postingComment = true;
            progressBar.setVisibility(View.VISIBLE);
            postCommentTextView.setVisibility(View.GONE);
            listener.submitComment(nameEditText.getText().toString(),
                textEditText.getText().toString());
        }

        /**
         * Keeps username equal to the name field after each edit, so a rebound or recycled form
         * row is refilled with it.
         */
        @OnTextChanged(value = R.id.post_comment_username,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void usernameChanged()  {
            username = nameEditText.getText().toString();
        }
    }

    interface TalkActionListener {
        void onAddToCalendar();
        /**
         * Receives the rate view that was tapped.
         */
        void ratePressed(View anchor);
        void onViewLive();
        void submitComment(String username, String comment);
    }
}
