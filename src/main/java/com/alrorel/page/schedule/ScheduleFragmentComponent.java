package com.alrorel.page.schedule;

public interface ScheduleFragmentComponent {

    /**
     * Fills ScheduleFragment.deviceInfo, which onViewCreated reads for the screen width.
     */
    void inject(ScheduleFragment fragment);

}
