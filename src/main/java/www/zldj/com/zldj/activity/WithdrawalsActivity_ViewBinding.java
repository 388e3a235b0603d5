/*
 * Attaches the withdrawal screen's views to the activity and later detaches them. Eight fields are
 * filled: the WeChat and pay rows, both withdraw labels and the confirm button also get a
 * DebouncingOnClickListener that passes the view to target.onViewClicked, while the two check
 * boxes and the amount field are only looked up. The private view fields keep the clickable views
 * so unbind can remove their listeners after nulling the activity's fields.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

/**
 * Binds the withdrawal screen's views and routes the five ids of its @OnClick to
 * target.onViewClicked. unbind() clears the fields and listeners.
 */
public class WithdrawalsActivity_ViewBinding<T extends WithdrawalsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds rll_wechat; the four fields below hold rll_pay, tv_can_withdraw, tv_all_withdraw and
   * btn_sure_withdraw in that order.
   */
  private View view2131624285;

  private View view2131624283;

  private View view2131624325;

  private View view2131624326;

  private View view2131624328;

  /**
   * target is final so the anonymous listeners can capture it; they call that reference directly,
   * not this.target.
   */
  public WithdrawalsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rll_wechat, "field 'rllWechat' and method 'onViewClicked'");
    target.rllWechat = finder.castView(view, R.id.rll_wechat, "field 'rllWechat'", RelativeLayout.class);
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes get no listener here, nor does etWithdrawNum at the end.
    target.cbPay = finder.findRequiredViewAsType(source, R.id.cb_pay, "field 'cbPay'", CheckBox.class);
    target.cbWechat = finder.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.rll_pay, "field 'rllPay' and method 'onViewClicked'");
    target.rllPay = finder.castView(view, R.id.rll_pay, "field 'rllPay'", RelativeLayout.class);
    view2131624283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id makes findRequiredView throw during construction, before the later views are
    // bound, leaving the activity's fields only partly set.
    view = finder.findRequiredView(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw' and method 'onViewClicked'");
    target.tvCanWithdraw = finder.castView(view, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    view2131624325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = finder.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    view2131624326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure_withdraw, "field 'btnSureWithdraw' and method 'onViewClicked'");
    target.btnSureWithdraw = finder.castView(view, R.id.btn_sure_withdraw, "field 'btnSureWithdraw'", Button.class);
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawNum = finder.findRequiredViewAsType(source, R.id.et_withdraw_num, "field 'etWithdrawNum'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rllWechat = null;
    target.cbPay = null;
    target.cbWechat = null;
    target.rllPay = null;
    target.tvCanWithdraw = null;
    target.tvAllWithdraw = null;
    target.btnSureWithdraw = null;
    // All eight fields are nulled, including the three that never had a listener.
    target.etWithdrawNum = null;

    // Only the five clickable views were stored, so only they need their listeners cleared.
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131624283.setOnClickListener(null);
    view2131624283 = null;
    view2131624325.setOnClickListener(null);
    view2131624325 = null;
    view2131624326.setOnClickListener(null);
    view2131624326 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;

    // Marks the binding as released; a repeated call fails the null check above.
    this.target = null;
  }
}
