/*
 * Shared contract for the validators: validate returns the error to report, or null when the data
 * passes.
 */
package com.brivazo.mgjpaysdk.data.validators;

public interface Validator {

    Exception validate();

}
