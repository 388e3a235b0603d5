/*
 * Looks up the card editor's views in source, stores fourteen of them in fields of target, and
 * sends clicks on ten of them to the single method target.onViewClicked, which must tell them
 * apart by the View it receives. The constructor does every lookup at once, so a missing id or a
 * wrong view type throws before the activity can use any field. The ten clickable views are also
 * kept in private fields so unbind() can later remove exactly those listeners. unbind() nulls the
 * target's fields, clears the listeners and drops target, and a second call throws.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the card editor's views and routes its ten clickable views to target.onViewClicked.
 * unbind() clears the fields and listeners.
 */
public class EditWolfCardActivity_ViewBinding<T extends EditWolfCardActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind(); unbind() treats null here as a sign
   * it has already run.
   */
  protected T target;

  /**
   * Each of these private View fields holds one clickable view so unbind() can remove its listener
   * after target's own field has been nulled.
   */
  private View viewTextview1;

  private View viewTextview2;

  private View viewTextview3;

  private View viewTextview4;

  private View viewTextview5;

  private View viewTextview6;

  private View viewTextviewA;

  private View viewTextviewB;

  private View view2131624131;

  private View viewRllDan;

  /**
   * target is final so the anonymous listeners can capture it; they call that captured target
   * directly, not this.target, so they keep working until unbind() removes them.
   */
  public EditWolfCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the layout lacks the id;
    // castView then checks the class, so a textview1 that is not a TextView also fails here rather
    // than at first use.
    view = finder.findRequiredView(source, R.id.textview1, "field 'textview1' and method 'onViewClicked'");
    target.textview1 = finder.castView(view, R.id.textview1, "field 'textview1'", TextView.class);
    viewTextview1 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on a later main-thread pass, so two quick taps, even on two different views
    // here, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview2, "field 'textview2' and method 'onViewClicked'");
    target.textview2 = finder.castView(view, R.id.textview2, "field 'textview2'", TextView.class);
    viewTextview2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview3, "field 'textview3' and method 'onViewClicked'");
    target.textview3 = finder.castView(view, R.id.textview3, "field 'textview3'", TextView.class);
    viewTextview3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview4, "field 'textview4' and method 'onViewClicked'");
    target.textview4 = finder.castView(view, R.id.textview4, "field 'textview4'", TextView.class);
    viewTextview4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview5, "field 'textview5' and method 'onViewClicked'");
    target.textview5 = finder.castView(view, R.id.textview5, "field 'textview5'", TextView.class);
    viewTextview5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview6, "field 'textview6' and method 'onViewClicked'");
    target.textview6 = finder.castView(view, R.id.textview6, "field 'textview6'", TextView.class);
    viewTextview6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_a, "field 'textviewA' and method 'onViewClicked'");
    target.textviewA = finder.castView(view, R.id.textview_a, "field 'textviewA'", TextView.class);
    viewTextviewA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_b, "field 'textviewB' and method 'onViewClicked'");
    target.textviewB = finder.castView(view, R.id.textview_b, "field 'textviewB'", TextView.class);
    viewTextviewB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etInputGameId, tv, cdContent and tv_dw are type-checked and stored but get no listener, so
    // they have no private View field and unbind() only nulls them on target.
    target.etInputGameId = finder.findRequiredViewAsType(source, R.id.et_input_game_id, "field 'etInputGameId'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    // The btn_save view is kept in view2131624131 so unbind() can clear its listener through that
    // field.
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.cdContent = finder.findRequiredViewAsType(source, R.id.cd_content, "field 'cdContent'", CardView.class);
    target.tv_dw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    // rllDan is looked up last; if any earlier lookup throws, this and every later field of target
    // stay unset.
    view = finder.findRequiredView(source, R.id.rll_dan, "field 'rllDan' and method 'onViewClicked'");
    target.rllDan = finder.castView(view, R.id.rll_dan, "field 'rllDan'", RelativeLayout.class);
    viewRllDan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled at the end, and the check below must read it
    // first.
    T target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on private fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments target holds no references to the bound views.
    target.textview1 = null;
    target.textview2 = null;
    target.textview3 = null;
    target.textview4 = null;
    target.textview5 = null;
    target.textview6 = null;
    target.textviewA = null;
    target.textviewB = null;
    target.etInputGameId = null;
    target.btnSave = null;
    target.tv = null;
    target.cdContent = null;
    target.tv_dw = null;
    target.rllDan = null;

    // Removing each listener drops its captured reference to target; the views are reached through
    // the private fields because target's fields were nulled above.
    viewTextview1.setOnClickListener(null);
    viewTextview1 = null;
    viewTextview2.setOnClickListener(null);
    viewTextview2 = null;
    viewTextview3.setOnClickListener(null);
    viewTextview3 = null;
    viewTextview4.setOnClickListener(null);
    viewTextview4 = null;
    viewTextview5.setOnClickListener(null);
    viewTextview5 = null;
    viewTextview6.setOnClickListener(null);
    viewTextview6 = null;
    viewTextviewA.setOnClickListener(null);
    viewTextviewA = null;
    viewTextviewB.setOnClickListener(null);
    viewTextviewB = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    viewRllDan.setOnClickListener(null);
    viewRllDan = null;

    // Set last, after all clearing, so any later unbind() call hits the check above.
    this.target = null;
  }
}
