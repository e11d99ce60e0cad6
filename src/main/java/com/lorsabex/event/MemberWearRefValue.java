/*
 * Another MemberWearRef payload, also exposed as a public, reassignable field.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.MemberWearRef;

public class MemberWearRefValue {
    public MemberWearRef memberRef;

    public MemberWearRefValue(MemberWearRef memberRef) {
        this.memberRef = memberRef;
    }
}
