// Stand-in for a Material date picker class (not rebuilt).
package com.google.android.material.datepicker;

public class k_2 {

    public void H() {
    }
}
