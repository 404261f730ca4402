package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (no registry serves it): the data sets a chart draws.
 */
public class ChartData<T extends DataSet<?>> {

    private final List<T> dataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        // Arrays.asList gives a fixed-size list, so adding through getDataSets() throws, unlike
        // MPAndroidChart, which copies into an ArrayList.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}
