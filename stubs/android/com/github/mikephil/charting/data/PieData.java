package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (no registry serves it): a pie's one data set.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
