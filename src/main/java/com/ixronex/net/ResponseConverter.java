package com.ixronex.net;

/**
 * Turns a raw response (for example the body text) into the object handed to the callback, in
 * place of the default JSON decoding.
 */
public interface ResponseConverter<F, T> {
    T convert(F from) throws Exception;
}
