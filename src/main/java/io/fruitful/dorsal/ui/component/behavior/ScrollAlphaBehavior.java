/*
 * Fades a CardView a step each time the RecyclerView it depends on changes, lowering alpha by 0.05
 * per change and resetting to opaque at zero.
 */
package io.fruitful.dorsal.ui.component.behavior;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollAlphaBehavior extends CoordinatorLayout.Behavior<CardView> {
    float alpha = 1f;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, CardView child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, CardView fab, View dependency) {
        // Fade the card a step on each change, wrapping back to opaque once fully transparent
        alpha -= 0.05f;
        // Example: after about twenty changes alpha reaches 0 and the check below restores 1,
        // rather than leaving the card invisible.
        alpha = Math.max(alpha, 0);

        if(alpha <= 0){
          alpha = 1f;
        }

        fab.setAlpha(alpha);
        // Returning true tells CoordinatorLayout the child's appearance changed.
        return true;
    }
}
