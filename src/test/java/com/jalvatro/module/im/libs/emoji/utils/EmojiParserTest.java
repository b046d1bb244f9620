/*
 * Feeds chat text to the EmojiParser singleton and checks that bracketed tags become ImageSpans
 * over the unchanged text, while changeToFileName and getBytesOfGif look tags up in the bundled
 * asset set.
 */
package com.jalvatro.module.im.libs.emoji.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** Chat text: each emoji tag of the bundled set (assets/emoji) is shown as its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class EmojiParserTest {

    @Test
    public void tagsInAMessageBecomePictures() {
        EmojiParser parser = EmojiParser.getInstance(RuntimeEnvironment.getApplication());
        String text = "好的[微笑]明天见[生气][未知]";
        Spanned shown = (Spanned) parser.emoCharsequence(text);

        assertEquals(text, shown.toString());
        ImageSpan[] spans = shown.getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(2, spans.length);
        // Offsets count characters. 好的 take 0 and 1, so [微笑] spans 2 to 6; 明天见 takes 6 to 8, so
        // [生气] spans 9 to 13; [未知] at 13 to 17 stays plain.
        assertEquals(2, shown.getSpanStart(spans[0]));
        assertEquals(6, shown.getSpanEnd(spans[0]));
        assertEquals(9, shown.getSpanStart(spans[1]));
        assertEquals(13, shown.getSpanEnd(spans[1]));
        assertNotNull(spans[0].getDrawable());
        assertEquals("emoji/group1-1/e4.png", parser.changeToFileName("[生气]"));
        // A tag outside the set maps to null, which is why the third tag gets no span.
        assertNull(parser.changeToFileName("[未知]"));
    }

    @Test
    public void anEmojisBytesAreReadFromTheBundledSet() {
        EmojiParser parser = EmojiParser.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(parser.getBytesOfGif("[微笑]"));
    }
}
