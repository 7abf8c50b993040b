package com.alrorel.page.speaker;

import f.b;

public final class SpeakerFragmentMembersInjector implements b<SpeakerFragment> {
  /**
   * The cast is unchecked. Any argument that isn't a SpeakerPresenter throws ClassCastException.
   */
  public static void injectPresenter(SpeakerFragment instance, Object presenter) {
    instance.presenter = (SpeakerPresenter) presenter;
  }
}
