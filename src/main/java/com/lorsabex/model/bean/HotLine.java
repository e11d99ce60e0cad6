package com.lorsabex.model.bean;

/**
 * A customer service hotline entry; the app reads none of its fields.
 */
public class HotLine {
}
