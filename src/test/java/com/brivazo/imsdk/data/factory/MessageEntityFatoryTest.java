package com.brivazo.imsdk.data.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivazo.imsdk.data.domain.IMEmotionMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A plain entity rebuilt through the copy overload keeps the subclass its display type names,
 * as a row read through the cursor overload does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageEntityFatoryTest {

    @Test
    public void emotionEntityIsRebuiltAsEmotionMessage() {
        IMMessageEntity entity = new IMMessageEntity();
        entity.setDisplayType(6);
        entity.setMsgContent("[smile]");

        IMMessageEntity rebuilt = MessageEntityFatory.getInstance().formatRealMessage(entity);

        assertTrue(rebuilt instanceof IMEmotionMessage);
        assertEquals("[smile]", rebuilt.getMsgContent());
    }
}
