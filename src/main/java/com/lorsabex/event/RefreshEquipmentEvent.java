package com.lorsabex.event;

/**
 * Asks the home screen to reload the wearers and their bands.
 */
public class RefreshEquipmentEvent {}
