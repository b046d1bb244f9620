package com.taltedex.amutil;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Mentions in comments: the comment field's mention chips are sent as markup (toMarkup), and the
 * comment lists show the markup as "@name" (buildSpannable).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class MineTextUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aMentionAddedBeforeAnEarlierOneIsSentInPlace() {
        SpannableStringBuilder field = new SpannableStringBuilder("nice");
        MineTextUtil.insertImageSpan(context, 4, "Bo", "30002", field);
        MineTextUtil.insertImageSpan(context, 0, "Ann", "30001", field);
        String markup = MineTextUtil.toMarkup(field);
        assertEquals("##{30001|Ann}##nice##{30002|Bo}##", markup);
        assertEquals("@Annnice@Bo", MineTextUtil.buildSpannable(context, markup).toString());
    }

    @Test
    public void aNameWithPercentOrPlusIsShownAsWritten() {
        SpannableStringBuilder field = new SpannableStringBuilder("hi ");
        MineTextUtil.insertImageSpan(context, 3, "Mia+100%", "30003", field);
        String markup = MineTextUtil.toMarkup(field);
        assertEquals("hi @Mia+100%", MineTextUtil.buildSpannable(context, markup).toString());
    }
}
