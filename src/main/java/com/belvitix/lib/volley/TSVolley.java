/*
 * Subclasses Volley without adding or overriding anything, so behavior is Volley's own.
 */
package com.belvitix.lib.volley;

import com.android.volley.toolbox.Volley;

public class TSVolley extends Volley {

}
