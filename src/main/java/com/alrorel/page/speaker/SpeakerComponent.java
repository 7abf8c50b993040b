/*
 * Injection entry point: inject supplies a SpeakerFragment with its presenter.
 */
package com.alrorel.page.speaker;

public interface SpeakerComponent {
    void inject(SpeakerFragment speakerFragment);
}
