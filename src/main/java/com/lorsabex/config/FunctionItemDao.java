package com.lorsabex.config;

import com.lorsabex.model.bean.FunctionItem;

import io.realm.Sort;
import io.realm.ap;

import java.util.List;

public class FunctionItemDao {
    ap realm;

    public List<FunctionItem> findAllSorted() {
        return realm.a(FunctionItem.class).a().a("seq", Sort.ASCENDING);
    }

    public void replaceAll(final List<FunctionItem> functionItems) {
        realm.b(new ap.a_2() {
            @Override
            public void a(ap realm) {
                realm.b(FunctionItem.class);
                realm.a(functionItems);
            }
        });
    }
}
