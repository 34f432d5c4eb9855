/*
 * Declares a single callback that receives the Address to remove.
 */
package io.fruitful.dorsal.ui.viewmodel;

import io.fruitful.dorsal.data.entity.Address;

public interface IRemoveFavouriteAddress {
    void removeAddress(Address address);
}
