package com.lorsabex.event;

/**
 * Posted when login or registration is done, to close the screens before it.
 */
public class LoginRegFinishEvent {}
