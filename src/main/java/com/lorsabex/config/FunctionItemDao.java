/*
 * Reads and replaces the stored function items in the local Realm.
 */
package com.lorsabex.config;

import com.lorsabex.model.bean.FunctionItem;

import io.realm.Sort;
import io.realm.Realm;

import java.util.List;

public class FunctionItemDao {
    Realm realm;

    public List<FunctionItem> findAllSorted() {
        // Sorted by seq in ascending order; the result is live Realm data, not a copy.
        return realm.where(FunctionItem.class).findAll().sort("seq", Sort.ASCENDING);
    }

    public void replaceAll(final List<FunctionItem> functionItems) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Clear and insert share one transaction, so the old set is never mixed with the
                // new one.
                realm.delete(FunctionItem.class);
                realm.copyToRealm(functionItems);
            }
        });
    }
}
