package com.lorsabex.event;

/**
 * Posted when a recharge payment ends, so the band list reloads.
 */
public class PaySuccessEvent {}
