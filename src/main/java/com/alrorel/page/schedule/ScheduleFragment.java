/*
 * Shows one list of sessions in a RecyclerView with section headers, built from the arguments that
 * newInstance packs. onAttach checks those arguments and that the host implements
 * TalkSelectedListener, then injects deviceInfo. onViewCreated builds the adapter and decoration
 * and passes the stored sessions, the animate flag and the screen width to the adapter. Item
 * clicks open talk details, like changes go to the host listener, and onDestroyView detaches the
 * adapter and decoration.
 */
package com.alrorel.page.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsrise.mobos.R;
import com.alrorel.di.PageComponents;
import com.alrorel.model.Session;
import com.alrorel.page.talk.TalkDetailsActivity;
import com.alrorel.base.BaseFragment;
import com.alrorel.utils.DeviceInfo;

import java.util.ArrayList;
import timber.log.Timber;

public class ScheduleFragment extends BaseFragment implements ScheduleAdapter.ItemListener, BaseSchedulesContainerFragment.ContainerListener {
    /**
     * Set by ButterKnife from R.id.schedule_recycler_view and set back to null when the binding is
     * unbound.
     */
    @BindView(R.id.schedule_recycler_view)
    RecyclerView mScheduleRecyclerView;

    private ScheduleAdapter adapter;
    private StickyHeaderDecoration decoration;
    private TalkSelectedListener listener;

    /**
     * Default access so ScheduleFragmentMembersInjector can assign it during onAttach.
     */
    DeviceInfo deviceInfo;

    /**
     * Both argument keys must be set this way; onAttach throws if either is missing. The sessions
     * travel in the Bundle as a parcelable list.
     */
    public static ScheduleFragment newInstance(ArrayList<Session> talks, boolean animateItems) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("talks_arg", talks);
        args.putBoolean("animate_items_arg", animateItems);

        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * adapter is null from here until the next onViewCreated, so refreshAdapter and onItemClicked
     * may only be called while the view exists.
     */
    @Override
    public void onDestroyView() {
        mScheduleRecyclerView.setAdapter(null);
        mScheduleRecyclerView.removeItemDecoration(decoration);
        adapter.setItemListener(null);
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        // Checked before super.onAttach: a fragment not built by newInstance fails here with a
        // RuntimeException, or with a NullPointerException if it has no arguments at all.
        if (!getArguments().containsKey("talks_arg")
                || !getArguments().containsKey("animate_items_arg")) {
            throw new RuntimeException("Talks list is missing! Please use newInstance method.");
        }

        // The host context must implement TalkSelectedListener; it receives every like change from
        // the list.
        if (!(context instanceof TalkSelectedListener)) {
            throw new RuntimeException("Context is not instance of SchedulesCallback");
        }

        listener = (TalkSelectedListener) context;

        super.onAttach(context);
        // Injection fills deviceInfo, which onViewCreated reads for the screen width.
        PageComponents.getScheduleFragment(context)
                .inject(this);
    }

    @Override
    public void onItemClicked(int position) {
        int talkId = adapter.getTalkId(position);

        // A talk id of 0 opens nothing; the position and item count are logged instead.
        if (talkId != 0) {
            startActivity(TalkDetailsActivity.createIntent(getContext(), talkId));
        } else {
            Timber.d("onViewCreated: position: " + position + ", adapterSize: " + adapter.getItemCount());
        }
    }

    /**
     * Rebinds all rows from the adapter's current items; the arguments are not read again.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        // Keeps the ButterKnife binding in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        adapter = new ScheduleAdapter();
        decoration = new StickyHeaderDecoration(adapter);
        // Index 0 puts the header decoration first among the RecyclerView's decorations.
        mScheduleRecyclerView.addItemDecoration(decoration, 0);
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mScheduleRecyclerView.setAdapter(adapter);
        // From here, adapter callbacks reach onItemClicked and onLikeChanged.
        adapter.setItemListener(this);

        final ArrayList<Session> talks = getArguments().getParcelableArrayList("talks_arg");
        // deviceInfo must already have been injected in onAttach, or this call throws.
        adapter.setItems(talks, getArguments().getBoolean("animate_items_arg"), deviceInfo.getScreenWidth());
    }

    @Override
    public void onLikeChanged(Session session) {
        // Passes the session unchanged to the host's onTalkSelected.
        listener.onTalkSelected(session);
    }

    public interface TalkSelectedListener {
        void onTalkSelected(Session session);
    }
}
