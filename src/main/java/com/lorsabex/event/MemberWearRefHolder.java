/*
 * Event payload exposing one MemberWearRef through a public, reassignable field.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.MemberWearRef;

public class MemberWearRefHolder {
    public MemberWearRef memberRef;

    public MemberWearRefHolder(MemberWearRef memberRef) {
        this.memberRef = memberRef;
    }
}
