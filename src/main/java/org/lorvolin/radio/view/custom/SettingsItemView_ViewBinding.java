/*
 * Binds a settings row's label and sub-text views into the row's fields by id, throwing if either
 * view is absent or is not a TextView, and clears both fields and the target on unbind.
 */
package org.lorvolin.radio.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvolin.radio.R;

public class SettingsItemView_ViewBinding implements Unbinder {
  private SettingsItemView target;

  public SettingsItemView_ViewBinding(SettingsItemView target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSubText'", TextView.class);
  }

  @Override
  public void unbind() {
    target.tvLabel = null;
    target.tvSubText = null;
    target = null;
  }
}
