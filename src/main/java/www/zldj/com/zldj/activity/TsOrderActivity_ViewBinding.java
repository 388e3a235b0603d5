/*
 * Finds the complaint screen's list, text field, card and save button by resource id and assigns
 * them to the TsOrderActivity fields. A missing view makes the constructor fail. The save button's
 * taps go to the no-argument onViewClicked.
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

public class TsOrderActivity_ViewBinding<T extends TsOrderActivity> implements Unbinder {
  protected T target;

  private View btnSaveView;

  public TsOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cdContent = finder.findRequiredViewAsType(source, R.id.cd_content, "field 'cdContent'", CardView.class);
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // The debounced listener passes on only the first of several rapid taps, which keeps duplicate
    // complaint requests down.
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.etContent = null;
    target.cdContent = null;
    target.btnSave = null;

    // Detaching the listener drops the anonymous class that references the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
