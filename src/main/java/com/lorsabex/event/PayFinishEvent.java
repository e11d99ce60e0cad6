package com.lorsabex.event;

/**
 * Posted when a payment ends, whatever its outcome, to close the buy screens.
 */
public class PayFinishEvent {}
