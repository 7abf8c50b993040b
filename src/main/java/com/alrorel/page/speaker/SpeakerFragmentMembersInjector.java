/*
 * Sets the fragment's presenter field, casting the given object to SpeakerPresenter.
 */
package com.alrorel.page.speaker;

public final class SpeakerFragmentMembersInjector {
  public static void injectPresenter(SpeakerFragment instance, Object presenter) {
    instance.presenter = (SpeakerPresenter) presenter;
  }
}
