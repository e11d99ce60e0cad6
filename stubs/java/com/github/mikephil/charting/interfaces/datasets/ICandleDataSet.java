// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a set of CandleEntrys, as the library's interfaces.datasets.ICandleDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {
}
