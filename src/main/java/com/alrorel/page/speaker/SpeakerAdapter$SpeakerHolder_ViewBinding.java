/*
 * Binds a SpeakerHolder's fields to the views in one speaker row and wires the five social icons
 * to the holder's click methods, and unbind undoes both. The constructor looks up each view by id
 * and throws if one is missing or has the wrong type. The five clickable views are also kept in
 * this object, so unbind can still remove their listeners after clearing the holder's fields.
 * unbind works once: it clears target first, so a second call throws IllegalStateException.
 */
package com.alrorel.page.speaker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appsrise.mobos.R;

public class SpeakerAdapter$SpeakerHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private SpeakerAdapter.SpeakerHolder target;

  /**
   * Each clickable view is held here as well as on the holder, because unbind sets the holder
   * fields to null before it removes the listeners.
   */
  private View linkedinView;

  private View twitterView;

  private View facebookView;

  private View googleView;

  private View xingView;

  public SpeakerAdapter$SpeakerHolder_ViewBinding(SpeakerAdapter.SpeakerHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the holder field, keep it here, then
    // attach the listener.
    View view;
    target.pictureImageView = Utils.findRequiredViewAsType(source, R.id.speaker_item_picture, "field 'pictureImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.speaker_item_name, "field 'nameTextView'", TextView.class);
    // The quoted text names the field and the method, and it appears in the exception when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.speaker_item_linkedin, "field 'linkedinImageView' and method 'onLinkedinClicked'");
    target.linkedinImageView = Utils.castView(view, R.id.speaker_item_linkedin, "field 'linkedinImageView'", ImageView.class);
    linkedinView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its reset runs, so
    // a quick double tap calls onLinkedinClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.speaker_item_twitter, "field 'twitterImageView' and method 'onTwitterClicked'");
    target.twitterImageView = Utils.castView(view, R.id.speaker_item_twitter, "field 'twitterImageView'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.speaker_item_facebook, "field 'facebookImageView' and method 'onFacebookClicked'");
    target.facebookImageView = Utils.castView(view, R.id.speaker_item_facebook, "field 'facebookImageView'", ImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.speaker_item_google, "field 'googleImageView' and method 'onGoogleClicked'");
    target.googleImageView = Utils.castView(view, R.id.speaker_item_google, "field 'googleImageView'", ImageView.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.speaker_item_xing, "field 'xingImageView' and method 'onXingClicked'");
    target.xingImageView = Utils.castView(view, R.id.speaker_item_xing, "field 'xingImageView'", ImageView.class);
    xingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXingClicked();
      }
    });
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.speaker_item_description, "field 'descriptionTextView'", TextView.class);
    // divider is a plain View, so it needs no cast.
    target.divider = Utils.findRequiredView(source, R.id.speaker_item_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    SpeakerAdapter.SpeakerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImageView = null;
    target.nameTextView = null;
    target.linkedinImageView = null;
    target.twitterImageView = null;
    target.facebookImageView = null;
    target.googleImageView = null;
    target.xingImageView = null;
    target.descriptionTextView = null;
    target.divider = null;

    // Removing the listeners drops the anonymous classes that capture the holder, so the views no
    // longer reach it.
    linkedinView.setOnClickListener(null);
    linkedinView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    xingView.setOnClickListener(null);
    xingView = null;
  }
}
