/*
 * Declares no methods; IntroActivity implements it as a marker for its view role.
 */
package com.alrorel.page.intro;

public interface IntroView {
}
