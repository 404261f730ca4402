package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (no registry serves it): a chart's description; the charts here
 * are only ever given none, and draw none.
 */
public class Description {
}
