/*
 * Reads and writes strings in a private preference file. Values are stored AES-encrypted, with a
 * token from native code, under the key "encrypt"+key+"_". Reads use that encrypted entry first
 * and fall back to the plain key when it is empty.
 */
package com.brivazo.configcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixronex.utils.ApplicationContextGetter;
import com.ixronex.utils.EncryptUtil;

import java.io.UnsupportedEncodingException;

public class ConfigSharePrefrence {

    private SharedPreferences mAppPreference;

    public ConfigSharePrefrence(String fileName) {
        mAppPreference = ApplicationContextGetter.instance().get().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key){
        String value = mAppPreference.getString("encrypt" + key + "_", "");
        if(TextUtils.isEmpty(value)){
            // Plain entries are what setString writes when encryption throws.
            value = mAppPreference.getString(key, "");
        }else{
            try {
                // If decryption throws, the still-encrypted text is returned.
                value = EncryptUtil.instance().decryptAes(value, getToken());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public void setString(String key, String value){
        String encryptValue = value;
        try {
            encryptValue = EncryptUtil.instance().encryptAes(value, getToken());
            // The key is renamed only after encryption succeeds, so on failure the plain value
            // goes under the plain key.
            key = "encrypt" + key + "_";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mAppPreference.edit().putString(key, encryptValue).commit();
    }

    /**
     * Implemented in native code; calling it without its native library loaded throws
     * UnsatisfiedLinkError.
     */
    public native static String getToken();
}
