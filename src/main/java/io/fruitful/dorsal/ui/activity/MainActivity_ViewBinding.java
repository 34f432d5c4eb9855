/*
 * ButterKnife view binding for MainActivity: the constructors find the navigation view and the
 * lockable sliding pane under a root view and store them in the activity's fields, and unbind
 * clears both fields and drops the activity, so a second unbind throws.
 */
package io.fruitful.dorsal.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.LockableSlidingLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong type throws while binding.
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mSlidingPaneLayout = Utils.findRequiredViewAsType(source, R.id.sliding_pane_layout, "field 'mSlidingPaneLayout'", LockableSlidingLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
    target.mSlidingPaneLayout = null;
  }
}
