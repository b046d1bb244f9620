// Stand-in for an internal type of the Getui push SDK (com.igexin.a.a.d.a.g): a listener attached
// to a task (com.igexin.a.a.d.d) under an id.
package com.igexin.a.a.d.a;

public interface g {
}
