package io.fruitful.dorsal.common.rx;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/**
 * API of the sticky headers support for RecyclerView adapters.
 *
 * @param <Item> The type of the collection items
 */
public interface StickyHeaderAwareAdapter<Item> extends ItemAdapter<Item>,
    StickyRecyclerHeadersAdapter {

  /**
   * Decoration that draws the sticky headers this adapter supplies, for adding to the
   * RecyclerView.
   */
  StickyRecyclerHeadersDecoration getHeaderItemDecoration();
}
