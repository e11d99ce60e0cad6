package com.lorsabex.utils;

import com.google.gson.Gson;
import com.lorsabex.model.bean.MemberWearRef;
import com.lorsabex.model.bean.SelMemberWearRef;

/**
 * Converts between a bound wearer and the selected-wearer row by way of their JSON, which carries
 * every property the two classes share (the selected row has no imei).
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static SelMemberWearRef toJson(MemberWearRef ref) {
        return ref == null ? null : GSON.fromJson(GSON.toJson(ref), SelMemberWearRef.class);
    }

    public static MemberWearRef toMemberWearRef(SelMemberWearRef ref) {
        return ref == null ? null : GSON.fromJson(GSON.toJson(ref), MemberWearRef.class);
    }
}
