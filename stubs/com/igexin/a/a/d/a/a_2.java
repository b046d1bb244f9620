// Stand-in for an internal type of the Getui push SDK (com.igexin.a.a.d.a.a_2): the codec a
// binary message (com.igexin.a.a.b.d) is set to.
package com.igexin.a.a.d.a;

public interface a_2 {
}
