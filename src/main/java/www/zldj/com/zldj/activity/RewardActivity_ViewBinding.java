/*
 * Binds RewardActivity's fields to views in the given source and routes pay-button clicks to its
 * OnClick method. The constructor looks up each view, throwing if a required id is missing or has
 * the wrong type. It keeps the pay button so unbind can later detach its listener. unbind clears
 * the fields and the listener, and it can run only once.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class RewardActivity_ViewBinding<T extends RewardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the pay button.
   */
  private View view2131624300;

  public RewardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.edMoney = finder.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.cbWallet = finder.findRequiredViewAsType(source, R.id.cb_wallet, "field 'cbWallet'", CheckBox.class);
    target.cbWechat = finder.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'OnClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131624300 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, which keeps a double
    // tap from sending two reward requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_cash = finder.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.edMoney = null;
    target.cbWallet = null;
    target.cbWechat = null;
    target.btnPay = null;
    target.tv_cash = null;

    view2131624300.setOnClickListener(null);
    view2131624300 = null;

    this.target = null;
  }
}
