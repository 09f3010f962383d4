/*
 * Finds NielsenActivity's toolbar and webView by id and assigns them to its fields, then clears
 * both fields on unbind.
 */
package org.lorvolin.radio.view.settings.nielsen;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvolin.radio.R;

public class NielsenActivity_ViewBinding implements Unbinder {
  private NielsenActivity target;

  public NielsenActivity_ViewBinding(NielsenActivity target) {
    // This constructor searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NielsenActivity_ViewBinding(NielsenActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or has another type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NielsenActivity target = this.target;
    // Because the first unbind nulls target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
