/*
 * Finds the views of a ZhidingXiadanActivity layout through a ButterKnife Finder, assigns them to
 * the activity's fields and sends clicks on seven of them to the activity's single onClick. All
 * lookups happen in the constructor, and each one is a required lookup, so the layout must hold
 * every listed id or binding fails there. The seven clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. unbind empties the activity's fields
 * and these views, then clears target, so it can run only once per binding.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;

import www.zldj.com.zldj.R;

public class ZhidingXiadanActivity_ViewBinding<T extends ZhidingXiadanActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the chat_now view so unbind can remove its listener; the other six view fields below
   * pair with tv_service, tv_dw, tv_mode, right_image, left_image and btn_confirm in the same way.
   */
  private View view2131624334;

  private View view2131624195;

  private View view2131624167;

  private View view2131624335;

  private View view2131624228;

  private View view2131624230;

  private View view2131624234;

  public ZhidingXiadanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable id: the view is found once untyped, cast for the activity's field,
    // stored for unbind and then given the listener.
    View view;
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.renzheng = finder.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", TextView.class);
    target.shenglu = finder.findRequiredViewAsType(source, R.id.shenglu, "field 'shenglu'", TextView.class);
    view = finder.findRequiredView(source, R.id.chat_now, "field 'chatNow' and method 'onClick'");
    target.chatNow = finder.castView(view, R.id.chat_now, "field 'chatNow'", TextView.class);
    view2131624334 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been released on the main thread, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity must tell the views apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dw, "field 'tvDw' and method 'onClick'");
    target.tvDw = finder.castView(view, R.id.tv_dw, "field 'tvDw'", TextView.class);
    view2131624167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onClick'");
    target.tvMode = finder.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view2131624335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onClick'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'", ImageView.class);
    view2131624228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // number, siglePrice, totalNumber and toggle are only looked up; they get no listener and no
    // kept reference, so unbind only nulls their fields.
    target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClick'");
    target.leftImage = finder.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    view2131624230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.siglePrice = finder.findRequiredViewAsType(source, R.id.sigle_price, "field 'siglePrice'", TextView.class);
    target.totalNumber = finder.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.toggle = finder.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchButton.class);
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131624234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivHead = null;
    target.name = null;
    target.renzheng = null;
    target.shenglu = null;
    target.chatNow = null;
    target.tvService = null;
    target.tvDw = null;
    target.tvMode = null;
    target.rightImage = null;
    target.number = null;
    target.leftImage = null;
    target.siglePrice = null;
    target.totalNumber = null;
    target.toggle = null;
    target.btnConfirm = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    view2131624334.setOnClickListener(null);
    view2131624334 = null;
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
    view2131624167.setOnClickListener(null);
    view2131624167 = null;
    view2131624335.setOnClickListener(null);
    view2131624335 = null;
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624230.setOnClickListener(null);
    view2131624230 = null;
    view2131624234.setOnClickListener(null);
    view2131624234 = null;

    this.target = null;
  }
}
