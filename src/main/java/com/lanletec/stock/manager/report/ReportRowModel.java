package com.lanletec.stock.manager.report;

import java.util.ArrayList;

/**
 * One row of an exported report: its cell texts from left to right. The first row of a report
 * holds the column headers.
 */
public class ReportRowModel {
    private ArrayList<String> valueList;

    public ArrayList<String> getValueList() {
        return valueList;
    }

    public void setValueList(ArrayList<String> valueList) {
        this.valueList = valueList;
    }
}
