package com.lorsabex.event;

/**
 * Posted when a forgotten password has been reset.
 */
public class ForgetEvent {}
