/*
 * A map view that, once laid out, finds its nearest ScrollView ancestor and stops that scroll view
 * from taking touches while a finger is on the map, so map panning and page scrolling don't fight.
 * The parent lookup runs once, on the first global layout after inflation. A map built in code
 * skips onFinishInflate and so never sets mParent.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import io.fruitful.dorsal.common.utils.OSUtils;
import io.fruitful.dorsal.common.utils.ViewUtils;

public class MyMapView extends MapView {

  /**
   * Null until the first layout after inflation, or when no ScrollView encloses this view; every
   * use checks for null.
   */
  private ScrollView mParent;

  public MyMapView(Context context) {
    super(context);
  }

  public MyMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyMapView(Context context, AttributeSet attrs, int theme) {
    super(context, attrs, theme);
  }

  public MyMapView(Context context,
      GoogleMapOptions options) {
    super(context, options);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {

          @Override public void onGlobalLayout() {
            if (OSUtils.hasJellyBean()) {
              // Removed at once, so the lookup runs a single time. The older method name is needed
              // before Jelly Bean.
              getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
              getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            // Runs after layout, so the view is attached and its parent chain exists.
            mParent = ViewUtils.findParentByType(MyMapView.this, ScrollView.class);
          }
        });
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    int action = event.getAction();

    switch (action) {
      // Disallow ScrollView to intercept touch events once the user touch map
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        if (mParent != null) {
          // Requested on every down and move, because the request applies only to the current
          // gesture and the framework clears it when a new gesture starts.
          mParent.requestDisallowInterceptTouchEvent(true);
        }
        break;

      // Allow ScrollView to intercept touch events once the user stop touch map
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (mParent != null) {
          // Lifting or cancelling the touch hands scrolling back to the ScrollView.
          mParent.requestDisallowInterceptTouchEvent(false);
        }
        break;
    }

    return super.dispatchTouchEvent(event);
  }
}
