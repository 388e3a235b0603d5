/*
 * Attaches BecomeWolfActivity's views and click handlers, then detaches them again. The
 * constructor looks up every view by id and stores it in the activity's fields. It wires the four
 * clickable views to onViewClicked and keeps them so unbind() can remove their listeners later.
 * unbind() may run only once.
 */
package www.zldj.com.zldj.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import www.zldj.com.zldj.R;

public class BecomeWolfActivity_ViewBinding<T extends BecomeWolfActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can clear their listeners after the target's fields are nulled.
   */
  private View viewRllService;

  private View viewRllPhases;

  private View viewBtnSave;

  private View viewIvPhoto;

  /**
   * Each "Required" lookup fails with the quoted field description if the id is missing or the
   * view has the wrong type. Because of that, a layout change breaks binding at once instead of
   * leaving a null field.
   */
  public BecomeWolfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cvImageIcon = finder.findRequiredViewAsType(source, R.id.cv_image_icon, "field 'cvImageIcon'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rll_service, "field 'rllService' and method 'onViewClicked'");
    target.rllService = finder.castView(view, R.id.rll_service, "field 'rllService'", RelativeLayout.class);
    viewRllService = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, which keeps a double tap
    // from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rll_phases, "field 'rllPhases' and method 'onViewClicked'");
    target.rllPhases = finder.castView(view, R.id.rll_phases, "field 'rllPhases'", RelativeLayout.class);
    viewRllPhases = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhotoName = finder.findRequiredViewAsType(source, R.id.tv_photo_name, "field 'tvPhotoName'", TextView.class);
    target.tvFinish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvShowService = finder.findRequiredViewAsType(source, R.id.tv_show_service, "field 'tvShowService'", TextView.class);
    target.tvShowDw = finder.findRequiredViewAsType(source, R.id.tv_show_dw, "field 'tvShowDw'", TextView.class);
    // The cv_dw view goes to the field named llSelect. That field is what the activity hides and
    // shows around the pickers.
    target.llSelect = finder.findRequiredViewAsType(source, R.id.cv_dw, "field 'llSelect'", CardView.class);
    target.cv1 = finder.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
    target.cv2 = finder.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
  }

  /**
   * A second call throws because target is already null. Each field is nulled and each listener
   * removed so the views no longer call back into the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvImageIcon = null;
    target.rllService = null;
    target.rllPhases = null;
    target.btnSave = null;
    target.ivPhoto = null;
    target.tvPhotoName = null;
    target.tvFinish = null;
    target.tvShowService = null;
    target.tvShowDw = null;
    target.llSelect = null;
    target.cv1 = null;
    target.cv2 = null;

    viewRllService.setOnClickListener(null);
    viewRllService = null;
    viewRllPhases.setOnClickListener(null);
    viewRllPhases = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;

    this.target = null;
  }
}
