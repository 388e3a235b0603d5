/*
 * Looks up the login screen's views in source, stores six of them in target's fields and attaches
 * a click listener to eight, all calling target.onViewClicked, which has to switch on the view's
 * id. The two edit texts, et_phone_number and et_code, get click listeners as well as fields,
 * while tv_service and tv_person get a listener and no field. Each clickable view is kept in a
 * numerically named private field so unbind() can remove its listener; unbind() nulls the six
 * fields, clears all eight listeners and throws if called twice.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the login screen's views and routes the eight ids of its @OnClick to
 * target.onViewClicked. unbind() clears the fields and listeners.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind(), whose null check relies on it.
   */
  protected T target;

  /**
   * These eight fields hold, as the constructor assigns them: et_phone_number, et_code,
   * btn_get_code, tv_wechat_login, tv_qq_login, btn_login, tv_service and tv_person.
   */
  private View view2131624136;

  private View view2131624137;

  private View view2131624138;

  private View view2131624197;

  private View view2131624198;

  private View view2131624194;

  private View view2131624195;

  private View view2131624196;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The phone and code edit texts get a click listener too, so onViewClicked is also called with
    // them when they are clicked.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onViewClicked'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view2131624136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnGetCode and btnLogin are stored as Buttons; castView throws if the layout gives another
    // class.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131624138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'onViewClicked'");
    target.tvWechatLogin = finder.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
    view2131624197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq_login, "field 'tvQqLogin' and method 'onViewClicked'");
    target.tvQqLogin = finder.castView(view, R.id.tv_qq_login, "field 'tvQqLogin'", TextView.class);
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131624194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound here: tv_service has no field on target, so view2131624195 is the
    // only reference this binding keeps to it.
    view = finder.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_person likewise has a listener and no field; onViewClicked must still handle its id.
    view = finder.findRequiredView(source, R.id.tv_person, "method 'onViewClicked'");
    view2131624196 = view;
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

    // Only the six views with fields are nulled on target; tv_service and tv_person are reached
    // only through the private fields below.
    target.etPhoneNumber = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvWechatLogin = null;
    target.tvQqLogin = null;
    target.btnLogin = null;

    // Removing each listener drops its reference to target, so these views no longer point at the
    // activity.
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;
    view2131624194.setOnClickListener(null);
    view2131624194 = null;
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
    view2131624196.setOnClickListener(null);
    view2131624196 = null;

    // After this, any further unbind() call throws IllegalStateException.
    this.target = null;
  }
}
