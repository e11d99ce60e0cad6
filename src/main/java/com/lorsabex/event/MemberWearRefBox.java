/*
 * Wraps one MemberWearRef. The reference is set in the constructor and can be read only through
 * getMemberRef().
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.MemberWearRef;

public class MemberWearRefBox {

    private MemberWearRef memberRef;

    public MemberWearRefBox(MemberWearRef memberRef) {
        this.memberRef = memberRef;
    }

    public MemberWearRef getMemberRef(){
        return memberRef;
    }
}
