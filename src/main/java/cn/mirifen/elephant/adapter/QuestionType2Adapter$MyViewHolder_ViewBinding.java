/*
 * Binds the single position label of a QuestionType2Adapter.MyViewHolder from the given root view
 * and nulls it again on unbind. A second unbind call throws.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionType2Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionType2Adapter.MyViewHolder target;

  @UiThread
  public QuestionType2Adapter$MyViewHolder_ViewBinding(QuestionType2Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no TextView with this id, naming the field in the message.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionType2Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
  }
}
