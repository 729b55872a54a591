/*
 * Connects the three view fields of a QuestionWrongAdapter row holder to the widgets in its
 * inflated layout, and later detaches them. The constructor looks up each required id in the
 * source view as the expected widget type. unbind then clears those fields and the stored target.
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

public class QuestionWrongAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionWrongAdapter.MyViewHolder target;

  @UiThread
  public QuestionWrongAdapter$MyViewHolder_ViewBinding(QuestionWrongAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rvQuestionTypeTwo = Utils.findRequiredViewAsType(source, R.id.rv_question_type_two, "field 'rvQuestionTypeTwo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionWrongAdapter.MyViewHolder target = this.target;
    // The target is nulled before the fields are cleared. A second unbind therefore finds null and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionTypeTwo = null;
    target.tvTitle = null;
    target.tvAgain = null;
  }
}
