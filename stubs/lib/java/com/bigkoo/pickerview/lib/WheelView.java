// Stand-in for Android-PickerView 3.2 (com.bigkoo.pickerview, not served): only the divider type
// the app passes to TimePickerView.Builder, which ignores it.
package com.bigkoo.pickerview.lib;

public class WheelView {

    public enum DividerType {
        FILL
    }
}
