/*
 * Binds and releases the three views of a QuestionType3Adapter.MyViewHolder. The constructor finds
 * each view by id under source and stores it in the holder's field. unbind nulls those fields and
 * this binding's own reference, so it may run only once per binding.
 */
package cn.mirifen.elephant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mirifen.elephant.R;

public class QuestionType3Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionType3Adapter.MyViewHolder target;

  @UiThread
  public QuestionType3Adapter$MyViewHolder_ViewBinding(QuestionType3Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class,
    // and the message names the field.
    target.rvQuestionTypeTwo = Utils.findRequiredViewAsType(source, R.id.rv_question_type_two, "field 'rvQuestionTypeTwo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionType3Adapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionTypeTwo = null;
    target.tvTitle = null;
    target.tvAgain = null;
  }
}
