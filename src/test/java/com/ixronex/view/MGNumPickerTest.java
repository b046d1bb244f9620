/*
 * Drives MGNumPicker with clicks on its + and - views inside an activity and records every change
 * callback as a sign followed by the new value. With max 3 and value 1, the trace runs 1, 2, 3 and
 * back to 2, touching both ends of the range.
 */
package com.ixronex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivazo.astonmartin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The quantity stepper of the SKU popup: + and - move the number between the minimum and the
 * stock, and each button is disabled at its end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MGNumPickerTest {

    @Test
    public void theQuantityStaysBetweenOneAndTheStock() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MGNumPicker picker = new MGNumPicker(screen);
        screen.setContentView(picker);
        final List<String> changes = new ArrayList<>();
        picker.setOnNumberChangeListener(new MGNumPicker.OnPickerNumberChangeListener() {
            @Override
            public void onNumberChanged(View view, boolean isAdd, int newValue) {
                changes.add((isAdd ? "+" : "-") + newValue);
            }
        });
        picker.setMaxValue(3);
        // Starting at 1 puts the number at the low end, so minus must already be disabled before
        // any click.
        picker.setValue(1);
        View plus = picker.findViewById(R.id.picker_increment);
        View minus = picker.findViewById(R.id.picker_decrement);
        TextView number = (TextView) picker.findViewById(R.id.picker_input);
        assertFalse(minus.isEnabled());

        // Two clicks step 1 to 2 to 3 and record "+2" and "+3"; at the max of 3, plus turns
        // disabled and minus is enabled.
        plus.performClick();
        plus.performClick();
        assertEquals("3", number.getText().toString());
        assertFalse(plus.isEnabled());
        assertTrue(minus.isEnabled());

        // One step down to 2 re-enables plus and records "-2"; List.toString joins the three
        // records with ", " inside brackets.
        minus.performClick();
        assertEquals("2", number.getText().toString());
        assertTrue(plus.isEnabled());
        assertEquals("[+2, +3, -2]", changes.toString());
    }
}
