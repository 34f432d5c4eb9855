/*
 * Adapts one Listener to Android's click interface. Each instance keeps a fixed integer id, and
 * every click passes that id with the view, so a single listener can tell many click sources
 * apart.
 */
package io.fruitful.dorsal.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  @SuppressWarnings("unused") final Listener mListener;
  @SuppressWarnings("unused") final int mSourceId;
  public OnClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }
  public void onClick(android.view.View view) {
    mListener._internalCallbackOnClick(mSourceId, view);
  }
  public interface Listener {
    void _internalCallbackOnClick(int sourceId , android.view.View view);
  }
}
