// Stand-in for the Baidu location SDK's LocationComponent (com.baidu.location.store): the marker
// type of the SDK's parts (the tree's SensorTracker is one).
package com.baidu.location.store;

public interface LocationComponent {
}
