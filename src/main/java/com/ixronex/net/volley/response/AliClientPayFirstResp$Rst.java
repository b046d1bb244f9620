/*
 * Holder for the encrypted data string inside the AES response envelope.
 */
package com.ixronex.net.volley.response;

public class AliClientPayFirstResp$Rst {
        String data;

        public String getData() {
            return data;
        }
    }
