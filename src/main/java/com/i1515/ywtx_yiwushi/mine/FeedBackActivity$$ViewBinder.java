/*
 * Binds the feedback screen's views to the fields of a FeedBackActivity and wires its back and
 * commit buttons to the activity's onClick. bind finds each view by id in source, casts it and
 * assigns it to target. It records the two clickable views in an InnerUnbinder and returns that
 * unbinder. The unbinder's unbind detaches those listeners and nulls every bound field, and it may
 * run only once.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity>
  implements ViewBinder<T>
{
  /**
   * Assigns every bound field in one pass, so all of them are set before bind returns; the
   * returned unbinder is the only handle for undoing this.
   */
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails with the given description when the id is absent, so the layout must
    // contain every bound id.
    View view = (View)finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = ((ImageButton)finder.castView(view, R.id.ib_back, "field 'ibBack'"));
    unbinder.ibBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and forwards
    // the rest to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Views without handlers are only cast and assigned; castView reports the field name if the
    // view found has a different type.
    target.tvLeftTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'"), R.id.tv_left_title, "field 'tvLeftTitle'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    target.tvRightTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'"));
    target.imgSelect = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'"), R.id.img_select, "field 'imgSelect'"));
    target.llHeaderView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_headerView, "field 'llHeaderView'"), R.id.ll_headerView, "field 'llHeaderView'"));
    target.etIdea = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_idea, "field 'etIdea'"), R.id.et_idea, "field 'etIdea'"));
    target.activityFeedBack = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.activity_feed_back, "field 'activityFeedBack'"), R.id.activity_feed_back, "field 'activityFeedBack'"));
    view = (View)finder.findRequiredView(source, R.id.but_commit, "field 'butCommit' and method 'onClick'");
    target.butCommit = ((Button)finder.castView(view, R.id.but_commit, "field 'butCommit'"));
    unbinder.butCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.gvPic = ((GridView)finder.castView((View)finder.findRequiredView(source, R.id.gv_pic, "field 'gvPic'"), R.id.gv_pic, "field 'gvPic'"));
    target.tvNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'"));
    return unbinder;
  }
  
  /**
   * Kept as a separate protected step so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends FeedBackActivity>
    implements Unbinder
  {
    /**
     * Only the views that carry click listeners are retained, because unbind must detach those
     * listeners.
     */
    View butCommitView;
    View ibBackView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    public final void unbind()
    {
      // target is cleared after the first unbind, so a second call throws here instead of running
      // again.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    protected void unbind(T target)
    {
      // Listeners are removed from the held views as well as the fields being nulled, so the views
      // stop calling back into the activity.
      this.ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvLeftTitle = null;
      target.tvTitle = null;
      target.tvRightTitle = null;
      target.imgSelect = null;
      target.llHeaderView = null;
      target.etIdea = null;
      target.activityFeedBack = null;
      this.butCommitView.setOnClickListener(null);
      target.butCommit = null;
      target.gvPic = null;
      target.tvNumber = null;
    }
  }
}
