/*
 * Wires CancelOrderForStartActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view by id through the Finder and assigns it to
 * the activity field. For the save button and the three photo slots, it also keeps its own
 * reference and installs a debounced listener that forwards to the activity's OnClick. unbind
 * reverses all of this and may be called only once.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyGridView;

public class CancelOrderForStartActivity_ViewBinding<T extends CancelOrderForStartActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept apart from the activity's fields so that unbind can still detach the
   * listeners after clearing those fields.
   */
  private View viewBtnSave;

  private View viewImgAddOne;

  private View viewImgAddTwo;

  private View viewImgAddThree;

  public CancelOrderForStartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // description string names the field in that error.
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyGridView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cdContent = finder.findRequiredViewAsType(source, R.id.cd_content, "field 'cdContent'", CardView.class);
    // Clickable views are looked up and cast in two steps, because the same view also needs a
    // listener and must be stored here.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'OnClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // saves or open two photo screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cb_result = finder.findRequiredViewAsType(source, R.id.cb_result, "field 'cb_result'", CheckBox.class);
    target.cb_claim = finder.findRequiredViewAsType(source, R.id.cb_claim, "field 'cb_claim'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.img_add_one, "field 'img_add_one' and method 'OnClick'");
    target.img_add_one = finder.castView(view, R.id.img_add_one, "field 'img_add_one'", ImageView.class);
    viewImgAddOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_two, "field 'img_add_two' and method 'OnClick'");
    target.img_add_two = finder.castView(view, R.id.img_add_two, "field 'img_add_two'", ImageView.class);
    viewImgAddTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_three, "field 'img_add_three' and method 'OnClick'");
    target.img_add_three = finder.castView(view, R.id.img_add_three, "field 'img_add_three'", ImageView.class);
    viewImgAddThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.etContent = null;
    target.cdContent = null;
    target.btnSave = null;
    target.cb_result = null;
    target.cb_claim = null;
    target.img_add_one = null;
    target.img_add_two = null;
    target.img_add_three = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewImgAddOne.setOnClickListener(null);
    viewImgAddOne = null;
    viewImgAddTwo.setOnClickListener(null);
    viewImgAddTwo = null;
    viewImgAddThree.setOnClickListener(null);
    viewImgAddThree = null;

    // Marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
