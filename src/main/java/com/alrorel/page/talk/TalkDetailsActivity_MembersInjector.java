/*
 * Static setters that write the two injected fields of a TalkDetailsActivity. The presenter
 * arrives as Object and is cast, so a value of any other type throws ClassCastException.
 */
package com.alrorel.page.talk;

import com.alrorel.preferences.UsernamePreference;

public final class TalkDetailsActivity_MembersInjector {
  public static void injectPresenter(TalkDetailsActivity instance, Object presenter) {
    instance.presenter = (TalkDetailsPresenter) presenter;
  }

  public static void injectUsernamePreference(TalkDetailsActivity instance,
      UsernamePreference usernamePreference) {
    instance.usernamePreference = usernamePreference;
  }
}
