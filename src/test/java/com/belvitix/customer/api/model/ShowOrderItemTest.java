/*
 * Builds an order from JSON with every nested part filled, writes it with Java serialization and
 * reads it back. Any nested class that cannot be serialized makes writeObject throw.
 */
package com.belvitix.customer.api.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** An order of the order list, as a screen would keep it in an intent or saved state. */
public class ShowOrderItemTest {

    @Test
    public void aFilledOrderSurvivesSerialization() throws Exception {
        // Each info object gets at least an empty object, and the SKU list gets one entry, so
        // every nested field is non-null and actually gets serialized.
        ShowOrderItem order = new Gson().fromJson("{\"payOrderId\":\"p1\",\"orderDesc\":{\"status\":\"wait2pay\"},"
                + "\"couponInfo\":{\"cut\":\"5\"},\"paymentInfo\":{\"pay\":95},\"refundInfo\":{},\"recipientInfo\":{\"name\":\"Li\"},"
                + "\"logisticsInfo\":{},\"orderLogInfo\":{},\"skuOrderList\":[{\"id\":\"s1\",\"num\":1}]}", ShowOrderItem.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(order);
        ShowOrderItem back = (ShowOrderItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // One value from a nested object and one from the list prove that both came through the
        // round trip.
        assertEquals("Li", back.recipientInfo.name);
        assertEquals("s1", back.getFirstSKUId());
    }
}
