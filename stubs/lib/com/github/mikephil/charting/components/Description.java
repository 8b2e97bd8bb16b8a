// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// A plain stand-in for a chart renderer, not rebuilt: LineChart is a View that draws nothing and
// holds its data set and settings, where tests can read them. Only the members the app uses are here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
