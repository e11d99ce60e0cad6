/*
 * Pairs one MemberWearRef link with its Wearer in a plain holder. The public fields and their
 * accessors read and write the same two references.
 */
package com.lorsabex.model.bean;

public class MemberWearer {

    public MemberWearRef bind;
    public Wearer wearer;

    public MemberWearRef getBind() {
        return bind;
    }

    public Wearer getWearer() {
        return wearer;
    }

    public void setBind(MemberWearRef memberWearRef) {
        this.bind = memberWearRef;
    }

    public void setWearer(Wearer wearer) {
        this.wearer = wearer;
    }
}
