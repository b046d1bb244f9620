package com.belvitix.customer.biz.easemob.model;

import static org.junit.Assert.assertEquals;

import com.easemob.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A stock card in a chat: its price, title and goods URL, read from the message's attributes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class StockModelTest {

    @Test
    public void aStockCardKeepsTheGoodsUrlApartFromAnyOrderId() {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setAttribute("goodPrice", "330.00");
        message.setAttribute("goodTitle", "羊皮手套");
        message.setAttribute("goodUrl", "http://img.shop.example/s/10006.png");
        message.setAttribute("order_id", "70001");

        StockModel card = StockModel.parase(RuntimeEnvironment.getApplication(), message);
        assertEquals("330.00", card.getGoodPrice());
        assertEquals("羊皮手套", card.getGoodTitle());
        assertEquals("http://img.shop.example/s/10006.png", card.getGoodUrl());
    }
}
