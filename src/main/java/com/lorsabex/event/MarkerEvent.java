/*
 * Stateless marker class; only its type carries meaning to a receiver.
 */
package com.lorsabex.event;

public class MarkerEvent {}
