package io.fruitful.dorsal.common.rx;

import android.view.View;

/**
 * API of the paging support for RecyclerView adapters. Clients can show the state of the
 * current paging progress via setPagingState(PagingState) method. In order to load next pages,
 * clients have to set an OnNextPageListener callback instance to the adapter. An
 * error retry click listener can be used for retrying if the paging error occurs.
 *
 * @param <Item> The type of the collection items
 */
public interface PagingAwareAdapter<Item> extends ItemAdapter<Item> {

  /**
   * Paging progress the adapter shows; ERROR is the state in which the retry listener applies.
   */
  enum PagingState {
    IDLE, LOADING, ERROR
  }

  void setPagingState(PagingState state);

  void setOnNexPageListener(OnNextPageListener onNextPageListener);

  void setOnErrorRetryListener(View.OnClickListener onErrorRetryListener);

  boolean isIdle();

  /**
   * Callback through which the adapter asks the client to load the following page.
   */
  interface OnNextPageListener {

    void onNextPage();
  }
}
