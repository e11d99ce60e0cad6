/*
 * Event payload carrying one Binder in a public, mutable field.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.Binder;

public class BinderHolder {
    public Binder binder;
    public BinderHolder(Binder binder){
        this.binder = binder;
    }
}
