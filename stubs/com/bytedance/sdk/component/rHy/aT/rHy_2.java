// Stand-in for Pangle's network call (renamed rHy_2).
package com.bytedance.sdk.component.rHy.aT;

public class rHy_2 {
}
