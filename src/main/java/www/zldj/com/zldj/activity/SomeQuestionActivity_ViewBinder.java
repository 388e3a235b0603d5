/*
 * Creates the binding object that attaches SomeQuestionActivity's WebView field, returning it as
 * the Unbinder.
 */
package www.zldj.com.zldj.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SomeQuestionActivity_ViewBinder implements ViewBinder<SomeQuestionActivity> {
  @Override
  public Unbinder bind(Finder finder, SomeQuestionActivity target, Object source) {
    return new SomeQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
