/*
 * Attaches the views of the order range screen to the activity's fields, gives each a click
 * listener, and later detaches them. The constructor looks up each id in source with the finder,
 * casts it to the field's type, keeps the raw view in a private field and sets a
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked, so that one
 * method must tell all the views apart by id. unbind reverses the steps in two passes: first it
 * nulls the activity's fields, then it removes each listener and drops the stored views. The
 * binding is single use, because a second unbind finds target null and throws.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the order range screen's views and routes all eleven to target.onViewClicked.
 * unbind() clears the fields and listeners.
 */
public class SetOrderRangeActivity_ViewBinding<T extends SetOrderRangeActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private view field keeps a clickable view so unbind can still reach it to remove its
   * listener after the activity's field has been nulled.
   */
  private View viewRllW;

  private View viewTextviewW1;

  private View viewTextviewW2;

  private View viewTextviewW3;

  private View viewTextviewW4;

  private View viewRllQ;

  private View viewTextviewQ1;

  private View viewTextviewQ2;

  private View viewTextviewQ3;

  private View viewTextviewQ4;

  /**
   * Holds the view found for btn_save, the same object that is cast into target.btnSave.
   */
  private View view2131624131;

  /**
   * target is final because each anonymous listener captures it; the listeners keep that reference
   * even after unbind sets this.target to null, which is why unbind also removes them.
   */
  public SetOrderRangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, with the description string
    // naming the field and method in the error; castView then checks that the view is a
    // RelativeLayout.
    view = finder.findRequiredView(source, R.id.rll_w, "field 'rllW' and method 'onViewClicked'");
    target.rllW = finder.castView(view, R.id.rll_w, "field 'rllW'", RelativeLayout.class);
    viewRllW = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four W text views repeat the rllW steps: find, cast to TextView, store, listen.
    view = finder.findRequiredView(source, R.id.textview_w1, "field 'textviewW1' and method 'onViewClicked'");
    target.textviewW1 = finder.castView(view, R.id.textview_w1, "field 'textviewW1'", TextView.class);
    viewTextviewW1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_w2, "field 'textviewW2' and method 'onViewClicked'");
    target.textviewW2 = finder.castView(view, R.id.textview_w2, "field 'textviewW2'", TextView.class);
    viewTextviewW2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_w3, "field 'textviewW3' and method 'onViewClicked'");
    target.textviewW3 = finder.castView(view, R.id.textview_w3, "field 'textviewW3'", TextView.class);
    viewTextviewW3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_w4, "field 'textviewW4' and method 'onViewClicked'");
    target.textviewW4 = finder.castView(view, R.id.textview_w4, "field 'textviewW4'", TextView.class);
    viewTextviewW4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Q row and its four text views repeat the W block with the q ids.
    view = finder.findRequiredView(source, R.id.rll_q, "field 'rllQ' and method 'onViewClicked'");
    target.rllQ = finder.castView(view, R.id.rll_q, "field 'rllQ'", RelativeLayout.class);
    viewRllQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_q1, "field 'textviewQ1' and method 'onViewClicked'");
    target.textviewQ1 = finder.castView(view, R.id.textview_q1, "field 'textviewQ1'", TextView.class);
    viewTextviewQ1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_q2, "field 'textviewQ2' and method 'onViewClicked'");
    target.textviewQ2 = finder.castView(view, R.id.textview_q2, "field 'textviewQ2'", TextView.class);
    viewTextviewQ2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_q3, "field 'textviewQ3' and method 'onViewClicked'");
    target.textviewQ3 = finder.castView(view, R.id.textview_q3, "field 'textviewQ3'", TextView.class);
    viewTextviewQ3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_q4, "field 'textviewQ4' and method 'onViewClicked'");
    target.textviewQ4 = finder.castView(view, R.id.textview_q4, "field 'textviewQ4'", TextView.class);
    viewTextviewQ4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is bound last and cast to Button; its click goes to the same onViewClicked
    // as the rows.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first so it no longer holds the views; the listeners are
    // removed below through the private copies.
    target.rllW = null;
    target.textviewW1 = null;
    target.textviewW2 = null;
    target.textviewW3 = null;
    target.textviewW4 = null;
    target.rllQ = null;
    target.textviewQ1 = null;
    target.textviewQ2 = null;
    target.textviewQ3 = null;
    target.textviewQ4 = null;
    target.btnSave = null;

    // Each listener is cleared before its view copy is dropped; otherwise the view would keep the
    // listener and, through it, the activity.
    viewRllW.setOnClickListener(null);
    viewRllW = null;
    viewTextviewW1.setOnClickListener(null);
    viewTextviewW1 = null;
    viewTextviewW2.setOnClickListener(null);
    viewTextviewW2 = null;
    viewTextviewW3.setOnClickListener(null);
    viewTextviewW3 = null;
    viewTextviewW4.setOnClickListener(null);
    viewTextviewW4 = null;
    viewRllQ.setOnClickListener(null);
    viewRllQ = null;
    viewTextviewQ1.setOnClickListener(null);
    viewTextviewQ1 = null;
    viewTextviewQ2.setOnClickListener(null);
    viewTextviewQ2 = null;
    viewTextviewQ3.setOnClickListener(null);
    viewTextviewQ3 = null;
    viewTextviewQ4.setOnClickListener(null);
    viewTextviewQ4 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;

    // Clearing target last marks the binding as released, so a second unbind fails the check
    // above.
    this.target = null;
  }
}
