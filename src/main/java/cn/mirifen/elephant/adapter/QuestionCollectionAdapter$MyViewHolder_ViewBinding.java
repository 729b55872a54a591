/*
 * Connects the nested list, title and again-button fields of
 * QuestionCollectionAdapter.MyViewHolder to views in an inflated section row, and clears them
 * again. The constructor finds each one by id, with a type check. unbind sets all three to null
 * and throws if it is called a second time.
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

public class QuestionCollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionCollectionAdapter.MyViewHolder target;

  @UiThread
  public QuestionCollectionAdapter$MyViewHolder_ViewBinding(QuestionCollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The nested list must be an androidx RecyclerView in the layout, or the lookup throws an
    // exception naming rvQuestionTypeTwo.
    target.rvQuestionTypeTwo = Utils.findRequiredViewAsType(source, R.id.rv_question_type_two, "field 'rvQuestionTypeTwo'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCollectionAdapter.MyViewHolder target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionTypeTwo = null;
    target.tvTitle = null;
    target.tvAgain = null;
  }
}
