/*
 * Binds the views of a RechargeActivity layout to the activity's fields, sends clicks on ten of
 * them to the activity's single onViewClicked method, and undoes all of this on unbind. The
 * constructor looks up each view by id in the source through the Finder and casts it to the
 * field's type. For clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind clears every target field, detaches each listener through the
 * kept references and drops the target, so it must come after the constructor and can succeed only
 * once.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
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
 * The type parameter lets the same binding serve RechargeActivity or any subclass of it; target is
 * held only from construction until unbind.
 */
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; that null is what makes a second
   * unbind call throw.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener after the
   * matching target field has already been set to null.
   */
  private View view2131624122;

  private View view2131624127;

  private View view2131624158;

  private View view2131624278;

  private View view2131624280;

  private View view2131624282;

  private View view2131624283;

  private View view2131624285;

  private View view2131624287;

  private View view2131624288;

  /**
   * The findRequired calls throw if an id is missing from the source or the view has the wrong
   * type; the quoted strings only name the field and method in that error.
   */
  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // etInputMoney is bound as a field only and gets no click handler.
    target.etInputMoney = finder.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    // A view that has a click handler is first found as a plain View and then cast, so the same
    // reference goes both into the typed target field and into the kept field used for the
    // listener.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131624122 = view;
    // Every listener forwards to target.onViewClicked with the clicked view, so the activity must
    // tell the ten sources apart by that view; the debouncing base ignores clicks that come in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The card views are bound as fields only; clicks are taken from the text views tv1 to tv6
    // next to them.
    target.cd1 = finder.findRequiredViewAsType(source, R.id.cd1, "field 'cd1'", CardView.class);
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cd2 = finder.findRequiredViewAsType(source, R.id.cd2, "field 'cd2'", CardView.class);
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131624158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cd3 = finder.findRequiredViewAsType(source, R.id.cd3, "field 'cd3'", CardView.class);
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131624278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cd4 = finder.findRequiredViewAsType(source, R.id.cd4, "field 'cd4'", CardView.class);
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view2131624280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cd5 = finder.findRequiredViewAsType(source, R.id.cd5, "field 'cd5'", CardView.class);
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cd6 = finder.findRequiredViewAsType(source, R.id.cd6, "field 'cd6'", CardView.class);
    // cbPay gets no listener of its own; only the rllPay row is wired to onViewClicked.
    target.cbPay = finder.findRequiredViewAsType(source, R.id.cb_pay, "field 'cbPay'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.rll_pay, "field 'rllPay' and method 'onViewClicked'");
    target.rllPay = finder.castView(view, R.id.rll_pay, "field 'rllPay'", RelativeLayout.class);
    view2131624283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // cbWechat, like cbPay, is a plain field, and its rllWechat row carries the click.
    target.cbWechat = finder.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.rll_wechat, "field 'rllWechat' and method 'onViewClicked'");
    target.rllWechat = finder.castView(view, R.id.rll_wechat, "field 'rllWechat'", RelativeLayout.class);
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_protocol, "field 'tvRechargeProtocol' and method 'onViewClicked'");
    target.tvRechargeProtocol = finder.castView(view, R.id.tv_recharge_protocol, "field 'tvRechargeProtocol'", TextView.class);
    view2131624288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the null check and the clearing below use one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the view tree be released even while the activity
    // object is still reachable.
    target.etInputMoney = null;
    target.tv1 = null;
    target.cd1 = null;
    target.tv2 = null;
    target.cd2 = null;
    target.tv3 = null;
    target.cd3 = null;
    target.tv4 = null;
    target.cd4 = null;
    target.tv5 = null;
    target.cd5 = null;
    target.tv6 = null;
    target.cd6 = null;
    target.cbPay = null;
    target.rllPay = null;
    target.cbWechat = null;
    target.rllWechat = null;
    target.btnRecharge = null;
    target.tvRechargeProtocol = null;

    // Listeners are removed through the kept views because the target fields were nulled above;
    // each anonymous listener refers to target, so a listener left attached would keep the
    // activity reachable from its view.
    view2131624122.setOnClickListener(null);
    view2131624122 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624158.setOnClickListener(null);
    view2131624158 = null;
    view2131624278.setOnClickListener(null);
    view2131624278 = null;
    view2131624280.setOnClickListener(null);
    view2131624280 = null;
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624283.setOnClickListener(null);
    view2131624283 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624288.setOnClickListener(null);
    view2131624288 = null;

    this.target = null;
  }
}
