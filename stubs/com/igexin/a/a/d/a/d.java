// Stand-in for an internal type of the Getui push SDK (com.igexin.a.a.d.a.d): the handler a task
// (com.igexin.a.a.d.d) is given.
package com.igexin.a.a.d.a;

public interface d {
}
