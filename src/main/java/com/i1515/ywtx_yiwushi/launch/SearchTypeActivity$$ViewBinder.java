package com.i1515.ywtx_yiwushi.launch;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.i1515.ywtx_yiwushi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchTypeActivity$$ViewBinder<T extends SearchTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    target.flowlayout = (TagFlowLayout) finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.et_min_price_screen_search, "field 'etMinPriceScreenSearch'");
    target.etMinPriceScreenSearch = (EditText) finder.castView(view, R.id.et_min_price_screen_search, "field 'etMinPriceScreenSearch'");
    view = finder.findRequiredView(source, R.id.et_max_price_screen_search, "field 'etMaxPriceScreenSearch'");
    target.etMaxPriceScreenSearch = (EditText) finder.castView(view, R.id.et_max_price_screen_search, "field 'etMaxPriceScreenSearch'");
    view = finder.findRequiredView(source, R.id.img_arrow_up, "method 'onViewClicked'");
    unbinder.imgArrowUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok_search, "method 'onViewClicked'");
    unbinder.tvOkSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchTypeActivity> implements Unbinder {
    private T target;

    View imgArrowUp;

    View tvOkSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flowlayout = null;
      target.etMinPriceScreenSearch = null;
      target.etMaxPriceScreenSearch = null;

      imgArrowUp.setOnClickListener(null);
      tvOkSearch.setOnClickListener(null);
    }
  }
}
