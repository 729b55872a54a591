/*
 * Looks up each view of the upgrade dialog layout by id under a source view and stores it in the
 * matching field of a VersionUpgradeDialog.ViewHolder, then nulls those fields again in unbind.
 * The constructor does every lookup at once, and unbind may run only once afterwards.
 */
package cn.mirifen.elephant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class VersionUpgradeDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private VersionUpgradeDialog.ViewHolder target;

  @UiThread
  public VersionUpgradeDialog$ViewHolder_ViewBinding(VersionUpgradeDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", TextView.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'middleLayout'", LinearLayout.class);
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", RelativeLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpgradeDialog.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the holder either.
    this.target = null;

    // Drops the holder's references to every view it was given, so the holder stops pointing into
    // the layout.
    target.topImg = null;
    target.title = null;
    target.content = null;
    target.cancelBtn = null;
    target.okBtn = null;
    target.middleLayout = null;
    target.bottomImg = null;
    target.popLayout = null;
    target.btnLayout = null;
    target.progressBar = null;
  }
}
