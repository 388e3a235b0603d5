/*
 * Looks up the activity's list, text field, card and save button in the given source, stores them
 * in the activity's fields, and routes save-button clicks to onViewClicked. unbind reverses this
 * by clearing those fields and the click listener, and may be called only once.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyListView;

public class CancelsOrderActivity_ViewBinding<T extends CancelsOrderActivity> implements Unbinder {
  protected T target;

  private View btnSaveView;

  public CancelsOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cdContent = finder.findRequiredViewAsType(source, R.id.cd_content, "field 'cdContent'", CardView.class);
    // The button is fetched as a plain View first, so the same reference is both cast into btnSave
    // and kept in btnSaveView for removing the listener later.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Butter Knife's debouncing listener ignores extra clicks arriving in quick succession, which
    // limits repeated cancel requests from fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.etContent = null;
    target.cdContent = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
