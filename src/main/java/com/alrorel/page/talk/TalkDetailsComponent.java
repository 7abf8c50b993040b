/*
 * Contract for filling a TalkDetailsActivity's injected fields from the dependency graph.
 */
package com.alrorel.page.talk;

public interface TalkDetailsComponent {
  void inject(TalkDetailsActivity target);
}
