package io.fruitful.dorsal.common.rx;

import java.util.List;

import rx.Observer;

/**
 * Adapter API for items of the collection. Adapters that implement this interface can be
 * treated as observers of item lists.
 * Additionally, it exposes some methods for manipulating already loaded items.
 *
 * @param <Item> The type of the collection items
 */
public interface ItemAdapter<Item> extends Observer<List<Item>> {

  /**
   * Replaces the items already loaded; the methods below act on items delivered through this
   * observer.
   */
  void setItems(List<Item> items);

  void prependItem(Item item);

  void addItem(Item item);

  void removeItem(int position);

  boolean isEmpty();

  void clear();

  /**
   * Index into the loaded items, the same positions that removeItem uses.
   */
  Item getItem(int index);

  int getCollectionItemCount();

  void notifyDataSetChanged();

  List<Item> getItems();
}
