/*
 * Event payload carrying one Member in a public, mutable field.
 */
package com.lorsabex.event;

import com.lorsabex.model.bean.Member;

public class MemberHolder {
    public Member member;

    public MemberHolder(Member member) {
        this.member = member;
    }
}
