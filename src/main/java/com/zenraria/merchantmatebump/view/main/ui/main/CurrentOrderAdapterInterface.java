/*
 * Single-method callback that hands a clicked RealmOrderItems row to its implementer.
 */
package com.zenraria.merchantmatebump.view.main.ui.main;

import com.zenraria.merchantmatebump.model.local.db.tables.RealmOrderItems;

public interface CurrentOrderAdapterInterface {

    void onItemClick(RealmOrderItems realmOrderItems);

}
