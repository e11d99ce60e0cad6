package com.lorsabex.event;

/**
 * Tells the report tab to load when it is first selected.
 */
public class FirstLoadReportEvent {}
