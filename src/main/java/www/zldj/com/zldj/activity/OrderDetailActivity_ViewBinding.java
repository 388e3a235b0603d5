/*
 * Assigns each annotated OrderDetailActivity field by finding its view id in the source and
 * casting the view to the field's type. It also wires the four clickable views to the activity's
 * OnClick and keeps those views so unbind can remove their listeners. Unbind nulls every assigned
 * field and the target, and it may run only once per binding.
 */
package www.zldj.com.zldj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.view.MyListView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View tvChatView;

  private View rightTitleView;

  private View rightTextView;

  private View btnFreeView;

  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail if an id is missing or its view has another type, so the layout must
    // contain all eleven ids.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // For click-bound views, one local view is found first, then cast for the field and also given
    // the listener.
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'OnClick'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    // The debouncing listener forwards the tap to OnClick, which switches on the view id. The same
    // pattern repeats for right_title, right_text and btn_free.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    view = finder.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'OnClick'");
    target.right_title = finder.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'OnClick'");
    target.right_text = finder.castView(view, R.id.right_text, "field 'right_text'", ImageView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_free, "field 'btn_free' and method 'OnClick'");
    target.btn_free = finder.castView(view, R.id.btn_free, "field 'btn_free'", Button.class);
    btnFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvUserName = null;
    target.ivSex = null;
    target.tvOrderNumber = null;
    target.tvChat = null;
    target.tvOrderStatus = null;
    target.listview = null;
    target.right_title = null;
    target.right_text = null;
    target.btn_free = null;
    target.mTvOrderPrice = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    btnFreeView.setOnClickListener(null);
    btnFreeView = null;

    this.target = null;
  }
}
